/*
 * Sends the SIT_N_GO table summaries list from PokerData to the SngTournamentCallback when the
 * default currency, a tournament summary, the table summaries or the filters change. Every handler
 * ignores its argument, so each event triggers the same full refresh. No live-lobby messages are
 * handled here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SitNGoController extends DefaultController<SngTournamentCallback> {

    private final PokerData pokerData;

    public SitNGoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData msg) {
        dispatchSitNGO();

    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        dispatchSitNGO();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {
        dispatchSitNGO();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData msg) {
        dispatchSitNGO();
    }

    private void dispatchSitNGO() {
        // The list is read from PokerData when the lambda runs, and the callback receives only
        // that list.
        dispatchData(callback -> callback.updateTables(
                pokerData.getTableSummariesDataList(TableType.SIT_N_GO)
        ));
    }
}
