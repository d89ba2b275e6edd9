/*
 * Payload naming the player whose turn it is, along with that player's time bank as a long.
 * getInstance converts the server message data through JsonUtil into this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class PlayerTurnChangeData extends BaseObject {
    private int idPlayer;
    private long timeBank;

    public static PlayerTurnChangeData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PlayerTurnChangeData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getTimeBank() {
        return timeBank;
    }
}
