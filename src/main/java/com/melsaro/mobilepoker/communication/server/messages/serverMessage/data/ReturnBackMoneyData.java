/*
 * Payload of money returned to a player, with the player id, the amount and the player's balance.
 * getInstance converts the server message data through JsonUtil.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class ReturnBackMoneyData extends BaseObject {
    private int idPlayer;
    private long amount;
    private long playerBalance;

    public static ReturnBackMoneyData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), ReturnBackMoneyData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }
}
