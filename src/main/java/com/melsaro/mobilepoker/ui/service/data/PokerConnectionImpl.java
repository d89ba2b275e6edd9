/*
 * A plain mutable holder for login status and connection liveness. Each boolean query compares the
 * stored status with one enum value.
 */
package com.melsaro.mobilepoker.ui.service.data;

public class PokerConnectionImpl implements PokerConnection {
    /**
     * Starts logged out, so isUserLoggedIn and isUserLoggingIn are both false before any login.
     */
    private LoginStatus loginStatus = LoginStatus.LOGGED_OUT;
    private boolean connectionAlive;

    @Override public LoginStatus getLoginStatus() { return loginStatus; }
    @Override public void setLoginStatus(LoginStatus loginStatus) { this.loginStatus = loginStatus; }
    @Override public boolean isUserLoggedIn() { return loginStatus == LoginStatus.LOGGED_IN; }
    @Override public boolean isUserLoggingIn() { return loginStatus == LoginStatus.LOGGING_IN; }
    @Override public boolean isConnectionAlive() { return connectionAlive; }
    @Override public void setConnectionAlive(boolean connectionAlive) { this.connectionAlive = connectionAlive; }
}
