/*
 * Keeps the Play Now lobby current. Each handled event ignores its payload and triggers the same
 * refresh: a currency change, table summaries, a live-lobby ring or selected update, or a filter
 * update. The refresh pushes the PLAY_NOW table summaries, the Play Now filters and the default
 * currency from PokerData to the PlayNowCallback. The snapshot reflects whatever PokerData holds
 * when the handler runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class PlayNowController extends DefaultController<PlayNowCallback> {

    private final PokerData pokerData;

    public PlayNowController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData msg) {
        dispatchPlayNowData();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData msg) {
        dispatchPlayNowData();
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData msg) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData msg) {
        dispatchPlayNowData();
    }

    /**
     * All three values are read when dispatchData runs the lambda, so the callback gets them as
     * one consistent update.
     */
    private void dispatchPlayNowData() {

        dispatchData(callback -> callback.updateTables(
                pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                pokerData.getPlayNowFilters(),
                pokerData.getDefaultCurrency()
        ));
    }
}
