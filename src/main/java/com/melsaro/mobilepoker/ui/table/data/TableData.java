package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.*;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class TableData {
    private final TableSummariesData<?> tableSummariesData;
    /**
     * setTableInformation replaces this object entirely, so references to the old one taken
     * earlier no longer see updates.
     */
    private TableInformationData tableInformation = new TableInformationData();
    private final DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
    private final ArrayList<ChatData> chatHistory = new ArrayList<>();
    private CurrencyData currencyData;
    private JackpotWonData jackpotWonData;
    private int myId;
    private int variant;
    private boolean chatButtonHidden;
    private long globalEmoticonTimestamp;
    private long myEmoticonTimestamp;

    /**
     * Seeds the information's id and the variant from the summary.
     */
    public TableData(TableSummariesData<?> summaries) {
        tableSummariesData = summaries;
        tableInformation.setId(summaries.getId());
        variant = summaries.getVariant();
    }

    public TableSummariesData<?> getTableSummariesData() {
        return tableSummariesData;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    /**
     * Linear search that returns the first non-null player with the id, or null when the list is
     * missing or has no match.
     */
    public PlayerData getPlayer(int playerId) {
        List<PlayerData> players = tableInformation.getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null && player.getId() == playerId) {
                    return player;
                }
            }
        }
        return null;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public PlayerData getMyData() {
        return getPlayer(myId);
    }

    public boolean isTournament() {
        return tableSummariesData instanceof TournamentSummaries;
    }

    public boolean isHandReplay() {
        return tableSummariesData instanceof HandReplaySummariesData;
    }

    /**
     * A replay counts as a tournament replay only when the information carries a tournament id
     * above 0.
     */
    public boolean isHandReplayOfTournament() {
        return isHandReplay() && tableInformation.getIdTournament() > 0;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public JackpotWonData getJackpotWonData() {
        return jackpotWonData;
    }

    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        this.jackpotWonData = jackpotWonData;
    }

    public DealerTipStatusData getDealerTipStatusData() {
        return dealerTipStatusData;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public boolean isChatButtonHidden() {
        return chatButtonHidden;
    }

    public ArrayList<ChatData> getChatHistory() {
        return chatHistory;
    }

    public void addChatToHistory(ChatData chatData) {
        chatHistory.add(chatData);
    }

    public int getEmoticonCount() {
        return tableInformation.getEmoticonCount();
    }

    public long getGlobalEmoticonTimestamp() {
        return globalEmoticonTimestamp;
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        this.globalEmoticonTimestamp = globalEmoticonTimestamp;
    }

    public long getMyEmoticonTimestamp() {
        return myEmoticonTimestamp;
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        this.myEmoticonTimestamp = myEmoticonTimestamp;
    }

    /**
     * When the id is not found, getPlayer returns null and indexOf(null) finds the first empty
     * slot, so a new player refills it. For example, [A, null, B] plus C becomes [A, C, B]. Only
     * when no slot is empty is the player appended. A known id is replaced in place.
     */
    public void putPlayer(PlayerData player) {
        List<PlayerData> players = tableInformation.getPlayers();
        if (players == null) {
            players = new ArrayList<>();
            tableInformation.setPlayers(players);
        }
        int index = players.indexOf(getPlayer(player.getId()));
        if (index < 0) {
            players.add(player);
        } else {
            players.set(index, player);
        }
        if (player.getId() == myId) {
            tableSummariesData.setImSitOnTheTable(true);
        }
    }

    /**
     * The slot is set to null rather than removed, so the other players keep their positions. The
     * seated flag is cleared for myId even when no such player is found.
     */
    public void removePlayer(int playerId) {
        PlayerData player = getPlayer(playerId);
        if (player != null) {
            tableInformation.getPlayers().set(tableInformation.getPlayers().indexOf(player), null);
        }
        if (playerId == myId) {
            tableSummariesData.setImSitOnTheTable(false);
        }
    }

    /**
     * Clears per-hand state (folds, bids, hole cards, board, pots and jackpot) but keeps balances
     * and seats.
     */
    public void handStart(HandStartData handStartData) {
        chatButtonHidden = false;
        jackpotWonData = null;
        tableInformation.setHandNumber(handStartData.getHandNumber());
        tableInformation.setCardsShared(null);
        tableInformation.setPotDetail(null);
        forEachPlayer(player -> {
            player.setHasFold(false);
            player.setMoneyBid(0);
            player.setCardDatas(null);
        });
    }

    public void handEnd() {
        chatButtonHidden = false;
        tableInformation.setCurrentPlayerTurn(0);
    }

    // My all in (no balance left) hides the chat until the hand ends.
    public void playerBid(PlayerBidActionData bid) {
        updatePlayer(bid.getPlayerId(), player -> {
            player.setMoneyBid(bid.getMoneyBet());
            player.setBalance(bid.getPlayerBalance());
        });
        if (bid.getPlayerId() == myId && bid.getPlayerBalance() == 0) {
            chatButtonHidden = true;
        }
    }

    /**
     * Does nothing for an id that is not seated.
     */
    public void updatePlayer(int playerId, Consumer<PlayerData> update) {
        PlayerData player = getPlayer(playerId);
        if (player != null) {
            update.accept(player);
        }
    }

    private void forEachPlayer(Consumer<PlayerData> action) {
        if (tableInformation.getPlayers() != null) {
            tableInformation.getPlayers().stream().filter(Objects::nonNull).forEach(action);
        }
    }

    /**
     * Pots are replaced only when the message carries them. New shared cards are appended to a
     * copy of the board, so 3 cards plus 1 gives 4. Bids go back to 0, which leaves only the pots
     * in the view's total.
     */
    public void gameStatusChanged(GameStatusChangedData data) {
        tableInformation.setStatus(data.getGameStatus().getValue());
        if (data.getPotDetail() != null) {
            tableInformation.setPotDetail(data.getPotDetail());
        }
        if (data.getCardsShared() != null) {
            List<CardData> board = new ArrayList<>();
            if (tableInformation.getCardsShared() != null) {
                board.addAll(tableInformation.getCardsShared());
            }
            board.addAll(data.getCardsShared());
            tableInformation.setCardsShared(board);
        }
        forEachPlayer(player -> player.setMoneyBid(0));
    }

    /**
     * imageUrl can only be read; it stays null unless set by field access from outside.
     */
    public static class DealerTipStatusData {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
