/*
 * A DefaultController for plain Callback listeners, built from PokerData, with every handler
 * inherited through DefaultController.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LiveLobbySelectedController extends DefaultController<Callback> {
    public LiveLobbySelectedController(PokerData pokerData) {
    }
}
