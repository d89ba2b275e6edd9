/*
 * Drives the poker table screen. It binds ten seat views and the shared card/pot, pause, dealer,
 * jackpot, bounty and info widgets from the activity layout, then turns table events into updates
 * on them. Event methods find the affected seat in one of two ways: by player id, scanning the ten
 * views, or by seat position through ChairsController, which maps a position and table id to an
 * index in the view list. tableInformation is the full rebuild: it resets everything, sets up
 * chairs and listeners and re-parses every player, while the other methods make smaller changes.
 * init must run first, since it fills the view list and creates the main-thread handler. The Null
 * subclass turns many of these calls into no-ops.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerInfoRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerShowFoldedCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.jackpot.JackpotViewController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.customViews.TableCardsAndPotsView;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.table.customViews.TwoStateTable;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Controller instance to handle the changes in the table
 */
public abstract class TableViewController {

    /**
     * Milliseconds used twice by the touch listener: as the delay before asking to show the local
     * player's folded cards, and as the cutoff below which a press is replayed as a click. A 120
     * ms tap never sends the show request, while a 500 ms hold sends it at 300 ms and is not
     * treated as a click.
     */
    private static final long LONG_CLICK_THRESHOLD = 300;

    /**
     * Table background view, protected so subclasses can reach it; enableTip2Strip switches its
     * tip strip on or off.
     */
    protected TwoStateTable tableImage;
    /**
     * Holds the community cards and pot chips. Its chips pot container is where moveToPot sends
     * chips and where handlePot takes a pot's chips from.
     */
    private TableCardsAndPotsView tableCardsAndPotsView;

    private TablePauseView tablePausedView;

    /**
     * The ten seat views in layout order, tablePlayerView1 to tablePlayerView10. ChairsController
     * results are indices into this list, so the order of the add calls in init decides which view
     * a chair maps to.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();
    /**
     * Player id to note text. updatePlayerNotes replaces it as a whole and parsePlayerData reads
     * it. It stays null until notes arrive.
     */
    private HashMap<Integer, String> notes;
    private StockActivity stockActivity;

    /**
     * Maps a seat position plus table id to an index in playerViews. setupChairs in
     * tableInformation runs before any position lookup made by that rebuild.
     */
    private final ChairsController chairsController = new ChairsController();
    private final HandWonController handWonController = new HandWonController();
    private final DrawingGameController drawingGameController = new DrawingGameController();
    private final TableBountyViewController tableBountyViewController = new TableBountyViewController();
    private final JackpotViewController jackpotViewController = new JackpotViewController();
    private final TableInfoController tableInfoController = new TableInfoController();

    /**
     * Created on the main looper at the end of init. Only scheduleShowingFoldedCards posts to it,
     * so the touch listener can clear all of its callbacks at once without touching other work.
     */
    private Handler handler;

    /**
     * May be absent from the layout, so every use is null-checked; dealerText is shown and hidden
     * together with it.
     */
    private ImageView tableDealerView;
    private PokerTextView dealerText;

