/*
 * Keeps a single info line with the table name and blind, rebuilt from the table data on each
 * update. announceChangingVariant and updateJackPot both go through updateData, so they show the
 * same content; announceChangingVariant adds one more line.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

public class TableInfoController {

    private TextView infoText;

    public void init(StockActivity activity) {
        infoText = activity.findViewById(R.id.tv_table_info);
    }

    public void resetState() {
        infoText.setText("");
    }

    public void updateData(TableData tableData) {
        TableSummariesData<?> summaries = tableData.getTableSummariesData();
        if (summaries == null) {
            // Without summaries the previous text stays unchanged, and announceChangingVariant
            // then appends to that old text.
            return;
        }
        CurrencyData currencyData = tableData.getCurrencyData();
        // Without currency data the blind is shown as its raw number.
        String blind = currencyData == null ? String.valueOf(summaries.getBlind())
                : currencyData.getUserFriendlyValueWitRespectToTournament(summaries.getBlind(), summaries.getBlind(), infoText.getContext());
        infoText.setText(infoText.getContext().getString(R.string.tv_table_info, summaries.getName(), blind));
    }

    public void updateVisibility(boolean isVisible) {
        infoText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void announceChangingVariant(TableData tableData) {
        // Must come first, since updateData replaces the whole text and would wipe out the
        // appended line.
        updateData(tableData);
        infoText.append("\n" + infoText.getContext().getString(R.string.tv_variant_changing));
    }

    public void updateJackPot(TableData tableData) {
        updateData(tableData);
    }
}
