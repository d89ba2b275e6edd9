/*
 * Callback contract for regular tournaments: a list of TableSummariesData entries is handed over
 * through updateTables.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public interface RegularTournamentCallback extends Callback {
    void updateTables(List<TableSummariesData<?>> tables);
}
