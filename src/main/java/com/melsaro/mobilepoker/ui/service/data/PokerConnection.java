/*
 * The shared login and liveness state; the two is-queries are shortcut tests on the login status.
 */
package com.melsaro.mobilepoker.ui.service.data;

public interface PokerConnection {
    LoginStatus getLoginStatus();
    void setLoginStatus(LoginStatus loginStatus);
    boolean isUserLoggedIn();
    boolean isUserLoggingIn();
    boolean isConnectionAlive();
    void setConnectionAlive(boolean connectionAlive);
}
