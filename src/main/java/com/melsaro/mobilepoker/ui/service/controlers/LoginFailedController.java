/*
 * Watches login responses and calls onLoginFailed with the response's error text only when no auth
 * token came back. A response that carries a token dispatches nothing.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.LoginResponse;

public class LoginFailedController extends DefaultController<LoginFailedCallback> {

    @Override
    protected void handleLogin(LoginResponse data) {
        if (data.getAuthToken() == null) {
            dispatchData(callback -> callback.onLoginFailed(data.getError()));
        }
    }
}
