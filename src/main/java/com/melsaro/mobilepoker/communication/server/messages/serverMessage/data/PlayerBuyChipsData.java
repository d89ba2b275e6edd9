/*
 * Holds a chip purchase by a player, with the player id and the number of chips as a long.
 * getInstance converts the server message payload through JsonUtil.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class PlayerBuyChipsData extends BaseObject {
    private int playerId;
    private long chips;
    private long balance;

    public static PlayerBuyChipsData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PlayerBuyChipsData.class);
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getChips() {
        return chips;
    }
}
