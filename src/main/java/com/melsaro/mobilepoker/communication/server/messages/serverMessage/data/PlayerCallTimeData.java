/*
 * Holds a player's call-time state at a table and whether that player may leave it. getInstance
 * converts the payload through JsonUtil and then fills the table id from the envelope. PlayerData
 * can carry one of these objects through its setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class PlayerCallTimeData extends BaseObject {
    private int tableId;
    private int playerId;
    private boolean canLeaveTable;

    public static PlayerCallTimeData getInstance(ServerMessageData data) {
        PlayerCallTimeData x = JsonUtil.convert(data.getData(), PlayerCallTimeData.class);
        // The table id is taken from the envelope's getIdTable and overwrites any value that the
        // conversion set.
        x.tableId = data.getIdTable();
        return x;
    }

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isCanLeaveTable() {
        return canLeaveTable;
    }
}
