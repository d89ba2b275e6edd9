/*
 * Shows a bounty message in one TextView in two steps. First, animateBountyWon or
 * animateBountyCollected stores the bounty and its string and makes the view visible. Then
 * parseBounty formats the amount from the table data into the text and clears the stored bounty.
 * Each show also posts a hide that runs after 3000 ms.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TableBountyViewController {

    private TextView bountyText;
    /**
     * The bounty waiting for parseBounty; null when nothing is pending.
     */
    private BountyRingData pending;
    private int pendingTextId;

    public void init(StockActivity activity) {
        bountyText = activity.findViewById(R.id.tv_bounty);
    }

    public void resetState() {
        pending = null;
        bountyText.setVisibility(View.GONE);
    }

    public void animateBountyWon(ChipsView chipsView, BountyRingData bountyRingData) {
        show(bountyRingData, R.string.tv_bounty_won);
    }

    public void animateBountyCollected(ChipsView chipsView, BountyRingData bountyRingData) {
        show(bountyRingData, R.string.tv_bounty_collected);
    }

    private void show(BountyRingData bountyRingData, int textId) {
        pending = bountyRingData;
        pendingTextId = textId;
        bountyText.setVisibility(View.VISIBLE);
        bountyText.postDelayed(() -> bountyText.setVisibility(View.GONE), 3000);
    }

    public void parseBounty(TableData tableData) {
        // A second parseBounty, after the first has used up the bounty, lands here and hides the
        // view.
        if (pending == null) {
            bountyText.setVisibility(View.GONE);
            return;
        }
        String amount = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(pending.getAmount(),
                tableData.getTableSummariesData().getBlind(), bountyText.getContext());
        bountyText.setText(bountyText.getContext().getString(pendingTextId, amount));
        // Cleared so the same bounty is formatted only once.
        pending = null;
    }
}
