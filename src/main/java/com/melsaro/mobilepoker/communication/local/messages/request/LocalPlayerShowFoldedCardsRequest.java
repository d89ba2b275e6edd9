/*
 * Wraps a player, a show flag and a table id in LocalPlayerShowFoldedCardsData under the fixed
 * LOCAL_PLAYER_SHOW_FOLDED_CARDS type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerShowFoldedCardsRequest extends LocalMessageRequest {
    private LocalPlayerShowFoldedCardsRequest(PlayerData playerData, boolean showCards, int tableId) {
        super(ResponseType.LOCAL_PLAYER_SHOW_FOLDED_CARDS, new LocalPlayerShowFoldedCardsData(playerData, showCards, tableId));
    }

    /**
     * Arguments go through to the payload in the same order. The same PlayerData reference is
     * kept, and nothing checks it for null.
     */
    public static LocalPlayerShowFoldedCardsRequest create(PlayerData playerData, boolean showCards, int tableId) {
        return new LocalPlayerShowFoldedCardsRequest(playerData, showCards, tableId);
    }
}
