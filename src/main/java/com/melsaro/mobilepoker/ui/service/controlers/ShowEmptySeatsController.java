/*
 * A DefaultController for plain Callback listeners, built from PokerData, with every handler
 * inherited from DefaultController.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class ShowEmptySeatsController extends DefaultController<Callback> {
    public ShowEmptySeatsController(PokerData pokerData) {
    }
}
