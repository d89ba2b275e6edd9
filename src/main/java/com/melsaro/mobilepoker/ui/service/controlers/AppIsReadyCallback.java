/*
 * Called by AppIsReadyController when a member profile arrives for a logged-in user.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface AppIsReadyCallback extends Callback {
    void onAppIsReady();
}
