/*
 * Keeps each table's TableData in step with server table events and forwards them to the table
 * screen. handleAction first lets DefaultController handle the message, then looks up the table by
 * id, applies the event to the stored TableData, and only then notifies TableCallback listeners,
 * and only for the active table. Background tables therefore just update their data, apart from a
 * turn notification for the local user. A turn timer runs on the active table's turns and stops
 * when the current player acts, the hand ends or the game status changes. Local messages switch
 * the active table, leave a table and relay timer ticks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.*;
import com.melsaro.mobilepoker.communication.local.messages.request.*;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.*;
import com.melsaro.mobilepoker.communication.server.messages.requests.LeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.*;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.ServerMessageType;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.UpdatePlayerTimeController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.data.*;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.function.Consumer;

public class TableController extends DefaultController<TableCallback> {
    private final PokerData pokerData;
    /**
     * Used only to send leave-table requests to the server.
     */
    private final MessageSender<MessageRequest> messageSender;
    /**
     * Routes local requests: turn notifications for background tables and stopping a hand replay.
     */
    private final LocalMessageHandler localMessageHandler;
    /**
     * Created lazily on the active table's first turn, on the main looper; stopPlayerTime
     * therefore checks for null.
     */
    private UpdatePlayerTimeController updatePlayerTimeController;
    /**
     * Last positive table id that was switched to. After the active table is left, this id becomes
     * active if its data still exists, otherwise the active id becomes 0.
     */
    private int lastTableId;

    public TableController(PokerData pokerData, MessageSender<MessageRequest> messageSender, LocalMessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
        this.localMessageHandler = localMessageHandler;
    }

    /**
     * Builds a fresh card layout from the table's variant and the user's preferences. Enlarging
     * and sorting depend on the variant, and the sort type comes from PokerData. Hold'em cards sit
     * side by side only when the setting is on and the variant is hold'em. Because a new config is
     * built on each call, a VARIANT_CHANGE affects the events that follow it.
     */
    public static CardConfig getCardConfig(PokerData pokerData, TableData tableData) {
        int variant = tableData.getVariant();
        CardConfig cardConfig = new CardConfig()
                .setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant));
        cardConfig.setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant));
        return cardConfig;
    }

    /**
     * Returns true for message types handled below; otherwise it returns whatever
     * DefaultController returned. Unknown types and tables with no stored data keep the superclass
     * result.
     */
    @Override
    public boolean handleAction(int msgType, ServerMessageData event) {
        // The superclass runs first for every message, including those this controller then
        // ignores.
        boolean handled = super.handleAction(msgType, event);
        ServerMessageType type = ServerMessageType.getByValue(msgType);
        int tableId = event.getIdTable();
        // Events for tables with no stored data are dropped here rather than creating state.
        TableData table = pokerData.getTableData(tableId);
        if (type == null || table == null) {
            return handled;
        }
        // Refreshed on every event, so the getMyId comparisons below use the current member
        // profile id.
        table.setMyId(pokerData.getMemberProfile().getId());
        // Computed once, before the switch, from the variant as it stands before this event.
        CardConfig cards = getCardConfig(pokerData, table);
        switch (type) {
            case INFO_TABLE:
                TableInformationData information = TableInformationData.getInstance(event);
                // The information is stamped with the event's table id before it is stored.
                information.setId(tableId);
                table.setTableInformation(information);
                dispatch(tableId, c -> c.tableInformation(table, cards, null));
                break;
            case INFO_CURRENCY:
                CurrencyData currencyData = InfoCurrencyData.getInstance(event).getCurrencyData();
                // Marks the currency as tournament for tournament tables and for replays of
                // tournament hands. Nothing is dispatched; the currency is only stored for later
                // use, such as in onJackpotWon.
                currencyData.setTournament(table.isTournament() || table.isHandReplayOfTournament());
                table.setCurrencyData(currencyData);
                break;
            case HAND_START:
                table.handStart(HandStartData.getInstance(event));
                dispatch(tableId, c -> c.handStart(table));
                break;
            case HAND_END:
                // The timer stops before the table's hand state is reset.
                stopPlayerTime(tableId);
                table.handEnd();
                dispatch(tableId, c -> c.handEnd(table));
                break;
            case PLAYER_TURN:
                PlayerTurnChangeData turn = PlayerTurnChangeData.getInstance(event);
                table.getTableInformation().setCurrentPlayerTurn(turn.getIdPlayer());
                // The timer runs only for the active table; on background tables a turn just
                // records who is to act.
                if (tableId == pokerData.getActiveTableId()) {
                    startPlayerTime(tableId, turn);
                }
                // The table's screen registers its callback only while it is started.
                boolean shown = tableId == pokerData.getActiveTableId() && dispatchData(c -> c.playerTurnChange(table, turn));
                // If the turn was not shown (the table is not active, or dispatchData returned
                // false) and it is the local user's turn, a local notification naming the table is
                // raised instead. Example: with table 5 active, a turn for me on table 7 gives
                // shown false and a notification.
                if (!shown && turn.getIdPlayer() == table.getMyId()) {
                    localMessageHandler.handleMessage(LocalNotificationPlayerTurnRequest.create(tableId, table.getTableSummariesData().getName()));
                }
                break;
            case PLAYER_BID:
                PlayerBidActionData bid = PlayerBidActionData.getInstance(event);
                // playerActed runs before the bid is applied, so the timer stops only if the
                // bidder held the recorded turn.
                playerActed(table, bid.getPlayerId());
                table.playerBid(bid);
                dispatch(tableId, c -> c.playerBidAction(table, bid, PlayerBidAction.getByValue(bid.getAction())));
                break;
            case PLAYER_CHECK:
                PlayerBidActionData check = PlayerBidActionData.getInstance(event);
                playerActed(table, check.getPlayerId());
                // A check changes nothing stored but the player's balance.
                table.updatePlayer(check.getPlayerId(), p -> p.setBalance(check.getPlayerBalance()));
                dispatch(tableId, c -> c.playerBidCheck(table, check));
                break;
            case PLAYER_FOLD:
                int foldId = PlayerBidActionData.getInstance(event).getPlayerId();
                playerActed(table, foldId);
                // Folding only flags the player; the cards stay in the stored data.
                table.updatePlayer(foldId, p -> p.setHasFold(true));
                dispatch(tableId, c -> c.playerFold(foldId));
                break;
            case HIDDEN_CARDS:
                PlayerData hidden = PlayerData.getInstance(event);
                // Stores the hidden cards on the player; clearOldCards is true only for the local
                // user's own cards.
                table.updatePlayer(hidden.getId(), p -> p.setCardDatas(hidden.getCardDatas()));
                dispatch(tableId, c -> c.sendCardHidden(hidden.getCardDatas(), hidden.getId(), cards, hidden.getId() == table.getMyId()));
                break;
            case COMMUNITY_CARDS:
                CommunityCardsData community = CommunityCardsData.getInstance(event);
                table.getTableInformation().setCardsShared(community.getCardsShared());
                dispatch(tableId, c -> c.communityCards(community));
                break;
            case GAME_STATUS_CHANGED:
                GameStatusChangedData status = GameStatusChangedData.getInstance(event);
                // A status change stops the timer before it is applied. Listeners then get
                // gameStatusChanged followed by moveToPot within the same dispatch.
                stopPlayerTime(tableId);
                table.gameStatusChanged(status);
                dispatch(tableId, c -> {
                    c.gameStatusChanged(table, status);
                    c.moveToPot(table);
                });
                break;
            case POT:
                // Changes no stored data. PotData is parsed inside the lambda, so it is parsed
                // only when the event is dispatched.
                dispatch(tableId, c -> c.displayWinner(table, PotData.getInstance(event), cards));
                break;
            case WINNER:
                WinnerData winner = WinnerData.getInstance(event);
                table.updatePlayer(winner.getIdPlayer(), p -> p.setBalance(winner.getBalance()));
                dispatch(tableId, c -> c.winnerData(table, winner));
                break;
            case SPLIT_POT:
                // Only the pot detail is taken from a freshly parsed TableInformationData; the
                // rest of the stored table information is kept.
                table.getTableInformation().setPotDetail(TableInformationData.getInstance(event).getPotDetail());
                dispatch(tableId, c -> c.splitPot(table));
                break;
            case RETURN_BACK_MONEY:
                ReturnBackMoneyData returned = ReturnBackMoneyData.getInstance(event);
                table.updatePlayer(returned.getIdPlayer(), p -> p.setBalance(returned.getPlayerBalance()));
                dispatch(tableId, c -> c.returnBackMoney(table, returned));
                break;
            case PLAYER_BUY_CHIPS:
                PlayerBuyChipsData bought = PlayerBuyChipsData.getInstance(event);
                // Buying chips adds to the stored balance rather than replacing it: a balance of
                // 100 plus 50 chips gives 150.
                table.updatePlayer(bought.getPlayerId(), p -> p.setBalance(p.getBalance() + bought.getChips()));
                dispatch(tableId, c -> c.playerBuyChips(table, bought));
                break;
            case REVEAL_CARD:
                RevealCardData reveal = RevealCardData.getInstance(event);
                table.updatePlayer(reveal.getIdPlayer(), p -> p.setCardDatas(reveal.getCardDatas()));
                dispatch(tableId, c -> c.revealCard(reveal, cards));
                break;
            case CARD_DISCARD:
                dispatch(tableId, c -> c.cardDiscard(CardDiscardData.getInstance(event)));
                break;
            case PLAYER_STATUS:
                PlayerStatusData playerStatus = PlayerStatusData.getInstance(event);
                table.updatePlayer(playerStatus.getIdPlayer(), p -> p.setStatus(playerStatus.getStatus()));
                // The player is read after the status update, so the callback sees the new status.
                dispatch(tableId, c -> c.playerStatus(table, playerStatus, table.getPlayer(playerStatus.getIdPlayer()), cards, null));
                break;
            case SEAT_TAKEN:
                PlayerData seated = PlayerData.getInstance(event);
                table.putPlayer(seated);
                // refreshTable is true when the local user took the seat.
                dispatch(tableId, c -> c.playerTakeSeat(table, seated, seated.getId() == table.getMyId(), cards, null));
                break;
            case PLAYER_LEFT:
                int leftId = PlayerData.getInstance(event).getId();
                table.removePlayer(leftId);
                // The player has already been removed from the table data, and isLeavePending is
                // false for a leave reported by the server.
                dispatch(tableId, c -> c.playerLeave(table, leftId, false, cards, null));
                break;
            case DEALER:
                dispatch(tableId, c -> c.setDealer(PlayerData.getInstance(event).getId()));
                break;
            case BOUNTY_WON:
                dispatch(tableId, c -> c.bountyAwarded(table, BountyRingData.getInstance(event), cards, null));
                break;
            case BOUNTY_COLLECTED:
                dispatch(tableId, c -> c.bountyCollected(table, BountyRingData.getInstance(event), cards, null));
                break;
            case JACKPOT_WON:
                table.setJackpotWonData(JackpotWonData.getInstance(event));
                // The jackpot is read back from the table, and the currency stored by
                // INFO_CURRENCY is passed with it.
                dispatch(tableId, c -> c.onJackpotWon(table.getJackpotWonData(), table.getCurrencyData(), tableId));
                break;
            case PLAYER_CALL_TIME:
                PlayerCallTimeData callTime = PlayerCallTimeData.getInstance(event);
                table.updatePlayer(callTime.getPlayerId(), p -> p.setPlayerCallTimeData(callTime));
                dispatch(tableId, c -> c.playersCallTimeStatusChanged(table));
                break;
            case TABLE_PAUSE:
                // breakEndIn is read as seconds and turned into an absolute end time in
                // milliseconds: 90 at now = 1,000,000 ms gives 1,090,000. Jackson's path yields 0
                // for a missing field, so the break then ends now.
                long breakEnd = System.currentTimeMillis() + event.getData().path("breakEndIn").asLong() * 1000L;
                dispatch(tableId, c -> c.gamePause(breakEnd, tableId, false, false));
                break;
            case ROCK:
                PlayerData rock = PlayerData.getInstance(event);
                table.updatePlayer(rock.getId(), p -> p.setRock(rock.isRock()));
                dispatch(tableId, c -> c.rockPlayer(table));
                break;
            case MUTE:
                PlayerData mute = PlayerData.getInstance(event);
                table.updatePlayer(mute.getId(), p -> p.setMuted(mute.isMuted()));
                // Passes the event's PlayerData, not the stored player, to muteUnmute.
                dispatch(tableId, c -> c.muteUnmute(mute));
                break;
            case VARIANT_CHANGE:
                // The new variant shapes later card configs; Jackson reads a missing variant field
                // as 0.
                table.setVariant(event.getData().path("variant").asInt());
                dispatch(tableId, c -> c.announceChangingVariant(table));
                break;
            default:
                // Types with no case here keep the superclass result; every handled case falls
                // through to return true.
                return handled;
        }
        return true;
    }

    /**
     * Makes a table active, creating its data from its summary if needed through
     * getTableDataForce, and redraws it when currency data is already stored. Ids of 0 or below
     * become active but are not remembered in lastTableId. dispatchData is called directly because
     * the table has just become active.
     */
    @Override
    protected void handleSwitchTable(LocalSwitchTableData data) {
        int tableId = data.getTableId();
        TableData table = pokerData.getTableDataForce(tableId, pokerData.getTableSummaries(tableId));
        pokerData.setActiveTableId(tableId);
        if (tableId > 0) {
            lastTableId = tableId;
        }
        // Redraws only once currency data is stored for the table.
        if (table.getCurrencyData() != null) {
            dispatchData(c -> c.tableInformation(table, getCardConfig(pokerData, table), null));
        }
    }

    /**
     * For id -11 the hand replay is stopped locally; every other id sends a LeaveTableRequest to
     * the server. The table's local state is then dropped, and the listeners are told.
     */
    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        int tableId = data.getTableId();
        if (tableId == -11) {
            localMessageHandler.handleMessage(LocalHandReplayRequest.stop());
        } else {
            messageSender.sendMessage(LeaveTableRequest.create(tableId));
        }
        // Order matters: the timer is stopped while the table may still be the active one, because
        // stopPlayerTime checks the active id, and only then is its data removed and the active id
        // moved.
        stopPlayerTime(tableId);
        pokerData.removeTable(tableId);
        // Falls back to lastTableId only if that table still has data, otherwise 0. Example:
        // active 7 and last 5 with data, leaving 7 gives active 5; leaving 5 while it is also the
        // last table gives 0, since its data was just removed.
        if (pokerData.getActiveTableId() == tableId) {
            pokerData.setActiveTableId(pokerData.getTableData(lastTableId) != null ? lastTableId : 0);
        }
        // tableLeft is sent for every leave, after the active id has changed.
        dispatchData(c -> c.tableLeft(tableId));
    }

    /**
     * Timer ticks are forwarded only for the active table.
     */
    @Override
    protected void handleUpdatePlayerTime(LocalUpdatePlayerTimeData data) {
        dispatch(data.getTableId(), c -> c.updatePlayerTime(data));
    }

    /**
     * Gates table events on the active table, so background tables get state updates but no
     * callbacks.
     */
    private void dispatch(int tableId, Consumer<TableCallback> action) {
        if (tableId == pokerData.getActiveTableId()) {
            dispatchData(action);
        }
    }

    /**
     * Uses the time-bank overload when the turn carries a positive time bank, otherwise the
     * overload with the flag set to false.
     */
    private void startPlayerTime(int tableId, PlayerTurnChangeData turn) {
        if (updatePlayerTimeController == null) {
            updatePlayerTimeController = new UpdatePlayerTimeController(new Handler(Looper.getMainLooper()), pokerData.getSettingsData());
        }
        if (turn.getTimeBank() > 0) {
            updatePlayerTimeController.start(tableId, turn.getIdPlayer(), turn.getTimeBank());
        } else {
            updatePlayerTimeController.start(tableId, turn.getIdPlayer(), false);
        }
    }

    /**
     * Stops the timer only when the acting player holds the recorded turn; an action by another
     * player leaves it running.
     */
    private void playerActed(TableData table, int playerId) {
        if (playerId == table.getTableInformation().getCurrentPlayerTurn()) {
            stopPlayerTime(table.getTableInformation().getId());
        }
    }

    /**
     * Does nothing before the first active turn has created the timer, and nothing for tables
     * other than the active one.
     */
    private void stopPlayerTime(int tableId) {
        if (updatePlayerTimeController != null && tableId == pokerData.getActiveTableId()) {
            updatePlayerTimeController.stop();
        }
    }
}
