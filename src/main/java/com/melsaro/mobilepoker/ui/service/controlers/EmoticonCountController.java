/*
 * Overrides no handler; every routed message falls through to DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class EmoticonCountController extends DefaultController<Callback> {
    public EmoticonCountController(PokerData pokerData) {
    }
}
