/*
 * Sends the SPIN_N_GO table summaries list from PokerData to the SpinNGoTournamentCallback when
 * the default currency, a tournament summary, the table summaries or the filters change. Each
 * handler ignores its argument and triggers the same full refresh. No live-lobby messages are
 * handled here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SpinNGoController extends DefaultController<SpinNGoTournamentCallback> {

    private final PokerData pokerData;

    public SpinNGoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData msg) {
        dispatchSpinNGo();

    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        dispatchSpinNGo();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {
        dispatchSpinNGo();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData msg) {
        dispatchSpinNGo();
    }

    private void dispatchSpinNGo() {
        // The callback receives only the list, with no filters or currency attached.
        dispatchData(callback -> callback.updateTables(
                pokerData.getTableSummariesDataList(TableType.SPIN_N_GO)
        ));
    }
}
