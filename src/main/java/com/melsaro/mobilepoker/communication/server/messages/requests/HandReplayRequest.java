/*
 * Builds a HAND_REPLAY request for one hand number, held as a long like the hand numbers in
 * HandHistoryItemData and HandReplayData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class HandReplayRequest extends MessageRequest {
    private final long handNumber;

    private HandReplayRequest(long handNumber) {
        super("HAND_REPLAY");
        this.handNumber = handNumber;
    }

    public static HandReplayRequest create(long handNumber) {
        return new HandReplayRequest(handNumber);
    }
}
