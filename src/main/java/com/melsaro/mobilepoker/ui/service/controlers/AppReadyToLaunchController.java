/*
 * Overrides no handler, so every routed message falls through to DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class AppReadyToLaunchController extends DefaultController<Callback> {
    public AppReadyToLaunchController(PokerData pokerData) {
    }
}
