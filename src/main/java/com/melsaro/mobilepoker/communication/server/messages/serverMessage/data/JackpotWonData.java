/*
 * Payload announcing a jackpot win. It is read from the server message data through JsonUtil, and
 * callers get the amount won as a long through getAmount.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class JackpotWonData extends BaseObject {
    private int playerId;
    private long amount;

    public static JackpotWonData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), JackpotWonData.class);
    }

    public long getAmount() {
        return amount;
    }
}
