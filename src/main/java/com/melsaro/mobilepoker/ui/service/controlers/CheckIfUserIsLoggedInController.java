/*
 * Answers a login-status query by combining the connection's login status with the biometrics
 * setting, and reports both in one callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckIfUserIsLoggedInController extends DefaultController<CheckIfUserIsLoggedInCallback> {

    private final PokerConnection pokerConnection;
    private final PokerData pokerData;

    public CheckIfUserIsLoggedInController(PokerConnection pokerConnection, PokerData pokerData) {
        this.pokerConnection = pokerConnection;
        this.pokerData = pokerData;
    }

    /**
     * Processes given received message.
     */
    @Override
    protected void handleCheckIfUserIsLoggedIn() {
        // Both values are read at the moment of the query, so each call reports the current state.
        dispatchData(callback -> callback.onCheckIfUserIsLoggedInResponse(pokerConnection.getLoginStatus(),
                pokerData.getSettings().useBiometrics()));
    }
}
