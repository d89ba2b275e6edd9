/*
 * Overrides no handler, so every routed message falls through to DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckPasswordController extends DefaultController<Callback> {
    public CheckPasswordController(PokerData pokerData) {
    }
}
