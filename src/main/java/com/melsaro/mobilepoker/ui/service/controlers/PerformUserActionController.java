/*
 * Handles actions the user performs on the UI, running server or local side effects first and then
 * deciding whether the PerformActionCallback still gets the action. performServerAction reads the
 * active table and the user's own player from PokerData. It then either sends a
 * ChangePlayerStatusRequest through messageSender, posts a navigation or leave-table request to
 * localMessageHandler, or does nothing. Its boolean result decides whether callback.doAction runs.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Controller responsible for handling user action performed on UI
 */

public class PerformUserActionController extends DefaultController<PerformActionCallback> {

    private final PokerData pokerData;
    private final LocalMessageHandler localMessageHandler;
    private final MessageSender<MessageRequest> messageSender;

    public PerformUserActionController(PokerData pokerData,
                                       LocalMessageHandler localMessageHandler,
                                       MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.localMessageHandler = localMessageHandler;
        this.messageSender = messageSender;
    }

    /**
     * This method passes info about performing action on UI. Server based actions have priority over UI,
     * so if performServerAction returns true the action is not passed to UI.
     *
     * @param msg the user action performed
     */

    @Override
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData msg) {
        // performServerAction runs inside the lambda passed to dispatchData, so its messages are
        // sent only when dispatchData invokes that lambda.
        dispatchData(callback -> {
            if (!performServerAction(msg.getPerformActionType())) {
                callback.doAction(msg.getPerformActionType());
            }
        });
    }

    /**
     * Method for performing server based actions.
     *
     * @param performActionType action type which user want to perform.
     * @return true if the action should not be passed to UI further.
     */

    private boolean performServerAction(LocalUserInteractionPerformActionData.PerformActionType performActionType) {

        int activeTableId = pokerData.getActiveTableId();

        TableData activeTable = pokerData.getActiveTable();
        // The own player is looked up by active table id and member profile id. Null means the
        // user has no seat at that table, which turns the sit-out actions into no-ops.
        PlayerData myPlayer = pokerData.getPlayer(pokerData.getActiveTableId(), pokerData.getMemberProfile().getId());

        switch (performActionType) {
            // All three sit-out actions share one helper that toggles status; they differ only in
            // the target status.
            case SIT_OUT_I_AM_BACK:
                sendSitoutStatusRequest(activeTable, myPlayer, activeTableId, PlayerStatus.READY);

                break;
            case SIT_OUT_NEXT_HAND:
                sendSitoutStatusRequest(activeTable, myPlayer, activeTableId, PlayerStatus.SIT_OUT_NEXT_HAND);

                break;
            case SIT_OUT_NEXT_BB:
                sendSitoutStatusRequest(activeTable, myPlayer, activeTableId, PlayerStatus.SIT_OUT_NEXT_BB);

                break;
            case GO_BACK:
                // With no active table, the activity is asked to finish. Returning false means
                // GO_BACK is also passed on to the callback.
                if (activeTable == null) {
                    localMessageHandler.handleMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY));
                    return false;
                }

                // An open table where the user has no seat is left through a local request, and
                // the callback is skipped. A seated player falls through to break, so the callback
                // handles GO_BACK.
                if (myPlayer == null) {
                    localMessageHandler.handleMessage(LocalLeaveTableRequest.create(activeTableId));

                    return true;
                }
                break;
            case LEAVE_TABLE:
                if (activeTable != null) {
                    // The leave request takes the table id from the table's information, not from
                    // getActiveTableId.
                    localMessageHandler.handleMessage(LocalLeaveTableRequest.create(activeTable.getTableInformation().getId()));
                    break;
                } else {
                    localMessageHandler.handleMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY));
                }
                break;
        }
        // Every path except GO_BACK by an unseated user at an open table ends here, so the action
        // is also passed to the callback.
        return false;
    }

    /**
     * Returns true only on a non-tournament table where the player's call-time data names this
     * same table and says leaving is not yet allowed. Missing call-time data or a tournament table
     * gives false.
     */
    private boolean shouldShowLeaveDialog(TableData tableData, PlayerData myPlayer) {
        PlayerCallTimeData playerCallTimeData = myPlayer.getPlayerCallTimeData();
        if (playerCallTimeData != null && !tableData.isTournament()) {

            return tableData.getTableSummariesData().getId() == playerCallTimeData.getTableId() && !playerCallTimeData.isCanLeaveTable();

        } else {
            return false;
        }
    }

    /**
     * Expects activeTable to be non-null whenever myPlayer is, since it is dereferenced after the
     * null check.
     */
    private void sendSitoutStatusRequest(TableData activeTable, PlayerData myPlayer, int tableId, PlayerStatus status) {
        if (myPlayer == null) {
            return;
        }

        // A READY player on a table that is not a hand replay, and who is still held by call time,
        // gets the leave-table dialog instead of a status change.
        if (myPlayer.getStatus() == PlayerStatus.READY.getValue() && !activeTable.isHandReplay() && shouldShowLeaveDialog(activeTable, myPlayer)) {
            localMessageHandler.handleMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.SHOW_LEAVE_TABLE_DIALOG));
        } else {
            // Status toggles: a READY player moves to the requested status, and any other status
            // goes back to READY. Example: SIT_OUT_NEXT_BB while READY sends SIT_OUT_NEXT_BB,
            // while sitting out it sends READY.
            int newStatus = myPlayer.getStatus() == PlayerStatus.READY.getValue() ? status.getValue() : PlayerStatus.READY.getValue();
            messageSender.sendMessage(ChangePlayerStatusRequest.create(tableId, newStatus));
        }
    }
}
