/*
 * Holds one betting action by a player: the player id, the money bet, the player's balance and the
 * action as a raw int code that is not mapped to an enum here. getInstance converts the server
 * message payload through JsonUtil.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class PlayerBidActionData extends BaseObject {
    private int playerId;
    private long moneyBet;
    private long playerBalance;
    private int action;

    public static PlayerBidActionData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PlayerBidActionData.class);
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getMoneyBet() {
        return moneyBet;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public int getAction() {
        return action;
    }
}
