/*
 * Holds a user name and password, and its only entry point wraps them in a request described as
 * LOGIN, sent to path "login" and expecting a LoginResponse.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

public class LoginRequest {
    private final String userName;
    private final String password;

    /**
     * Private, so instances come only from create, already wrapped in a typed request.
     */
    private LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public static RetrofitMessageRequest<LoginRequest, LoginResponse> create(String userName, String password) {
        return new RetrofitMessageRequest<>(RetrofitRequestType.LOGIN, "login", new LoginRequest(userName, password), LoginResponse.class);
    }
}
