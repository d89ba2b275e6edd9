/*
 * A DefaultController for plain Callback listeners, built from PokerData, with every handler
 * inherited.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RefreshController extends DefaultController<Callback> {
    public RefreshController(PokerData pokerData) {
    }
}
