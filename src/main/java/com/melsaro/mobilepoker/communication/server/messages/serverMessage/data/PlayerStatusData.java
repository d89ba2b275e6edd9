/*
 * Payload reporting a player's new status as a raw int code together with the player id.
 * getInstance converts the server message data through JsonUtil into this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class PlayerStatusData extends BaseObject {
    private int idPlayer;
    private int status;

    public static PlayerStatusData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PlayerStatusData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getStatus() {
        return status;
    }
}
