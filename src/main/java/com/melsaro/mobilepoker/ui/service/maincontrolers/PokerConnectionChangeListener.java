/*
 * How PokerConnectionController reaches outward: it reports errors, opens the web socket, checks
 * the network, refetches the remote config and resumes login with a token.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public interface PokerConnectionChangeListener {
    void onError(ErrorData error);

    void createWebSocketClientAndConnect(String webSocketUrl);

    boolean isNetworkAvailable();

    void fetchRemoteConfig();

    void onUserLoggedIn(String authToken);
}
