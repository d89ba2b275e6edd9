/*
 * Overrides no handler; routed messages reach only the inherited empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class BlindInformationController extends DefaultController<Callback> {
}
