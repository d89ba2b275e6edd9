/*
 * Keeps the server link and the login state in step with incoming messages. A server config that
 * did not come from the local cache yields a ws URL. connect opens a socket for it when that URL
 * differs from the one in use and the network is up, then replays any saved auth token. Login
 * moves from LOGGED_OUT to LOGGING_IN when a login response brings a token, and to LOGGED_IN when
 * a member profile follows. A connection error clears the URL in use, so the next network change
 * or config reconnects.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfig;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.LoginResponse;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.data.LoginStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;

public class PokerConnectionController extends DefaultController<Callback> {
    private final PokerConnection pokerConnection;
    private final PokerConnectionChangeListener listener;
    private String webSocketUrl;
    /**
     * The URL of the last connect; null means no socket is in use, which lets handleNetworkChanged
     * reconnect.
     */
    private String connectedUrl;
    /**
     * Set by a successful login and cleared by logout. Whether it is set decides if a member
     * profile completes login and if connect replays it.
     */
    private String authToken;

    public PokerConnectionController(PokerConnection pokerConnection, PokerConnectionChangeListener listener) {
        this.pokerConnection = pokerConnection;
        this.listener = listener;
    }

    @Override
    public boolean handleAction(ResponseType responseType, BaseObject data) {
        // Any typed response except VERSION_LOGS shows the connection is alive; types without a
        // response class do not.
        if (responseType.getResponseClass() != null && responseType != ResponseType.VERSION_LOGS) {
            pokerConnection.setConnectionAlive(true);
        }
        return super.handleAction(responseType, data);
    }

    @Override
    public boolean handleAction(int msgType, ServerMessageData data) {
        // Every raw server message marks the connection alive.
        pokerConnection.setConnectionAlive(true);
        return super.handleAction(msgType, data);
    }

    @Override
    protected void handleServerConfig(ServerConfig config) {
        ServerConfigData data = config == null ? null : config.getData();
        // Cached configs are skipped, so only a freshly fetched config can open a socket.
        if (data == null || config.isLocalCache()) {
            return;
        }
        webSocketUrl = "ws://" + data.getServerURI() + ":" + data.getServerPort() + "/ws";
        // The same URL while connected does nothing; after a connection error connectedUrl is
        // null, so the same URL connects again.
        if (!webSocketUrl.equals(connectedUrl)) {
            connect();
        }
    }

    @Override
    protected void handleNetworkChanged() {
        // Refetches the config on each network change, so a new server address reaches
        // handleServerConfig.
        listener.fetchRemoteConfig();
        // Reconnects at once only when no socket is in use.
        if (connectedUrl == null) {
            connect();
        }
    }

    @Override
    protected void handleLocalError(ErrorData error) {
        // Only connection errors change state here; all other local errors are ignored.
        if (error.getErrorCode() == ErrorType.CONNECTION_ERROR.getValue()) {
            pokerConnection.setConnectionAlive(false);
            connectedUrl = null;
        }
    }

    @Override
    protected void handleLogin(LoginResponse response) {
        // A missing token means the login failed: the status goes back to LOGGED_OUT and the
        // server's text is passed on as a LOGIN_ERROR.
        if (response.getAuthToken() == null) {
            pokerConnection.setLoginStatus(LoginStatus.LOGGED_OUT);
            ErrorData error = new ErrorData();
            error.setErrorCode(ErrorType.LOGIN_ERROR.getValue());
            error.setErrorText(response.getError());
            listener.onError(error);
        } else {
            authToken = response.getAuthToken();
            // LOGGING_IN, not LOGGED_IN: the member profile message completes the login.
            pokerConnection.setLoginStatus(LoginStatus.LOGGING_IN);
            listener.onUserLoggedIn(authToken);
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        // A profile that arrives without a token, as after logout, leaves the status unchanged.
        if (authToken != null) {
            pokerConnection.setLoginStatus(LoginStatus.LOGGED_IN);
        }
    }

    @Override
    protected void handleLogout() {
        authToken = null;
        pokerConnection.setLoginStatus(LoginStatus.LOGGED_OUT);
    }

    private void connect() {
        // Without a URL or a network nothing happens and connectedUrl stays as it was, so a later
        // network change or config can retry.
        if (webSocketUrl == null || !listener.isNetworkAvailable()) {
            return;
        }
        // Recorded before connecting, so later configs with the same URL do not open a second
        // socket.
        connectedUrl = webSocketUrl;
        listener.createWebSocketClientAndConnect(webSocketUrl);
        // Replays the token so the new socket logs in again without the user.
        if (authToken != null) {
            listener.onUserLoggedIn(authToken);
        }
    }
}
