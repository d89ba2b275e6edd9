/*
 * Tells registered AppIsReadyCallback listeners the app is ready when a member profile arrives and
 * the shared PokerConnection reports a logged-in user.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;

public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {
    private final PokerConnection pokerConnection;

    public AppIsReadyController(PokerConnection pokerConnection) {
        this.pokerConnection = pokerConnection;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        // Each qualifying profile fires onAppIsReady again, so listeners can be told more than
        // once.
        if (pokerConnection.isUserLoggedIn()) {
            dispatchData(AppIsReadyCallback::onAppIsReady);
        }
    }
}
