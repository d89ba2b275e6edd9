/*
 * Overrides no handler, so routed messages end in the inherited empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CurrencyController extends DefaultController<Callback> {
    public CurrencyController(PokerData pokerData) {
    }
}
