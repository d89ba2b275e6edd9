/*
 * Shows the local player's own cards in a row that can be toggled, and shows the name of the
 * current draw round. init must run first: it binds both views, and toggleMyCards,
 * discardSelectedCards and updateRoundNameAndVisibility use them without null checks. The last
 * card list is kept so setMyCards can redraw it whenever the row is visible.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class DrawingGameController {

    private final CardsController cardsController = new CardsController();
    private LinearLayout myCardsLayout;
    private TextView roundName;
    private List<CardData> myCards;

    public void init(StockActivity activity) {
        myCardsLayout = activity.findViewById(R.id.tv_my_cards);
        roundName = activity.findViewById(R.id.tv_round_name);
    }

    public void setMyCards(List<CardData> cards) {
        myCards = cards;
        // Cards that arrive while the row is hidden are only stored. They are drawn when
        // toggleMyCards next shows the row.
        if (myCardsLayout != null && myCardsLayout.getVisibility() == View.VISIBLE) {
            cardsController.showCards(myCardsLayout, myCards, null);
        }
    }

    public void toggleMyCards(PlayerData playerData) {
        // Visibility flips before setMyCards, so a row that has just been made visible gets drawn.
        myCardsLayout.setVisibility(myCardsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        setMyCards(playerData.getCardDatas());
    }

    public void resetMyCards(StockActivity activity) {
        myCards = null;
        if (myCardsLayout != null) {
            myCardsLayout.removeAllViews();
            myCardsLayout.setVisibility(View.GONE);
        }
    }

    // Removes the popup's cards start..finish-1 (the cards I discard).
    public void discardSelectedCards(StockActivity activity, int start, int finish, boolean useAnimation) {
        // Walks backwards so each removal leaves the lower indices untouched, and finish is
        // clamped to the child count. Example: start 1, finish 3 with 5 cards removes index 2,
        // then index 1.
        for (int i = Math.min(finish, myCardsLayout.getChildCount()) - 1; i >= start; i--) {
            myCardsLayout.removeViewAt(i);
        }
    }

    public void updateRoundNameAndVisibility(TableData tableData) {
        GameStatus status = GameStatus.getByValue(tableData.getTableInformation().getStatus());
        // An unknown status value maps to null, which counts as not drawing, so the label is
        // blanked and hidden.
        boolean drawing = status != null && status.isCardReplacing();
        roundName.setText(drawing ? PokerUtil.toWords(status) : "");
        roundName.setVisibility(drawing ? View.VISIBLE : View.GONE);
    }
}
