/*
 * Shows the winners of a pot in one TextView, one line per winner, and hides the view when there
 * are none. init must run before the other methods, which use the view without a null check.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class HandWonController {

    private TextView handWonText;

    public void init(StockActivity activity) {
        handWonText = activity.findViewById(R.id.tv_hand_won);
    }

    public void resetState() {
        animateHandWonVisibility(false);
    }

    public void animateHandWonVisibility(boolean visible) {
        // Shows or hides the view at once, with no animation.
        handWonText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void displayWinner(TableData tableData, PotData potData) {
        StringBuilder text = new StringBuilder();
        for (PlayerHandResultData result : potData.getWinnersResult()) {
            // A winner id that is not found at the table still gets a line, with an empty name.
            PlayerData player = tableData.getPlayer(result.getIdPlayer());
            String amount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(result.getMoneyWin(),
                    tableData.getTableSummariesData().getBlind(), handWonText.getContext());
            // The newline goes only between entries, so the text never starts with a blank line.
            text.append(text.length() > 0 ? "\n" : "").append(handWonText.getContext().getString(R.string.tv_wins,
                    player == null ? "" : player.getName(), amount));
        }
        handWonText.setText(text);
        // An empty winners list leaves the text empty, so the view is hidden.
        animateHandWonVisibility(text.length() > 0);
    }
}
