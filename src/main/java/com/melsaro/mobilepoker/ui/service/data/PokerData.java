/*
 * The central store for what the client has learned from the server: configuration, the member
 * profile, currencies and balances, shop tickets and packages, lobby summaries per table type,
 * open tables and emoticons. PokerDataController writes into it as messages arrive, and screens
 * such as LauncherActivity read it through the game service. Lookups by id search the stored
 * lists, and changes to open tables or to the active table are reported to a
 * PokerDataChangeListener.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayNowFilters;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfig;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public interface PokerData {
    ServerConfig getServerConfig();
    void setServerConfig(ServerConfig serverConfig);
    /**
     * Derived from getServerConfig rather than stored separately; PokerDataImpl returns null while
     * no config is set.
     */
    ServerConfigData getServerConfigData();

    /**
     * Skin settings and general settings are two separate objects; this pair holds the skin
     * variant.
     */
    SkinSettingsData getSettings();
    void setSettings(SkinSettingsData settings);
    SettingsData getSettingsData();
    void setSettingsData(SettingsData settingsData);

    MemberProfileMessageData getMemberProfile();
    void setMemberProfile(MemberProfileMessageData memberProfile);

    void setCurrencies(List<CurrencyData> currencies);
    CurrencyData getCurrencyForId(int currencyId);
    /**
     * In PokerDataImpl, when the chosen id is not in the list, this falls back to the first
     * currency and gives null only when there are no currencies.
     */
    CurrencyData getDefaultCurrency();
    void setDefaultCurrency(int currencyId);
    void setBalances(List<CurrencyBalanceData> balances);
    /**
     * Matched on the balance's currency id, so pass a currency id and not a balance id.
     */
    CurrencyBalanceData getCashCurrencyBalance(int currencyId);
    /**
     * Found through the currency whose name is Emotiken in any letter case, not through a fixed
     * id.
     */
    CurrencyBalanceData getEmotikenBalance();

    /**
     * Tickets and packages are stored per currency id, while the ForId lookups search across every
     * currency.
     */
    void setTickets(int currencyId, List<Ticket> tickets);
    List<Ticket> getTicketsForCurrency(int currencyId);
    Ticket getTicketForId(int ticketId);
    void setCurrencyPackages(int currencyId, List<CurrencyPackage> packages);
    List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId);
    CurrencyPackage getCurrencyPackageForId(int packageId);

    /**
     * Each call replaces the whole list for one table type; getTableSummaries(int) then searches
     * all types.
     */
    void setTableSummaries(TableType tableType, List<? extends TableSummariesData<?>> summaries);
    List<TableSummariesData<?>> getTableSummariesDataList(TableType tableType);
    TableSummariesData<?> getTableSummaries(int tableId);
    /**
     * Looks only in the sit-and-go, spin-and-go and tournament lists, and gives null when the
     * match is not a TournamentSummaries.
     */
    TournamentSummaries getAnyTournamentSummaries(int tournamentId);
    PlayNowFilters getPlayNowFilters();

    TableData getTableData(int tableId);
    /**
     * Unlike getTableData, creates and registers a TableData from the given summaries when no
     * table has that id.
     */
    TableData getTableDataForce(int tableId, TableSummariesData<?> tableSummariesData);
    void addTable(int tableId, TableData tableData);
    void removeTable(int tableId);
    /**
     * Changing the active id notifies the listener, and getActiveTable reads the open table under
     * that id.
     */
    int getActiveTableId();
    void setActiveTableId(int tableId);
    TableData getActiveTable();
    /**
     * Null when no table with that id is open.
     */
    PlayerData getPlayer(int tableId, int memberId);

    void setEmoticons(List<EmoticonData> emoticons);
    List<EmoticonData> getEmoticons();
    EmoticonData getEmoticonById(int emoticonId);
    /**
     * PokerDataImpl has no setter behind this and always answers BY_RANK.
     */
    CardSortType getCardSortType();
    HandReplayData getHandReplayData();
    void setHandReplayData(HandReplayData handReplayData);

    AppUpdateData getAppUpdate();
    void setAppUpdate(AppUpdateData appUpdate);
    List<CurrencyData> getCurrencies();
}
