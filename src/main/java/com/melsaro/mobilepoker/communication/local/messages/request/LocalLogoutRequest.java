/*
 * Message typed LOCAL_LOGOUT with a null payload; handlers act on the type alone.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalLogoutRequest extends LocalMessageRequest {
    private LocalLogoutRequest() {
        super(ResponseType.LOCAL_LOGOUT, null);
    }

    /**
     * Builds a new instance on each call.
     */
    public static LocalLogoutRequest create() {
        return new LocalLogoutRequest();
    }
}
