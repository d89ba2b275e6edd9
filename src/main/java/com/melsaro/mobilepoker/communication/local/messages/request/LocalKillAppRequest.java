/*
 * Message typed LOCAL_KILL_APP with a null payload; handlers act on the type alone.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalKillAppRequest extends LocalMessageRequest {
    private LocalKillAppRequest() {
        super(ResponseType.LOCAL_KILL_APP, null);
    }

    /**
     * Builds a new instance on each call.
     */
    public static LocalKillAppRequest create() {
        return new LocalKillAppRequest();
    }
}
