/*
 * Replays a recorded hand by feeding its stored events back into the MessageHandler as server
 * messages for a dedicated table with id -11. A replay response is checked for a known currency,
 * stored in PokerData, and opened as the active table. Play, pause, skip and stop commands then
 * move through the events, either one at a time or on a 750 ms Handler loop. Some event types are
 * sent immediately one after another without waiting for the next step, and the isPlaying flag
 * together with the posted runnable carry the playback state.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;
import java.util.List;

public class HandReplayController extends DefaultController<HandReplayCallback> {
    /**
     * Holds message types that do not take a replay step of their own: after one of them, the next
     * event is sent at once.
     */
    private final List<Integer> ignoreMessages = new ArrayList<>();
    /**
     * True while the runnable is scheduled for automatic playback.
     */
    private boolean isPlaying = false;
    /**
     * A template of ten empty seats, copied into the replay table whenever it is created or reset.
     */
    private final List<PlayerData> defaultPlayerList = new ArrayList<>();
    private final PokerData pokerData;
    private final Handler handler;
    private final MessageHandler messageHandler;
    private final LocalMessageHandler localMessageHandler;

    /**
     * Each run sends one step and reschedules itself 750 ms later, and it clears isPlaying once no
     * event is left.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sendNextEvent()) {
                handler.postDelayed(this, 750);
            } else {
                isPlaying = false;
            }
        }
    };

    public HandReplayController(PokerData pokerData,
                                Handler handler,
                                MessageHandler messageHandler, LocalMessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.handler = handler;
        this.messageHandler = messageHandler;
        this.localMessageHandler = localMessageHandler;

        // Message types after which the next event is sent immediately in hand replay
        ignoreMessages.add(22);
        ignoreMessages.add(42);
        ignoreMessages.add(59);
        ignoreMessages.add(46);
        ignoreMessages.add(44);
        ignoreMessages.add(9900);
        ignoreMessages.add(9903);
        ignoreMessages.add(9902);
        ignoreMessages.add(3);
        ignoreMessages.add(81);
        ignoreMessages.add(20);
        ignoreMessages.add(5);
        ignoreMessages.add(6);
        ignoreMessages.add(13);
        ignoreMessages.add(12);
        ignoreMessages.add(21);

        // The ten null entries stand for empty seats, so a fresh replay table starts with ten
        // slots and no players.
        for (int i = 0; i < 10; i++) {
            defaultPlayerList.add(null);
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        // Playback is halted and rewound only when the active table id is zero or negative, a
        // range that includes the replay table's own id of -11.
        if (pokerData.getActiveTableId() <= 0) {
            isPlaying = false;
            handler.removeCallbacks(runnable);
            resetEventsPosition();
        }
    }

    @Override
    protected void handleHandReplayData(HandReplayData data) {
        // A response with a nonzero error code is ignored without any message.
        if (data.getError() == 0) {
            // getCurrencyIdFromEvents throws an IllegalStateException when the events hold no
            // currency event, and that exception propagates out of this handler.
            int currencyId = getCurrencyIdFromEvents(data);
            // An unknown currency raises HAND_REPLAY_START_ERROR as a local error, and the replay
            // data is then not stored.
            if (pokerData.getCurrencyForId(currencyId) != null) {
                //Create the table and start the hand replay
                pokerData.setHandReplayData(data);
                startHandReplay(currencyId);
            } else {
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.HAND_REPLAY_START_ERROR.getValue());
                localMessageHandler.handleMessage(LocalErrorRequest.create(errorData));
            }
        }
    }

    @Override
    protected void handleInfoTournament(InfoTournamentData data) {
        // Only a positive tournament id arriving while the active table is the replay table is
        // applied.
        if (data.getTournamentId() > 0) {
            TableData tableData = pokerData.getActiveTable();
            // -11 is the id of the hand replay table
            if (tableData.getTableInformation().getId() == -11) {
                // Link the replay table to its tournament.
                tableData.getTableInformation().setIdTournament(data.getTournamentId());

                // The currency data is marked as a tournament when the table is either a
                // tournament or the replay of one.
                tableData.getCurrencyData().setTournament(tableData.isTournament() || tableData.isHandReplayOfTournament());
            }
        }
    }

    @Override
    protected void handleHandReplayPlayPause() {
        // The state is toggled before the dispatch, so the callback reports the new state: a
        // paused replay that is toggled reports onHandReplayPlay.
        onPlayPause();
        dispatchData(callback -> {
            if (!isPlaying) {
                callback.onHandReplayPaused();
            } else {
                callback.onHandReplayPlay();
            }
        });
    }

    @Override
    protected void handleHandReplaySkipNext() {
        onNext();
        dispatchData(HandReplayCallback::onHandReplayNext);
    }

    @Override
    protected void handleHandReplayStop() {
        onStop();
        dispatchData(HandReplayCallback::onHandReplayStopped);
    }

    /**
     * Create a new active table for hand replay
     *
     * @param currencyId to be used as parameter when creating table
     */
    private void createActiveHandReplayTable(int currencyId) {
        // The table is registered under -11 and made active before the navigation and switch
        // messages are sent, so those messages find the table already in place.
        TableData data = createTableForHandReplay(currencyId);
        pokerData.addTable(-11, data);
        pokerData.setActiveTableId(-11);

        localMessageHandler.handleMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        localMessageHandler.handleMessage(LocalSwitchTableRequest.create(-11));
    }

    private int getCurrencyIdFromEvents(HandReplayData data) {
        // The first event of type 9903 supplies the currency, and any later ones are not read.
        for (ServerMessageData event : data.getEvents()) {
            if (event.getMsgType() == 9903) {
                return InfoCurrencyData.getInstance(event).getCurrencyData().getId();
            }
        }

        throw new IllegalStateException("No currency in hand replay events! handId = " + data.getHandNumber());
    }

    /**
     * Create new table for hand replay
     *
     * @param currencyId id of currency for hand replay
     */
    private TableData createTableForHandReplay(int currencyId) {
        TableSummariesData<HandReplaySummariesData> tableSummaryData = new HandReplaySummariesData();
        tableSummaryData.setCurrency(currencyId);
        // The summary carries only the currency, and the returned table is then given ten empty
        // seats and the fixed id -11.
        TableData tableData = pokerData.getTableDataForce(
                -11, tableSummaryData
        );
        // The template is copied into a new list, so seat changes during replay leave
        // defaultPlayerList untouched.
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(-11);

        return tableData;
    }

    private void resetTable() {
        // Restores empty seats and the -11 id on the replay table already registered in PokerData.
        TableData tableData = pokerData.getTableData(-11);
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(-11);
    }

    /**
     * Resets the replay position and opens the hand replay table.
     *
     * @param currencyId id of currency for hand replay
     */
    private void startHandReplay(int currencyId) {
        // The events are rewound before the table opens, so the first step starts from the first
        // recorded event.
        resetEventsPosition();
        createActiveHandReplayTable(currencyId);
    }

    /**
     * Stops automatic playback and sends the next event.
     */
    private void onNext() {
        // Automatic playback is cancelled first, so the posted runnable cannot advance the replay
        // in addition to this manual step.
        isPlaying = false;
        handler.removeCallbacks(runnable);
        sendNextEvent();
    }

    private void onPlayPause() {
        isPlaying = !isPlaying;

        if (isPlaying) {
            // The runnable runs at once on the Handler's thread and then reschedules itself for as
            // long as events remain.
            handler.post(runnable);
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Method to stop hand replay
     */
    private void onStop() {
        isPlaying = false;
        handler.removeCallbacks(runnable);

        resetEventsPosition();
        resetTable();
    }

    /**
     * Passes a single event to the MessageHandler as a server message.
     *
     * @param event which needs to be processed
     */
    private void sendServerMessage(ServerMessageData event) {
        // The single event is wrapped in a one-item list and sent as SERVER_MESSAGE, so it takes
        // the same route as live server messages.
        ServerMessageResponse response = new ServerMessageResponse();
        List<ServerMessageData> data = new ArrayList<>();
        data.add(event);
        response.setData(data);

        messageHandler.handleMessage(response, ResponseType.SERVER_MESSAGE);
    }

    /**
     * Send next server message aka event to MessageHandler
     */
    private boolean sendNextEvent() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            final ServerMessageData event = handReplayData.getNextEvent();
            if (event != null) {
                // The table id is set on a new ServerMessageData built from the event rather than
                // on the stored event.
                ServerMessageData sendEvent = new ServerMessageData(event);
                boolean resend = ignoreMessages.contains(sendEvent.getMsgType());
                sendEvent.setIdTable(-11);
                sendServerMessage(sendEvent);
                //if event is one that should be ignored it will send next one automatically
                if (resend) {
                    // Consecutive listed types are sent in one step: if the next events are 22 and
                    // then 42 followed by an unlisted type, all three are sent before this
                    // returns.
                    return sendNextEvent();
                }

                return true;
            }
        }

        // False, when there is no replay data or no event left, is what stops the playback loop in
        // the runnable.
        return false;
    }

    private void resetEventsPosition() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            handReplayData.resetEventsPosition();
        }
    }
}