    /**
     * Looks up and wires every view from the activity layout. It must be the first call, because
     * the other methods read the fields and the list it fills.
     */
    public void init(StockActivity activity, ScreenOrientation screenOrientation) {
        stockActivity = activity;
        // The cards-and-pots view is made visible and given its pot container and total-pot view
        // before anything draws into it.
        tableCardsAndPotsView = (TableCardsAndPotsView) activity.findViewById(R.id.cardContainer);
        AndroidUtil.showView(tableCardsAndPotsView);
        tablePausedView = (TablePauseView) activity.findViewById(R.id.table_pause);

        tableCardsAndPotsView.setChipsPotContainer((ViewGroup) activity.findViewById(R.id.tableBalanceContainer));
        tableCardsAndPotsView.setTotalPot(activity.findViewById(R.id.tableTotalPotContainer));
        // Each sub-controller binds its own views from the same activity before the table image is
        // set up.
        handWonController.init(activity);
        tableInfoController.init(activity);
        drawingGameController.init(activity);
        tableBountyViewController.init(activity);
        jackpotViewController.init(activity);
        tableImage = (TwoStateTable) activity.findViewById(R.id.tableImage);
        tableDealerView = (ImageView) activity.findViewById(R.id.tableDealerView);
        dealerText = (PokerTextView) activity.findViewById(R.id.dealerText);
        // The subclass hook sets the background first. setImage then receives the activity's own
        // orientation, not the screenOrientation argument.
        setTableBackgroundImage(activity);
        tableImage.setImage(activity.getScreenOrientation());
        AndroidUtil.showView(tableImage);

        // Each seat gets its chips stack, its emoticon slot, a hand-strength layout and a cards
        // controller: the portrait controller when the orientation is regular portrait, the
        // default one otherwise. Seat view 1 is the only one not given a hand-strength layout.
        PlayerView playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView1);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView1));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer1));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView2);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView2));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer2));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength2));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView3);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView3));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer3));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength3));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView4);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView4));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer4));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength4));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView5);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView5));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer5));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength5));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView6);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView6));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer6));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength6));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView7);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView7));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer7));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength7));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView8);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView8));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer8));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength8));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView9);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView9));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer9));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength9));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);
        playerView = (PlayerView) activity.findViewById(R.id.tablePlayerView10);
        playerView.setChipsView((ChipsView) activity.findViewById(R.id.tableChipsView10));
        playerView.setEmoticonLayout((ImageView) activity.findViewById(R.id.emoticonLayoutPlayer10));
        playerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength10));
        playerView.setCardsController(screenOrientation.isRegularPortrait() ? new PortraitCardsController() : new CardsController());
        playerViews.add(playerView);

        // Bound to the main looper so that delayed folded-card requests run on the UI thread.
        handler = new Handler(activity.getMainLooper());
    }

    /**
     * Clears the jackpot display; resetViews does the same during a full rebuild.
     */
    public void jackpotResetState() {
        jackpotViewController.resetState();
    }

    /**
     * Turns a seat position into a view through the chair mapping. The index getChair returns must
     * fall within the ten views, or the list lookup throws IndexOutOfBoundsException.
     */
    PlayerView getPlayerViewByPosition(int position, int tableId) {
        return playerViews.get(chairsController.getChair(position, tableId));
    }

    /**
     * Blanks and hides every seat, then clears all table-level widgets. A view left invisible here
     * stays hidden unless a later step shows it, as tableInformation does chair by chair.
     */
    private void resetViews() {
        for (PlayerView view : playerViews) {
            view.resetData();
            view.setVisibility(View.INVISIBLE);
        }

        drawingGameController.resetMyCards(stockActivity);
        tableBountyViewController.resetState();
        handWonController.resetState();
        tableInfoController.resetState();
        tableCardsAndPotsView.resetData();
        tablePausedView.resetData();
        jackpotViewController.resetState();
    }

    /**
     * Animates the bounty won onto the player's chips, then redraws the bounties and that player's
     * seat. Nothing happens if either the seat view or the player record is missing.
     */
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String note) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData player = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerView != null && player != null) {
            tableBountyViewController.animateBountyWon(playerView.getChipsView(), bountyRingData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(player, tableData, cardConfig, note);
        }
    }

    /**
     * Same flow as bountyAwarded, but plays the collected animation instead of the won one.
     */
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String note) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData player = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerView != null && player != null) {
            tableBountyViewController.animateBountyCollected(playerView.getChipsView(), bountyRingData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(player, tableData, cardConfig, note);
        }
    }

    /**
     * Full rebuild from the table snapshot, in this order: reset, chair layout, listeners, tip
     * strip, every player, seat visibility, current turn, cards and pots, bounties, tournament
     * pause, info, drawing round, jackpot and call time. playerLeave uses it when the local player
     * leaves, and playerTakeSeat uses it when asked to refresh.
     */
    public void tableInformation(TableData tableData, CardConfig cardConfig, String note) {
        resetViews();
        TableInformationData tableInformationData = tableData.getTableInformation();
        TableSummariesData tableSummariesData = tableData.getTableSummariesData();
        // If either the information or the summaries is missing, the table stays in the blank
        // state resetViews produced.
        if (tableInformationData == null || tableSummariesData == null) {
            return;
        }

        // Chairs must exist before parsePlayerData maps ranks to views below. The rotation factor
        // takes the local player's rank when they are seated and 0 otherwise.
        chairsController.setupChairs(tableSummariesData.getMaxSeatsPerTable());
        PlayerData myData = tableData.getMyData();
        if (myData != null) {
            chairsController.setScaleRotationFactor(myData.getRank());
        } else {
            chairsController.setScaleRotationFactor(0);
        }

        // The listeners capture this tableData object, and they are attached again on every full
        // rebuild.
        addPlayersListener(tableData);

        // Also captures myData, so a spectator's tap on the dealer does nothing until the next
        // rebuild passes non-null data.
        enableTip2Strip(tableData, myData);

        // Null entries in the player list are skipped.
        List<PlayerData> players = tableInformationData.getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player == null) {
                    continue;
                }
                parsePlayerData(player, tableData, cardConfig, note);
            }
        }

        // Only chair indices 0 to getNumberOfChairs()-1 are touched. If that count is 6, six views
        // are set and the other four keep the INVISIBLE state from resetViews. When the local
        // player is seated, or in tournaments and replays, empty seats follow the show-empty-seat
        // preference. A spectator at a cash table sees every chair view made visible.
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = playerViews.get(chairsController.getChair(i, tableInformationData.getId()));
            // Stores the chair index on the view; the seat-taking click sends it back as the
            // requested position.
            playerView.setPosition(i);

            if (myData != null || tableData.isTournament() || tableData.isHandReplay()) {
                // A negative player id marks an empty chair in this check.
                if (playerView.getPlayerId() < 0) {
                    if (!PokerUtil.getShowEmptySeatStatus(playerView.getContext())) {
                        playerView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        playerView.showEmptySeat();
                        playerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    playerView.setVisibility(View.VISIBLE);
                }
            } else {
                playerView.setVisibility(View.VISIBLE);
            }
        }
        // Highlights the player whose turn it is. isMe compares ids with the local player's data
        // and is false when they are not seated.
        final PlayerData currentPlayerTurn = tableData.getPlayer(tableInformationData.getCurrentPlayerTurn());
        final boolean isMe = currentPlayerTurn != null && tableData.getMyData() != null
                && currentPlayerTurn.getId() == tableData.getMyData().getId();
        currentPlayerTurn(currentPlayerTurn, tableData.isHandReplay(), tableData.isTournament(), isMe);


        tableCardsAndPotsView.parseTableInformationData(tableData, tableInformationData);
        tableBountyViewController.parseBounty(tableData);

        if (tableData.isTournament()) {
            // Tournament tables carry TournamentSummaries, so the cast is made only on this
            // branch.
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();

            long breakEndTimestamp = tournamentSummaries.getBreakEndTimestamp();
            // A zero timestamp means none was stored yet. It is derived from the relative seconds
            // and saved back, so later rebuilds reuse the same end time instead of pushing it
            // forward. For example, breakEndIn 90 gives now plus 90000 ms.
            if (breakEndTimestamp == 0) {
                breakEndTimestamp = System.currentTimeMillis() + tournamentSummaries.getBreakEndIn() * 1000L;
            }
            tournamentSummaries.setBreakEndTimestamp(breakEndTimestamp);

            // A start time still in the future marks a tournament that has not begun.
            boolean hasNotStarted = tournamentSummaries.getGameStartTimestamp() > System.currentTimeMillis();
            // The pause view receives the absolute break end, this table's id, false for the
            // hand-left flag, and the not-started flag.
            gamePause(breakEndTimestamp, tableInformationData.getId(), false, hasNotStarted);
        }
        updateTableInfoData(tableData);
        drawingGameController.updateRoundNameAndVisibility(tableData);

        // A jackpot win already present in the snapshot is shown again, with the last argument
        // false, unlike onJackpotWon, which passes true.
        final JackpotWonData jackpotWonData = tableData.getJackpotWonData();
        if (jackpotWonData != null) {
            jackpotViewController.onJackpotWon(jackpotWonData, tableData.getCurrencyData(), tableData.getTableInformation().getId(), false);
        }

        // Call-time indicators are applied last, after all seats have been parsed.
        playersCallTimeStatusChanged(tableData);
    }

    /**
     * Shows the dealer and tip strip only when the table allows tips and the layout has a dealer
     * view. Otherwise the strip is disabled and any dealer widgets are set to GONE.
     */
    protected void enableTip2Strip(TableData tableData, PlayerData myData) {
        if (tableData.getTableSummariesData().canTip() && tableDealerView != null) {
            tableImage.setTip2StripEnabled(true);
            tableDealerView.setVisibility(View.VISIBLE);
            dealerText.setVisibility(View.VISIBLE);
            // The dealer image follows the tip-status URL stored on tableData.
            dealerTipStatus(tableData.getDealerTipStatusData().getImageUrl());

            // myData is the value passed at rebuild time, so the tip dialog opens only for a
            // seated local player.
            tableDealerView.setOnClickListener(v -> {
                if (myData == null) {
                    return;
                }
                stockActivity.showPokerDialog(DealerTipDialog.class);
            });
        } else {
            tableImage.setTip2StripEnabled(false);
            if (tableDealerView != null) {
                tableDealerView.setVisibility(View.GONE);
                dealerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subclasses choose the table background; init calls this before the table image is set.
     */
    protected abstract void setTableBackgroundImage(StockActivity activity);

    public void updateTableInfoData(TableData tableData) {
        tableInfoController.updateData(tableData);
    }

    public void setTableInfoVisibility(boolean isVisible) {
        tableInfoController.updateVisibility(isVisible);
    }

    public void announceChangingVariant(TableData tableData) {
        tableInfoController.announceChangingVariant(tableData);
    }

    /**
     * The seat is chosen by taking the player's rank as a chair position on the current table.
     */
    public void parsePlayerData(PlayerData playerData, TableData tableData, CardConfig cardConfig, String note) {
        PlayerView playerView = getPlayerViewByPosition(playerData.getRank(), tableData.getTableInformation().getId());
        parsePlayerData(playerView, playerData, tableData, cardConfig, note);
    }

    // re-sends the player's sorted cards as hidden cards
    public void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig) {
        // Passing true resets the drawing controller's card list and stores the new order before
        // the seat redraws those cards as hidden.
        sendCardHidden(playerData.getCardDatas(), playerData.getId(), cardConfig, true);
    }

    /**
     * Looks up the local note for this player and flags whether the seat is the local player's,
     * storing their cards for the card popup when it is. It then hands all of this, with the game
     * status and blind, to the view. A null player is ignored.
     */
    void parsePlayerData(PlayerView playerView, PlayerData playerData, TableData tableData, CardConfig cardConfig, String note) {
        if (playerData == null) {
            return;
        }

        // The note is null when no notes are loaded or this player has none.
        String playerNote = notes != null && notes.containsKey(playerData.getId()) ? notes.get(playerData.getId()) : null;

        final boolean isMe = tableData.getMyData() != null
                && tableData.getMyData().getId() == playerData.getId();

        if (isMe) {
            drawingGameController.setMyCards(playerData.getCardDatas());
        }

        // Game status is decoded from the table's raw status value each time a seat is parsed.
        final GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
        playerView.parsePlayerData(playerData, note, tableData.getCurrencyData(), playerNote,
                isMe, cardConfig, gameStatus, tableData.isTournament(), tableData.getTableSummariesData().getBlind());
    }

    /**
     * Marks the given player as acting; null means no one holds the turn and nothing changes.
     */
    private void currentPlayerTurn(PlayerData currentPlayerTurn, boolean isHandReplay, boolean isTournament, boolean isMe) {
        if (currentPlayerTurn == null) {
            return;
        }
        PlayerView playerView = getPlayerViewById(currentPlayerTurn.getId());
        if (playerView != null) {
            playerView.playerTurn(true, PlayerStatus.getByValue(currentPlayerTurn.getStatus()),
                    currentPlayerTurn.isHasFold(), isHandReplay, isTournament && currentPlayerTurn.getNbRebuy() > 0, isMe);
        }
    }

    /**
     * Shows the dealer marker only if that player currently has a seat view.
     */
    public void setDealer(int playerId) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setDealerViewVisible();
        }
    }

    /**
     * Clears the community cards and pots, refreshes bounty and jackpot info, then prepares each
     * occupied seat for a new hand. Every view re-enables chat bubbles, but views with no matching
     * player in tableData are skipped after that.
     */
    public void handStart(TableData tableData) {
        tableCardsAndPotsView.resetData();
        tableBountyViewController.parseBounty(tableData);
        tableInfoController.updateJackPot(tableData);
        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            final boolean isMe = tableData.getMyData() != null
                    && tableData.getMyData().getId() == playerData.getId();
            playerView.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(),
                    tableData.isTournament() && playerData.getNbRebuy() > 0, isMe);
        }
    }

    /**
     * Hides the hand-won banner and clears cards, pots and the local card popup. Each occupied
     * seat is then reset: its card-replaced count is updated without the replacing flag, hand
     * strength and straddle are hidden, and the same handStart call used for a new hand runs.
     */
    public void handEnd(TableData tableData) {
        handWonController.animateHandWonVisibility(false);
        tableCardsAndPotsView.resetData();
        drawingGameController.resetMyCards(stockActivity);
        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            final boolean isMe = tableData.getMyData() != null
                    && tableData.getMyData().getId() == playerData.getId();
            playerView.updateCardReplacedCount(playerData, false);
            playerView.hideHandStrength();
            playerView.hideStraddle();
            playerView.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(), tableData.isTournament()
                    && playerData.getNbRebuy() > 0, isMe);
        }
    }

    /**
     * Only a player who has a seat view gets the fold shown.
     */
    public void playerFold(int playerId) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.onFold();
        }
    }

    /**
     * Linear scan of the ten views, returning the first view holding the id. It returns null when
     * no seat shows that player, and the callers in this class check for that before using the
     * result.
     */
    PlayerView getPlayerViewById(int playerId) {
        for (PlayerView playerView : playerViews) {
            if (playerView.getPlayerId() == playerId) {
                return playerView;
            }
        }
        return null;
    }

    /**
     * Shows the bet and remaining balance on the bettor's seat, both formatted through the
     * currency data with the table blind. The total pot is refreshed even when no seat is found.
     */
    public void playerBidAction(TableData tableData, PlayerBidActionData playerBidActionData, PlayerBidAction playerBidAction) {
        PlayerView playerView = getPlayerViewById(playerBidActionData.getPlayerId());
        if (playerView != null) {
            playerView.playerBidAction(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getMoneyBet(),
                    tableData.getTableSummariesData().getBlind(), stockActivity),
                    tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getPlayerBalance(),
                            tableData.getTableSummariesData().getBlind(), stockActivity),
                    playerBidAction);
        }
        setTotalPot(tableData);
    }

    /**
     * Updates the balance and shows a check; unlike playerBidAction, it does not refresh the total
     * pot.
     */
    public void playerBidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        PlayerView playerView = getPlayerViewById(playerBidActionData.getPlayerId());
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getPlayerBalance(),
                    tableData.getTableSummariesData().getBlind(), stockActivity));
            playerView.onCheck();
        }
    }

    public void forceHideChatBubble() {
        for (PlayerView playerView : playerViews) {
            playerView.forceHideChatBubble();
        }
    }

    public void communityCards(CommunityCardsData communityCardsData) {
        tableCardsAndPotsView.setCards(communityCardsData.getCardsShared(),
                communityCardsData.getCardsFirstSeries(),
                communityCardsData.getCardsSecondSeries(), true);
    }

    /**
     * Adds new shared cards for the current hand number. It then clears the turn highlight on
     * every occupied seat by calling playerTurn with false, and updates each replaced-card count
     * using whether the new status is a card-replacing round.
     */
    public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData) {
        if (tableData == null) {
            return;
        }

        tableCardsAndPotsView.addSharedCards(gameStatusChangedData, tableData.getTableInformation().getHandNumber(), null);
        for (PlayerView playerView : playerViews) {
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            boolean isHandReplay = tableData.isHandReplay();
            final boolean isMe = tableData.getMyData() != null
                    && tableData.getMyData().getId() == playerData.getId();
            playerView.playerTurn(false, PlayerStatus.getByValue(playerData.getStatus()),
                    playerData.isHasFold(), isHandReplay, tableData.isTournament() && playerData.getNbRebuy() > 0, isMe);
            playerView.updateCardReplacedCount(playerData, gameStatusChangedData.getGameStatus().isCardReplacing());
        }

        drawingGameController.updateRoundNameAndVisibility(tableData);
    }

    /**
     * For each chair whose view holds a positive player id, slides its visible chip stack into the
     * pot container. Only after each slide ends does the view take its current bid and the table
     * pot get redrawn, so the pot grows after the movement. The progress bar is hidden on every
     * such seat, whether or not it animated.
     */
    public void moveToPot(TableData tableData) {
        int tableId = tableData.getTableInformation().getId();
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = getPlayerViewByPosition(i, tableId);
            if (playerView != null && playerView.getPlayerId() > 0) {
                if (playerView.getChipsView().getVisibility() == View.VISIBLE) {
                    playerView.getChipsView().setAnimationListener(
                            new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The player is read when the animation ends, so the bid
                                    // reflects tableData at that moment; a player gone by then
                                    // counts as a bid of 0.
                                    PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
                                    int moneyBid = 0;
                                    if (playerData != null) {
                                        moneyBid = (int) playerData.getMoneyBid();
                                    }
                                    playerView.setPot(moneyBid, tableData);
                                    // Runs once per animated seat, so with three stacks moving the
                                    // pot detail is redrawn three times.
                                    tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail()); // set pot after players move
                                }
                            }
                    );
                    // Chips fly to the pot container; the listener set just before handles what
                    // follows.
                    playerView.getChipsView().moveToViewAnimation(tableCardsAndPotsView.getChipsPotContainer());
                }
                playerView.hideProgressBar();
            }
        }
    }

    /**
     * Redraws the pots from the current pot detail without moving any chips.
     */
    public void splitPot(TableData tableData) {
        tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
    }

    /**
     * A refund shows up as an updated balance and a refreshed total pot; the total pot is
     * refreshed even if the seat is missing.
     */
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        PlayerView playerView = getPlayerViewById(returnBackMoneyData.getIdPlayer());
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(returnBackMoneyData.getPlayerBalance(),
                    tableData.getTableSummariesData().getBlind(), stockActivity));
        }
        setTotalPot(tableData);
    }

    /**
     * Walks the chairs and highlights only the view whose player id matches the new turn; every
     * other occupied seat is set to not acting. Chairs without a view or a player are skipped.
     */
    public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
        int tableId = tableData.getTableInformation().getId();
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = getPlayerViewByPosition(i, tableId);
            if (playerView == null) {
                continue;
            }
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData == null) {
                continue;
            }
            boolean isHandReplay = tableData.isHandReplay();
            final boolean isMe = tableData.getMyData() != null
                    && tableData.getMyData().getId() == playerData.getId();
            playerView.playerTurn(playerView.getPlayerId() == playerTurnChangeData.getIdPlayer(),
                    PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold(),
                    isHandReplay, tableData.isTournament() && playerData.getNbRebuy() > 0, isMe);
        }
    }

    /**
     * When the local player is the one leaving, the whole table is rebuilt. Otherwise the seat is
     * reset. For a pending leave or in a tournament, it is then shown empty or hidden by
     * preference. For an immediate cash-game leave, every chair view, the reset one included, is
     * made visible.
     */
    public void playerLeave(TableData tableData, int playerId, boolean isLeavePending, CardConfig cardConfig, String note) {
        if (tableData.getMyId() == playerId) {
            tableInformation(tableData, cardConfig, note);
            return;
        }
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.resetData();
            if (isLeavePending || tableData.isTournament()) {
                if (!PokerUtil.getShowEmptySeatStatus(playerView.getContext())) {
                    playerView.setVisibility(View.INVISIBLE);
                }
                else {
                    playerView.showEmptySeat();
                    playerView.setVisibility(View.VISIBLE);
                }
            }
        }

        int tableId = tableData.getTableInformation().getId();

        // Runs only for a cash-game leave that is not pending.
        if (!isLeavePending && !tableData.isTournament()) {
            for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
                playerView = playerViews.get(chairsController.getChair(i, tableId));
                playerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the bought chips on the seat, then sets its balance. A missing seat view ends the call
     * early.
     */
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        PlayerView playerView = getPlayerViewById(playerBuyChipsData.getPlayerId());
        if (playerView == null) {
            return;
        }
        playerView.playerBoughtChips(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBuyChipsData.getChips(),
                tableData.getTableSummariesData().getBlind(), stockActivity));
        PlayerData playerData = tableData.getPlayer(playerBuyChipsData.getPlayerId());
        if (playerData != null) {
            // The balance is read again from the player stored in tableData, not taken from the
            // buy message.
            updatePlayerMoneyOnTheTable(tableData, playerData.getId(), playerData.getBalance());
        }
    }

    /**
     * Puts the won amount on the winner's chip stack. The balance label changes only when that
     * stack's animation ends, so the stack and the balance do not update at the same moment.
     */
    public void winnerData(TableData tableData, WinnerData winnerData) {
        final PlayerView playerView = getPlayerViewById(winnerData.getIdPlayer());
        if (playerView == null) {
            return;
        }
        playerView.getChipsView().setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        String balanceValue = tableData.getCurrencyData().
                                getUserFriendlyValueWitRespectToTournament(winnerData.getBalance(),
                                        tableData.getTableSummariesData().getBlind(), stockActivity);
                        playerView.setPlayerBalance(balanceValue);
                    }
                }
        );
        String moneyWin = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin(),
                tableData.getTableSummariesData().getBlind(), stockActivity);
        playerView.getChipsView().setBalance(moneyWin);
    }

    /**
     * Order matters: handlePot redraws the pots and moves this pot's chips to the winners,
     * handlePlayers then shows hand strengths and cards, and only then does the hand-won banner
     * appear.
     */
    public void displayWinner(TableData tableData, PotData potData, CardConfig cardConfig) {
        handlePot(tableData, potData);
        handlePlayers(tableData, cardConfig, potData);
        handWonController.displayWinner(tableData, potData);
    }

    /**
     * For each seated player with a view, shows the hand-strength text when their result has a
     * known hand type and at least one card, then redraws their cards. Players in neither result
     * list still get their cards redrawn.
     */
    protected void handlePlayers(TableData tableData, CardConfig cardConfig, PotData potData) {
        TableInformationData data = tableData.getTableInformation();
        if (data.getPlayers() != null) {
            for (PlayerData playerData : data.getPlayers()) {
                if (playerData == null) {
                    continue;
                }
                PlayerView playerView = getPlayerViewById(playerData.getId());
                if (playerView == null) {
                    continue;
                }
                final boolean isMe = tableData.getMyData() != null
                        && tableData.getMyData().getId() == playerData.getId();
                PlayerHandResultData playerHandResultData = getPlayerResult(potData, playerData);
                if (playerHandResultData != null) {
                    HandType handType = HandType.getByValue(playerHandResultData.getHandResult());
                    if (handType != null && playerHandResultData.getCardDataList() != null
                            && playerHandResultData.getCardDataList().size() > 0) {
                        String handStrengthText = HandStrengthController.getHandTypeText(handType,
                                playerHandResultData.getCardDataList(), playerView.getContext());
                        playerView.displayHandStrength(handStrengthText);
                    }
                }
                playerView.parseCards(playerData, isMe, cardConfig);
            }
        }
    }

    /**
     * Searches winners before losers and returns the first entry with a matching id, or null when
     * the player is in neither list.
     */
    private PlayerHandResultData getPlayerResult(PotData potData, PlayerData playerData) {
        for (PlayerHandResultData result : potData.getWinnersResult()) {
            if (result.getIdPlayer() == playerData.getId()) {
                return result;
            }
        }

        for (PlayerHandResultData result : potData.getLosersResult()) {
            if (result.getIdPlayer() == playerData.getId()) {
                return result;
            }
        }

        return null;
    }

    /**
     * Redraws the pots, then uses the pot index as the child position in the pot container. When
     * that chip view exists, each winner with a seat gets the won amount and an animation starting
     * from it, and the pot view is then hidden.
     */
    private void handlePot(TableData tableData, PotData potData) {
        tableCardsAndPotsView.parseTableInformationData(tableData, tableData.getTableInformation());
        ViewGroup chipsPotContainer = tableCardsAndPotsView.getChipsPotContainer();
        int indexPot = potData.getIndexPot();
        // getChildAt returns null for an index outside the container, in which case the winner
        // animation is skipped but the pot is still zeroed below.
        ChipsView chipsView = (ChipsView) chipsPotContainer.getChildAt(indexPot);
        if (chipsView != null) {
            for (PlayerHandResultData data : potData.getWinnersResult()) {
                PlayerView winnerPlayerView = getPlayerViewById(data.getIdPlayer());
                if (winnerPlayerView == null) {
                    continue;
                }
                String moneyWin = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getMoneyWin(),
                        tableData.getTableSummariesData().getBlind(), stockActivity);
                winnerPlayerView.getChipsView().setBalance(moneyWin);
                winnerPlayerView.getChipsView().moveFromViewAnimation(chipsView);
            }
            chipsView.setVisibility(View.GONE);
        }
        // Zeroes the pot entry, both amount and amount including rake, so pot redraws that read
        // this detail see an empty pot. For example, indexPot 1 with two pot details clears the
        // second one, while a list with a single detail is left alone.
        if (tableData.getTableInformation().getPotDetail() != null && tableData.getTableInformation().getPotDetail().size() > indexPot) {
            tableData.getTableInformation().getPotDetail().get(indexPot).setAmount(0);
            tableData.getTableInformation().getPotDetail().get(indexPot).setAmountIncludingRake(0);
        }
    }

    /**
     * Forwards the timer update to the player's seat, if one is shown.
     */
    public void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTimeData) {
        PlayerView playerView = getPlayerViewById(localUpdatePlayerTimeData.getIdPlayer());
        if (playerView == null) {
            return;
        }
        playerView.updatePlayerTime(localUpdatePlayerTimeData);
    }

    public void gamePause(long timerCount, int tableId, boolean isHandLeft, boolean hasGameNotStarted) {
        tablePausedView.gamePause(timerCount, tableId, isHandLeft, hasGameNotStarted);
    }

    /**
     * Builds one click listener and one touch listener shared by all ten seats. Both cast the
     * touched view's tag to PlayerView to find the seat.
     */
    private void addPlayersListener(TableData tableData) {
        View.OnClickListener onClickListener = v -> {
            PlayerView playerView = (PlayerView) v.getTag();
            // Tapping the chat bubble opens the table chat instead of running any seat action.
            if (v.getId() == R.id.chat_text) {
                stockActivity.openDrawer(DrawerActor.TABLE_CHAT);
                return;
            }
            // On an occupied seat, a tap on the local player's own seat in a popup variant toggles
            // their cards. Every other tap asks for the player info panel, passing the note, note
            // colour, currency and table id.
            if (playerView.getPlayerId() > 0) {
                if (playerView.isMe() && shouldShowCardPopup(tableData)) {
                    drawingGameController.toggleMyCards(tableData.getPlayer(playerView.getPlayerId()));
                } else {
                    stockActivity.sendLocalMessage(LocalPlayerInfoRequest.create(playerView.isMe(),
                            tableData.getPlayer(playerView.getPlayerId()),
                            playerView.getNote(),
                            playerView.getNoteColorId(),
                            tableData.getCurrencyData(),
                            tableData.getTableInformation().getId()));
                }
            }

            // A seat request is sent only at cash tables outside replays, when the local player is
            // not already sitting and the view's id is -11. The chair position stored on the view
            // is sent as the target.
            if (tableData != null && !tableData.isTournament() && !tableData.isHandReplay() && playerView.getPlayerId() == -11 && !tableData.getTableSummariesData().isImSitOnTheTable()) {
                stockActivity.sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(), playerView.getPosition()));
            }
        };

        // Reacts only on the local player's own seat after they have folded; returning false
        // everywhere else leaves normal click handling alone.
        View.OnTouchListener onTouchListener = (v, event) -> {
            final PlayerView playerView = (PlayerView) v.getTag();
            if (playerView == null || !playerView.isMe()) {
                return false;
            }
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            // A player still in the hand gets the default touch handling.
            if (playerData == null || !playerData.isHasFold()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //sending a request for showing folded cards after 300 miliseconds
                scheduleShowingFoldedCards(playerData, tableData.getTableInformation().getId());

                // Returning true claims the gesture, so ACTION_UP reaches this listener.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //calculating the time interval between the press and touch release
                long pressDuration = event.getEventTime() - event.getDownTime();

                //removing the posted call
                handler.removeCallbacksAndMessages(null);
                //sending a request for hiding folded cards
                stockActivity.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(playerData, false, tableData.getTableInformation().getId()));

                //if the press duration was less than the threshold, it means the player attempted to click and not hold
                if (pressDuration < LONG_CLICK_THRESHOLD) {
                    // Consuming the down event stops the view's own click detection, so a short
                    // press is turned back into a click here.
                    v.performClick();
                }
            }
            return false;
        };
        // The same listener instances are used for every seat; the chat bubble shares the click
        // listener and is told apart by its view id.
        for (PlayerView playerView : playerViews) {
            playerView.setPlayerListener(onClickListener);
            playerView.setOnBubbleClickListener(onClickListener);
            playerView.setPlayerTouchListener(onTouchListener);
        }
    }

    /**
     * Posts the show request after LONG_CLICK_THRESHOLD ms; ACTION_UP removes it if the finger
     * lifts earlier.
     */
    private void scheduleShowingFoldedCards(PlayerData playerData, int tableId) {
        handler.postDelayed(() -> stockActivity.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(playerData, true, tableId)), LONG_CLICK_THRESHOLD);
    }

    /**
     * Redraws a seat's cards when its folded cards are shown or hidden.
     */
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean isGameInProgress) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.parseCards(playerData, cardConfig, isGameInProgress);
        }
    }

    // variants whose own cards are shown in a popup when the player taps their seat
    private boolean shouldShowCardPopup(TableData data) {
        // Compares the variant against four ids; any other variant falls back to the player info
        // panel.
        return data.getVariant() == 17 || data.getVariant() == 26 || data.getVariant() == 18
               || data.getVariant() == 19;
    }

    /**
     * Stores the notes map even when it is null, which clears the notes seen by later
     * parsePlayerData calls. Each seated view then gets its note, plus its colour when a colour
     * map is given. Seated players without a note and empty seats get a null note. A null colour
     * map leaves each view's colour id as it was.
     */
    public void updatePlayerNotes(LinkedHashMap<Integer, String> playerNotes, LinkedHashMap<Integer, String> playerColorNotes) {
        this.notes = playerNotes;
        if (playerNotes == null) {
            return;
        }

        for (PlayerView playerView : playerViews) {
            if (playerView.getPlayerId() > 0) {
                if (playerNotes.containsKey(playerView.getPlayerId())) {
                    if (playerColorNotes != null) {
                        // The colour is looked up by player id in the colour map and turned into a
                        // colour id through NoteColor.
                        playerView.setNoteColorId(NoteColor.getNoteColorByName(playerColorNotes.get(playerView.getPlayerId())).getId());
                    }
                    playerView.setNote(playerNotes.get(playerView.getPlayerId()));
                } else {
                    playerView.setNote(null);
                }
            } else {
                playerView.setNote(null);
            }
        }
    }

    /**
     * An empty or null URL keeps the current dealer image.
     */
    public void dealerTipStatus(String url) {
        if (!TextUtils.isEmpty(url) && tableDealerView != null) {
            ImageUtil.setImage(tableDealerView, url);
        }
    }

    /**
     * Formats the raw balance with the blind and shows it on the seat.
     */
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long playerBalance) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBalance,
                    tableData.getTableSummariesData().getBlind(), stockActivity));
        }
    }

    private void setTotalPot(TableData tableData) {
        tableCardsAndPotsView.setTotalPot(tableData, true);
    }

    /**
     * Plain text is shown only when hideText is false and the message has no emoticon. An
     * emoticon's text is shown even when hideText is true, while an image emoticon only makes the
     * emoticon slot visible. For example, hideText true with a text emoticon still shows its text
     * bubble.
     */
    public void chatMessageArrived(ChatData chatData, boolean hideText) {
        PlayerView playerView = getPlayerViewById(chatData.getPlayerId());
        if (playerView != null) {
            if (!hideText && chatData.getEmoticonInfo() == null) {
                playerView.setChatMessage(chatData.getMessageText());
            }
            if (chatData.getEmoticonInfo() != null) {
                if (chatData.getEmoticonInfo().isText()) {
                    playerView.setChatMessage(chatData.getEmoticonInfo().getText());
                } else {
                    displayEmoticon(playerView);
                }
            }
        }
    }

    private void displayEmoticon(PlayerView playerView) {
        playerView.setEmoticonVisible(true);
    }

    /**
     * Returns null when the sender has no seat on screen.
     */
    public ImageView getEmoticonImageView(ChatData chatData) {
        PlayerView playerView = getPlayerViewById(chatData.getPlayerId());
        if (playerView != null) {
            return playerView.getEmoticonImageView();
        }
        return null;
    }

    public void hideEmoticon(ChatData chatData) {
        PlayerView playerView = getPlayerViewById(chatData.getPlayerId());
        if (playerView != null) {
            playerView.setEmoticonVisible(false);
        }
    }

    /**
     * Refreshes rock status on every seated player that has a view; null entries are skipped.
     */
    public void rockPlayer(TableData tableData) {
        for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
            if (playerData != null) {
                PlayerView playerView = getPlayerViewById(playerData.getId());
                if (playerView != null) {
                    playerView.updateRockStatus(playerData);
                }
            }
        }
    }

    /**
     * With clearOldCards true, the local card popup list is replaced by cardDataList before the
     * seat shows the cards as hidden. With false, only the seat is updated.
     */
    public void sendCardHidden(List<CardData> cardDataList, int playerId, CardConfig cardConfig, boolean clearOldCards) {
        if (clearOldCards) {
            drawingGameController.resetMyCards(stockActivity);
            drawingGameController.setMyCards(cardDataList);
        }
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.onCardHidden(cardDataList, cardConfig);
        }
    }

    /**
     * Chat bubbles on all seats are hidden before the reveal is shown, but only when the revealing
     * player has a seat.
     */
    public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());
        if (playerView != null) {
            forceHideChatBubble();
            playerView.onRevealCard(revealCardData, cardConfig);
        }
    }

    public void cardDiscard(CardDiscardData cardDiscardData) {
        PlayerView playerView = getPlayerViewById(cardDiscardData.getIdPlayer());
        if (playerView != null) {
            playerView.onCardDiscard(cardDiscardData);
        }
    }

    /**
     * Stops the acting-player animation, then re-parses the given player into the seat found by
     * the status message's id. A null playerData only stops the animation, since parsePlayerData
     * ignores null.
     */
    public void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String note) {
        PlayerView playerView = getPlayerViewById(playerStatusData.getIdPlayer());
        if (playerView != null) {
            playerView.stopActivePlayerAnimation();
            parsePlayerData(playerView, playerData, tableData, cardConfig, note);
        }
    }

    /**
     * Draws the new player into the seat matching their rank. With refreshTable true, the full
     * rebuild then runs, which resets that seat and parses it again.
     */
    public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean refreshTable, CardConfig cardConfig, String note) {
        PlayerView playerView = this.getPlayerViewByPosition(playerData.getRank(), tableData.getTableInformation().getId());
        this.parsePlayerData(playerView, playerData, tableData, cardConfig, note);
        if (refreshTable) {
            this.tableInformation(tableData, cardConfig, note);
        }
    }

    public void discardSelectedCards(int start, int finish, boolean useAnimation) {
        drawingGameController.discardSelectedCards(stockActivity, start, finish, useAnimation);
    }

    /**
     * Ending a replay blanks the table the same way a rebuild begins.
     */
    public void onHandReplayStopped() {
        resetViews();
    }

    public void muteUnmute(PlayerData playerData) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.updateMutedIcon(playerData);
        }
    }

    /**
     * Live jackpot wins pass true, unlike the replay from tableInformation, which passes false.
     */
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        jackpotViewController.onJackpotWon(jackpotWonData, currencyData, tableId, true);
    }

    /**
     * Call-time states are not shown in tournaments. Each non-null player that has call-time data
     * updates the seat named by that data's own player id.
     */
    public void playersCallTimeStatusChanged(TableData tableData) {
        TableInformationData tableInformationData = tableData.getTableInformation();
        if (tableInformationData == null || tableData.isTournament()) {
            return;
        }
        List<PlayerData> players = tableInformationData.getPlayers();
        if (players == null) {
            return;
        }
        for (PlayerData playerData : players) {
            if (playerData == null) {
                continue;
            }
            PlayerCallTimeData playerCallTimeData = playerData.getPlayerCallTimeData();
            if (playerCallTimeData == null) {
                continue;
            }
            PlayerView playerView = getPlayerViewById(playerCallTimeData.getPlayerId());
            if (playerView == null) {
                continue;
            }
            playerView.callTimeStatusChanged(playerCallTimeData);
        }
    }

    /**
     * No-op controller. init does nothing, so no views are bound, and lookups by id or position
     * return null, so base methods that guard on a found view skip their work. Many event methods
     * are emptied outright.
     */
    public static class Null extends TableViewController {
        @Override
        protected void setTableBackgroundImage(StockActivity stockActivity) {

        }

        @Override
        public void handStart(TableData tableData) {

        }

        @Override
        public void handEnd(TableData tableData) {
        }

        @Override
        public void playerFold(int playerId) {
        }

        @Override
        public void forceHideChatBubble() {
        }

        @Override
        public void communityCards(CommunityCardsData communityCardsData) {
        }

        @Override
        public void init(StockActivity activity, ScreenOrientation screenOrientation) {

        }

        @Override
        public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData) {
        }

        @Override
        public void moveToPot(TableData tableData) {
        }

        @Override
        public void gamePause(long timerCount, int tableId, boolean isHandLeft, boolean hasGameNotStarted) {
        }

        @Override
        public void jackpotResetState() {
        }

        @Override
        void parsePlayerData(PlayerView playerView, PlayerData playerData, TableData tableData, CardConfig cardConfig, String note) {

        }

        @Override
        public void sortCards(TableData tableData, PlayerData playerData, CardConfig cardConfig) {
        }

        @Override
        public void updatePlayerNotes(LinkedHashMap<Integer, String> notes, LinkedHashMap<Integer, String> colorNotes) {
        }

        @Override
        PlayerView getPlayerViewById(int playerId) {
            // No seat is ever found here, so base methods that search by id stop right after the
            // lookup.
            return null;
        }

        @Override
        PlayerView getPlayerViewByPosition(int position, int tableId) {
            return null;
        }

        @Override
        public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        }

        @Override
        public void tableInformation(TableData tableData, CardConfig cardConfig, String note) {
        }

        @Override
        public void winnerData(TableData tableData, WinnerData winnerData) {
        }

        @Override
        public void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTimeData) {
        }

        @Override
        public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
        }

        @Override
        public void playerBidAction(TableData tableData, PlayerBidActionData playerBidData, PlayerBidAction playerAction) {
        }

        @Override
        public void playerBidCheck(TableData tableData, PlayerBidActionData playerBidActionData) {
        }

        @Override
        public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        }

        @Override
        public void playerLeave(TableData tableData, int playerId, boolean isLeavePending, CardConfig cardConfig, String note) {
        }

        @Override
        public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        }

        @Override
        public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        }

        @Override
        public void sendCardHidden(List<CardData> cardDataList, int playerId, CardConfig cardConfig, boolean clearOldCards) {
            super.sendCardHidden(cardDataList, playerId, cardConfig, clearOldCards);
        }

        @Override
        public void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String note) {
        }

        @Override
        public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean refreshTable, CardConfig cardConfig, String note) {
        }

        @Override
        public void cardDiscard(CardDiscardData cardDiscardData) {
        }

        @Override
        public void setDealer(int playerId) {
        }

        @Override
        public void playersCallTimeStatusChanged(TableData tableData) {

        }
    }
}
