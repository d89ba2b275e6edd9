/*
 * An in-memory PokerData built on plain lists and maps. List setters turn null into an empty
 * ArrayList, so lookups never meet a null list. Every id lookup goes through one generic find that
 * scans lists in order and returns the first match or null. Only the table methods have side
 * effects: adding a new positive-id table or changing the active id calls the listener given to
 * the constructor.
 */
package com.melsaro.mobilepoker.ui.service.data;

import android.os.Handler;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class PokerDataImpl implements PokerData {
    /**
     * Compared case-insensitively with currency names in getEmotikenBalance.
     */
    public static final String EMOTIKEN_CURRENCY_NAME = "Emotiken";

    /**
     * addTable and setActiveTableId call it without a null check, so it must be non-null.
     */
    private final PokerDataChangeListener listener;
    private ServerConfig serverConfig;
    /**
     * Starts as an empty object, so getSettings is non-null before the server sends skin settings.
     */
    private SkinSettingsData settings = new SkinSettingsData();
    private SettingsData settingsData;
    private MemberProfileMessageData memberProfile;
    private AppUpdateData appUpdate;
    private List<CurrencyData> currencies = new ArrayList<>();
    /**
     * Zero until setDefaultCurrency is called; getDefaultCurrency then falls back to the first
     * currency unless some currency has id 0.
     */
    private int defaultCurrencyId;
    private List<CurrencyBalanceData> balances = new ArrayList<>();
    /**
     * Keyed by currency id. A currency that was never set gives null from getTicketsForCurrency,
     * while a null list that was set is stored as empty.
     */
    private final Map<Integer, List<Ticket>> tickets = new HashMap<>();
    private final Map<Integer, List<CurrencyPackage>> packages = new HashMap<>();
    /**
     * The EnumMap keeps one list per table type. The stored lists are fresh copies, and
     * handleTournamentSummaryUpdated edits them in place through getTableSummariesDataList.
     */
    private final Map<TableType, List<TableSummariesData<?>>> summaries = new EnumMap<>(TableType.class);
    private final PlayNowFilters playNowFilters = new PlayNowFilters();
    /**
     * Open tables by id; getActiveTable, getPlayer and getTableDataForce all read this map.
     */
    private final Map<Integer, TableData> tables = new HashMap<>();
    /**
     * Starts at zero; setting zero or a negative id reports isSubscribe as false to the listener.
     */
    private int activeTableId;
    private List<EmoticonData> emoticons = new ArrayList<>();
    private HandReplayData handReplayData;

    public PokerDataImpl(Handler handler, PokerDataChangeListener listener) { this.listener = listener; }

    /**
     * Flattens the lists in collection order and returns the first item whose id matches, or null.
     * For maps the order is the map's iteration order: if currency 3 and currency 5 both hold a
     * ticket with id 9, the HashMap decides which one is returned.
     */
    private static <T> T find(Collection<? extends List<? extends T>> lists, ToIntFunction<T> idOf, int id) {
        return lists.stream().<T>flatMap(List::stream).filter(item -> idOf.applyAsInt(item) == id).findFirst().orElse(null);
    }

    /**
     * Turns null into a new mutable list, so callers may add to the result or call replaceAll on
     * it; a non-null list is kept as given, not copied.
     */
    private static <T> List<T> orEmpty(List<T> list) { return list == null ? new ArrayList<>() : list; }
    @Override public ServerConfig getServerConfig() { return serverConfig; }
    @Override public void setServerConfig(ServerConfig serverConfig) { this.serverConfig = serverConfig; }

    @Override
    public ServerConfigData getServerConfigData() {
        return serverConfig == null ? null : serverConfig.getData();
    }

    @Override public SkinSettingsData getSettings() { return settings; }
    @Override public void setSettings(SkinSettingsData settings) { this.settings = settings; }
    @Override public SettingsData getSettingsData() { return settingsData; }
    @Override public void setSettingsData(SettingsData settingsData) { this.settingsData = settingsData; }
    @Override public MemberProfileMessageData getMemberProfile() { return memberProfile; }
    @Override public void setMemberProfile(MemberProfileMessageData memberProfile) { this.memberProfile = memberProfile; }
    @Override public void setCurrencies(List<CurrencyData> currencies) { this.currencies = orEmpty(currencies); }
    @Override public List<CurrencyData> getCurrencies() { return currencies; }

    @Override
    public CurrencyData getCurrencyForId(int currencyId) {
        // Wraps the single list in a singleton collection so the shared find can search it.
        return find(Collections.singleton(currencies), CurrencyData::getId, currencyId);
    }

    @Override
    public CurrencyData getDefaultCurrency() {
        CurrencyData currency = getCurrencyForId(defaultCurrencyId);
        // Example: currencies with ids 2 and 7 and a default id of 0 give the currency with id 2;
        // an empty list gives null.
        return currency != null || currencies.isEmpty() ? currency : currencies.get(0);
    }

    @Override public void setDefaultCurrency(int currencyId) { this.defaultCurrencyId = currencyId; }
    @Override public void setBalances(List<CurrencyBalanceData> balances) { this.balances = orEmpty(balances); }

    @Override
    public CurrencyBalanceData getCashCurrencyBalance(int currencyId) {
        return find(Collections.singleton(balances), CurrencyBalanceData::getCurrencyId, currencyId);
    }

    @Override
    public CurrencyBalanceData getEmotikenBalance() {
        // Takes the first currency named Emotiken; with none, the result is null rather than a
        // zero balance.
        CurrencyData emotiken = currencies.stream().filter(c -> EMOTIKEN_CURRENCY_NAME.equalsIgnoreCase(c.getName())).findFirst().orElse(null);
        return emotiken == null ? null : getCashCurrencyBalance(emotiken.getId());
    }

    @Override
    public void setTickets(int currencyId, List<Ticket> tickets) {
        // Replaces the list for this currency as a whole; a null list is stored as empty, so later
        // gets return an empty list.
        this.tickets.put(currencyId, orEmpty(tickets));
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in later lookups.
     */
    @Override public List<Ticket> getTicketsForCurrency(int currencyId) { return tickets.get(currencyId); }
    @Override public Ticket getTicketForId(int ticketId) { return find(tickets.values(), Ticket::getId, ticketId); }

    @Override
    public void setCurrencyPackages(int currencyId, List<CurrencyPackage> packages) {
        // Same storing rule as tickets: whole replacement per currency, with null stored as empty.
        this.packages.put(currencyId, orEmpty(packages));
    }

    @Override
    public List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId) {
        // Null when no packages were ever stored for this currency.
        return packages.get(currencyId);
    }

    @Override
    public CurrencyPackage getCurrencyPackageForId(int packageId) {
        return find(packages.values(), CurrencyPackage::getId, packageId);
    }

    @Override
    public void setTableSummaries(TableType tableType, List<? extends TableSummariesData<?>> summaries) {
        // Copies into a new ArrayList. The wildcard-typed argument cannot take replaceAll with
        // arbitrary summaries, but the copy can, and it is not shared with the caller.
        this.summaries.put(tableType, new ArrayList<>(orEmpty(summaries)));
    }

    @Override
    public List<TableSummariesData<?>> getTableSummariesDataList(TableType tableType) {
        // Returns the stored list, so edits change the store; a type that was never set gives a
        // fresh empty list whose edits are lost.
        return orEmpty(summaries.get(tableType));
    }

    @Override
    public TableSummariesData<?> getTableSummaries(int tableId) {
        // The EnumMap visits types in declaration order, so the first type holding a matching id
        // wins.
        return find(summaries.values(), TableSummariesData::getId, tableId);
    }

    @Override
    public TournamentSummaries getAnyTournamentSummaries(int tournamentId) {
        // Searches sit-and-go, then spin-and-go, then tournament; a type that was never set adds
        // an empty list.
        TableSummariesData<?> found = find(Arrays.asList(getTableSummariesDataList(TableType.SIT_N_GO),
                getTableSummariesDataList(TableType.SPIN_N_GO), getTableSummariesDataList(TableType.TOURNAMENT)),
                TableSummariesData::getId, tournamentId);
        // The first match decides: if it is not a TournamentSummaries, the result is null.
        return found instanceof TournamentSummaries ? (TournamentSummaries) found : null;
    }

    @Override public PlayNowFilters getPlayNowFilters() { return playNowFilters; }
    @Override public TableData getTableData(int tableId) { return tables.get(tableId); }

    @Override
    public TableData getTableDataForce(int tableId, TableSummariesData<?> tableSummariesData) {
        // An existing table keeps its data, and the summaries passed in are then ignored.
        if (!tables.containsKey(tableId)) {
            // Goes through addTable, so a new positive id still notifies the listener.
            addTable(tableId, new TableData(tableSummariesData));
        }
        return tables.get(tableId);
    }

    // Only server tables (id > 0) are announced; the hand replay table (-11) is local.
    @Override
    public void addTable(int tableId, TableData tableData) {
        // put returns the previous value, so the listener fires only when the id had no table;
        // replacing an existing table is silent.
        if (tables.put(tableId, tableData) == null && tableId > 0) {
            listener.onNewTableCreated(tableId);
        }
    }

    /**
     * activeTableId is left unchanged, so removing the active table makes getActiveTable return
     * null.
     */
    @Override public void removeTable(int tableId) { tables.remove(tableId); }
    @Override public int getActiveTableId() { return activeTableId; }

    @Override
    public void setActiveTableId(int tableId) {
        // Repeating the current id sends no notification.
        if (tableId != activeTableId) {
            activeTableId = tableId;
            // Example: switching from table 5 to 0 reports (false, 0), and switching to 8 reports
            // (true, 8).
            listener.onActiveTableChanged(tableId > 0, tableId);
        }
    }

    @Override public TableData getActiveTable() { return tables.get(activeTableId); }

    @Override
    public PlayerData getPlayer(int tableId, int memberId) {
        TableData tableData = tables.get(tableId);
        // Null when the table is not open; otherwise the TableData answers for the member.
        return tableData == null ? null : tableData.getPlayer(memberId);
    }

    @Override public List<EmoticonData> getEmoticons() { return emoticons; }
    @Override public void setEmoticons(List<EmoticonData> emoticons) { this.emoticons = orEmpty(emoticons); }

    @Override
    public EmoticonData getEmoticonById(int emoticonId) {
        // Uses the same singleton wrapping as getCurrencyForId.
        return find(Collections.singleton(emoticons), EmoticonData::getId, emoticonId);
    }

    @Override public CardSortType getCardSortType() { return CardSortType.BY_RANK; }
    @Override public HandReplayData getHandReplayData() { return handReplayData; }
    @Override public void setHandReplayData(HandReplayData handReplayData) { this.handReplayData = handReplayData; }
    @Override public AppUpdateData getAppUpdate() { return appUpdate; }
    @Override public void setAppUpdate(AppUpdateData appUpdate) { this.appUpdate = appUpdate; }
}
