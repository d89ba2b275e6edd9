/*
 * Live lobby ring entry pairing a table id with a player count, exposed read-only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LiveLobbyRingData extends BaseObject {
    private int tableId;
    private int players;

    public int getTableId() {
        return tableId;
    }

    public int getPlayers() {
        return players;
    }
}
