/*
 * Bounty payload of a ring server message, holding a player id and a long amount.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class BountyRingData extends BaseObject {
    private int playerId;
    private long amount;

    /**
     * Converts the message's JSON payload through JsonUtil.convert; a null data argument throws
     * NullPointerException before any conversion.
     */
    public static BountyRingData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), BountyRingData.class);
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getAmount() {
        return amount;
    }
}
