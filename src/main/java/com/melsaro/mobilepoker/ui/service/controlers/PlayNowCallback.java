/*
 * Listener contract for play-now results: it receives the table summaries (of any summary type,
 * through the wildcard), the PlayNowFilters in effect, and the default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayNowFilters;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public interface PlayNowCallback extends Callback {
    void updateTables(List<TableSummariesData<?>> tables, PlayNowFilters playNowFilters, CurrencyData defaultCurrency);
}
