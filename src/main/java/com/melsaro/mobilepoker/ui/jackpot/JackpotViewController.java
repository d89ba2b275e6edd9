/*
 * Shows a jackpot-win message in the one text view that init finds, so init must run before the
 * other methods. The hide task is shared, and every new win or reset cancels any pending hide
 * before acting.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

// A live win hides itself after a while; one restored with the table stays until the next reset.
public class JackpotViewController {

    private TextView jackpotText;
    /**
     * One Runnable instance is kept so removeCallbacks can find and cancel exactly what
     * postDelayed queued.
     */
    private final Runnable hide = () -> jackpotText.setVisibility(View.GONE);

    public void init(StockActivity activity) {
        jackpotText = activity.findViewById(R.id.tv_jackpot);
    }

    public void resetState() {
        jackpotText.removeCallbacks(hide);
        jackpotText.setVisibility(View.GONE);
    }

    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId, boolean isLive) {
        // Without currency data the raw amount is shown as plain digits; otherwise the currency
        // formats it.
        String amount = currencyData == null ? String.valueOf(jackpotWonData.getAmount())
                : currencyData.getUserFriendlyValueWitRespectToTournament(jackpotWonData.getAmount(), 0, jackpotText.getContext());
        jackpotText.setText(jackpotText.getContext().getString(R.string.tv_jackpot_won, amount));
        jackpotText.setVisibility(View.VISIBLE);
        // Cancelling first stops an earlier timer from hiding this win early, e.g. live wins at 0
        // s and 3 s keep the text until 8 s instead of 5 s.
        jackpotText.removeCallbacks(hide);
        if (isLive) {
            jackpotText.postDelayed(hide, 5000);
        }
    }
}
