/*
 * Listener contract that receives the error message from a failed login attempt.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface LoginFailedCallback extends Callback {
    void onLoginFailed(String message);
}
