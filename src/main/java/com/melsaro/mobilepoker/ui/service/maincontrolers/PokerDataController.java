/*
 * Copies each incoming server or local message into PokerData, mostly through plain setter calls.
 * handleAction first finds the table type a summaries response belongs to by matching the response
 * name, so handleTableSummaries can file the list under that type. Shop tickets and packages go
 * under the currency named in their first item. Live lobby updates and tournament summary updates
 * edit summaries that are already stored instead of replacing the lists.
 */
package com.melsaro.mobilepoker.ui.service.maincontrolers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfig;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

/**
 * Stores what arrives in PokerData; it runs before every other controller.
 */
public class PokerDataController extends DefaultController<Callback> {
    private final PokerData pokerData;
    // Shop answers that are empty do not name their currency: they belong to the last one chosen.
    private int shopCurrencyId;
    /**
     * The table type of the response being handled, or null when it is not a summaries response;
     * set again on every handleAction call.
     */
    private TableType summariesType;

    public PokerDataController(Context context, PokerData pokerData, MessageSender<MessageRequest> messageSender,
                               LocalMessageHandler localMessageHandler) {
        this.pokerData = pokerData;
    }

    @Override
    public boolean handleAction(ResponseType responseType, BaseObject data) {
        // Reset first, so a response that is not a summaries response never reuses the previous
        // type.
        summariesType = null;
        for (TableType type : TableType.values()) {
            // Uses the type's toString, which for an enum without an override is its name:
            // TOURNAMENT matches TOURNAMENT_SUMMARIES.
            if ((type + "_SUMMARIES").equals(responseType.name())) {
                summariesType = type;
            }
        }
        // The type is set before super dispatches, so handleTableSummaries can read it.
        return super.handleAction(responseType, data);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        pokerData.setTableSummaries(summariesType, data);
    }

    @Override
    protected void handleServerConfig(ServerConfig data) {
        // A null config keeps the previous one rather than clearing it.
        if (data != null) {
            pokerData.setServerConfig(data);
        }
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData data, boolean success) {
        // Only the payload decides here: non-null settings replace the stored ones.
        if (data != null) {
            pokerData.setSettings(data);
        }
    }

    /**
     * Unlike the config and skin handlers, these store null payloads as they come; the list
     * setters turn null into an empty list.
     */
    @Override protected void handleAppUpdate(AppUpdateData data) { pokerData.setAppUpdate(data); }
    @Override protected void handleSettings(SettingsData data) { pokerData.setSettingsData(data); }
    @Override protected void handleMemberProfile(MemberProfileMessageData data) { pokerData.setMemberProfile(data); }
    @Override protected void handleCurrencies(List<CurrencyData> data) { pokerData.setCurrencies(data); }
    @Override protected void handleBalances(List<CurrencyBalanceData> data) { pokerData.setBalances(data); }
    @Override protected void handleEmoticons(List<EmoticonData> data) { pokerData.setEmoticons(data); }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
        // In every type's stored list, replaces each tournament summary that has the update's id
        // with the update object itself. The edit sticks because the stored list is returned; for
        // a type that was never set it lands on a throwaway empty list.
        for (TableType type : TableType.values()) {
            pokerData.getTableSummariesDataList(type).replaceAll(summary ->
                    summary instanceof TournamentSummaries && summary.getId() == data.getId() ? data : summary);
        }
    }

    /**
     * All three live lobby updates only change the player count of a summary that is already
     * stored.
     */
    @Override protected void handleLiveLobbyRing(LiveLobbyRingData data) { updatePlayers(data.getTableId(), data.getPlayers()); }
    @Override protected void handleLiveLobbySelected(LiveLobbySelectedData data) { updatePlayers(data.getTableId(), data.getPlayers()); }
    @Override protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) { updatePlayers(data.getTableId(), data.getPlayers()); }

    private void updatePlayers(int tableId, int players) {
        TableSummariesData<?> summaries = pokerData.getTableSummaries(tableId);
        // Updates for tables found in no summaries list are dropped.
        if (summaries != null) {
            summaries.setPlayers(players);
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        // Kept for the next shop answer that arrives without items.
        shopCurrencyId = data.getCurrencyId();
    }

    @Override
    protected void handleGetShopTicketsResponse(List<Ticket> data) {
        // Example: with shopCurrencyId 2, tickets whose first item has currency 4 are stored under
        // 4; only the first item's currency is read.
        pokerData.setTickets(data != null && !data.isEmpty() ? data.get(0).getCurrencyId() : shopCurrencyId, data);
    }

    @Override
    protected void handleCurrencyPackages(List<CurrencyPackage> data) {
        // Same rule as tickets, except that a package's currency comes from getCurrency.
        pokerData.setCurrencyPackages(data != null && !data.isEmpty() ? data.get(0).getCurrency() : shopCurrencyId, data);
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {
        // Only records the id; getDefaultCurrency in PokerDataImpl falls back to the first
        // currency when the id is unknown.
        pokerData.setDefaultCurrency(data.getCurrencyId());
    }
}
