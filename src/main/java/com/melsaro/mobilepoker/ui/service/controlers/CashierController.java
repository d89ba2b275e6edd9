/*
 * Overrides no handler; every routed message ends in the inherited empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CashierController extends DefaultController<Callback> {
    public CashierController(PokerData pokerData) {
    }
}
