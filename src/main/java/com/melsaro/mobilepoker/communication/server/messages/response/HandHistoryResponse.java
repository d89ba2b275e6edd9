/*
 * MessageResponse tied to ResponseType.HAND_HISTORY with a HandHistoryData payload; the class adds
 * only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

public class HandHistoryResponse extends MessageResponse<HandHistoryData> {
    public HandHistoryResponse() {
        super(ResponseType.HAND_HISTORY);
    }
}
