/*
 * Listener contract for a player's info view and for folded-card display. onPlayerInfo carries
 * whether the player is the local user, a server HTTP address, a note and its colour id, the
 * currency and the table id; onShowFoldedCards carries the card layout and a show flag.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;

public interface PlayerInfoCallback extends Callback {
    void onPlayerInfo(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId,
                      CurrencyData currencyData, int tableId);

    void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards);
}
