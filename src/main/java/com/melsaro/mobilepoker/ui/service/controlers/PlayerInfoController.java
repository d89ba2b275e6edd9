/*
 * Passes player-info and show-folded-cards messages to the PlayerInfoCallback. Player info goes
 * through as it is, plus the server HTTP address from PokerData's server config. Folded cards are
 * dispatched only for the active table. They come with a CardConfig built from the table's
 * variant, the user's settings and the card sort type held in PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class PlayerInfoController extends DefaultController<PlayerInfoCallback> {

    private final PokerData pokerData;

    public PlayerInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerInfo(LocalPlayerInfoData msg) {
        // Everything except the server HTTP address comes from the message itself.
        dispatchData(callback -> callback.onPlayerInfo(
                msg.isMe(),
                pokerData.getServerConfigData().getServerHttp(),
                msg.getPlayerData(),
                msg.getNote(),
                msg.getNoteColorId(),
                msg.getCurrencyData(),
                msg
                        .getTableId())
        );
    }

    @Override
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData msg) {
        TableData tableData = pokerData.getTableData(msg.getTableId());
        // Messages for a table missing from PokerData, or for any table other than the active one,
        // are dropped and never reach the callback.
        if (tableData == null || msg.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        int variant = tableData.getVariant();
        // Side-by-side cards need both the user setting and a Hold'em variant; for other variants
        // the setting has no effect.
        boolean shouldHoldemCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        // Enlarging and sorting depend only on the variant through PokerUtil, while the sort type
        // comes from PokerData.
        CardConfig cardConfig = new CardConfig();
        cardConfig
                .setEnlargeCards(shouldEnlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(shouldHoldemCardsBeNextToEachOther);

        // The showCards flag from the message is passed along unchanged with the built config.
        dispatchData(callback -> callback.onShowFoldedCards(msg.getPlayerData(), cardConfig, msg.isShowCards()));
    }
}
