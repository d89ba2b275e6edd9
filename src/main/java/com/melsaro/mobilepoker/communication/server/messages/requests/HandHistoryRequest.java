/*
 * Builds a HAND_HISTORY request that carries no fields beyond its type string.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class HandHistoryRequest extends MessageRequest {
    private HandHistoryRequest() {
        super("HAND_HISTORY");
    }

    public static HandHistoryRequest create() {
        return new HandHistoryRequest();
    }
}
