/*
 * Login reply holding an auth token and an error text, read only through getters.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import com.melsaro.mobilepoker.model.BaseObject;

public class LoginResponse extends BaseObject {
    private String authToken;
    private String error;

    public String getAuthToken() { return authToken; }
    public String getError() { return error; }
}
