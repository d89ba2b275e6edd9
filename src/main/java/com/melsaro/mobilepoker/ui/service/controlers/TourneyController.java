/*
 * Sends the TOURNAMENT table summaries list from PokerData to the RegularTournamentCallback. The
 * refresh runs on a default-currency change, table summaries, a tournament summary update, a
 * live-lobby tournament update or a filter update. Each handler ignores its argument, so every
 * event sends the same full list as it stands in PokerData at that moment.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class TourneyController extends DefaultController<RegularTournamentCallback> {

    private final PokerData pokerData;

    public TourneyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData msg) {
        dispatchTournament();

    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {
        dispatchTournament();
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        dispatchTournament();
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData msg) {
        dispatchTournament();
    }


    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData msg) {
        dispatchTournament();
    }

    private void dispatchTournament() {
        // The callback receives only the list, with no filters or currency attached.
        dispatchData(callback -> callback.updateTables(
                pokerData.getTableSummariesDataList(TableType.TOURNAMENT)
        ));
    }
}
