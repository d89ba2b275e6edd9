/*
 * Empty marker type that bounds DefaultController's listener parameter; the listener interfaces
 * here extend it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface Callback {
}
