/*
 * Immutable payload describing one player's clock at one table, created by
 * LocalUpdatePlayerTimeRequest.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUpdatePlayerTimeData extends BaseObject {
    private final int tableId;
    private final int idPlayer;
    private final long time;
    /**
     * Read back through getTimeLeft. Its units are whatever the caller of
     * LocalUpdatePlayerTimeRequest.create passes, since nothing here converts them.
     */
    private final long timeLeft;
    private final boolean timeBank;

    public LocalUpdatePlayerTimeData(int tableId, int idPlayer, long time, long timeLeft, boolean timeBank) {
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        this.time = time;
        this.timeLeft = timeLeft;
        this.timeBank = timeBank;
    }

    public int getTableId() {
        return tableId;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getTimeLeft() {
        return timeLeft;
    }
}
