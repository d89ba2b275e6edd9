/*
 * Wraps five clock values in LocalUpdatePlayerTimeData under the fixed LOCAL_UPDATE_PLAYER_TIME
 * type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUpdatePlayerTimeRequest extends LocalMessageRequest {
    private LocalUpdatePlayerTimeRequest(int tableId, int idPlayer, long time, long timeLeft, boolean timeBank) {
        super(ResponseType.LOCAL_UPDATE_PLAYER_TIME, new LocalUpdatePlayerTimeData(tableId, idPlayer, time, timeLeft, timeBank));
    }

    /**
     * Arguments go through by position. Because time and timeLeft are both long, and tableId and
     * idPlayer are both int, swapping either pair compiles without complaint.
     */
    public static LocalUpdatePlayerTimeRequest create(int tableId, int idPlayer, long time, long timeLeft, boolean timeBank) {
        return new LocalUpdatePlayerTimeRequest(tableId, idPlayer, time, timeLeft, timeBank);
    }
}
