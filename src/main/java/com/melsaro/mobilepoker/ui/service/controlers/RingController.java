/*
 * Refreshes the ring-game lobby. Currency changes, table summaries, live-lobby ring or selected
 * updates and filter updates each send the full RING table summaries list from PokerData to the
 * RingGameCallback. Every handler ignores its argument, so only the list held at dispatch time
 * matters.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class RingController extends DefaultController<RingGameCallback> {

    private final PokerData pokerData;

    public RingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData msg) {
        dispatchRing();

    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {
        dispatchRing();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData msg) {
        dispatchRing();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData msg) {
        dispatchRing();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData msg) {
        dispatchRing();
    }

    /**
     * Unlike Play Now, the callback gets no filters or currency, only the list.
     */
    private void dispatchRing() {
        dispatchData(callback -> callback.updateRingTables(
                pokerData.getTableSummariesDataList(TableType.RING)
        ));
    }
}
