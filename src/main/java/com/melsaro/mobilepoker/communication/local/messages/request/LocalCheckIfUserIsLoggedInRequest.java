/*
 * Message typed LOCAL_CHECK_IF_USER_IS_LOGGED_IN with a null payload, so handlers act on the type
 * alone.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCheckIfUserIsLoggedInRequest extends LocalMessageRequest {
    private LocalCheckIfUserIsLoggedInRequest() {
        super(ResponseType.LOCAL_CHECK_IF_USER_IS_LOGGED_IN, null);
    }

    /**
     * Each call builds a new instance, since the constructor is private.
     */
    public static LocalCheckIfUserIsLoggedInRequest create() {
        return new LocalCheckIfUserIsLoggedInRequest();
    }
}
