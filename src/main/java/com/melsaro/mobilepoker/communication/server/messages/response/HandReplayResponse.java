/*
 * MessageResponse tied to ResponseType.HAND_REPLAY with a HandReplayData payload; the class adds
 * only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;

public class HandReplayResponse extends MessageResponse<HandReplayData> {
    public HandReplayResponse() {
        super(ResponseType.HAND_REPLAY);
    }
}
