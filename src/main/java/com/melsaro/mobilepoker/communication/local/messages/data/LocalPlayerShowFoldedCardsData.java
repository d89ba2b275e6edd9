/*
 * Immutable payload for one player at one table plus a show flag, created by
 * LocalPlayerShowFoldedCardsRequest.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalPlayerShowFoldedCardsData extends BaseObject {
    private final PlayerData playerData;
    /**
     * True asks for the cards to be shown; false carries the opposite choice in the same message
     * type.
     */
    private final boolean showCards;
    private final int tableId;

    public LocalPlayerShowFoldedCardsData(PlayerData playerData, boolean showCards, int tableId) {
        this.playerData = playerData;
        this.showCards = showCards;
        this.tableId = tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public boolean isShowCards() {
        return showCards;
    }

    public int getTableId() {
        return tableId;
    }
}
