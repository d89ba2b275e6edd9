/*
 * The login state kept by PokerConnection: out, in progress, or completed.
 */
package com.melsaro.mobilepoker.ui.service.data;

public enum LoginStatus {
    LOGGED_OUT,
    LOGGING_IN,
    LOGGED_IN
}
