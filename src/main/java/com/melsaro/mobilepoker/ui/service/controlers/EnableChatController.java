/*
 * Turns numeric server messages about the active table into EnableChatCallback events, and passes
 * member profiles straight through. Each message first goes through DefaultController's routing,
 * and that result is kept. The table is then looked up in the shared PokerData, and a message for
 * an unknown or inactive table returns the kept result without notifying anyone. Table events
 * recognised here return true even when nothing was dispatched.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.*;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.*;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.ServerMessageType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

// Runs after TableController, so the TableData already holds the event.
public class EnableChatController extends DefaultController<EnableChatCallback> {
    private final PokerData pokerData;

    public EnableChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    public boolean handleAction(int msgType, ServerMessageData event) {
        // super runs first so the inherited routing still happens, and its flag becomes the
        // fallback result.
        boolean handled = super.handleAction(msgType, event);
        ServerMessageType type = ServerMessageType.getByValue(msgType);
        TableData tableData = pokerData.getTableData(event.getIdTable());
        // event must be non-null, since getIdTable is read before any check.
        if (type == null || tableData == null || event.getIdTable() != pokerData.getActiveTableId()) {
            return handled;
        }
        switch (type) {
            case HAND_START:
                dispatchData(c -> c.handStart(tableData, 0));
                break;
            case HAND_END:
                dispatchData(c -> c.handEnd(tableData));
                break;
            case PLAYER_BID:
                PlayerBidActionData bid = PlayerBidActionData.getInstance(event);
                // Only a bid that leaves the player's balance at 0 is reported; a bid leaving 150
                // dispatches nothing, yet still returns true.
                if (bid.getPlayerBalance() == 0) {
                    dispatchData(c -> c.bidAllIn(tableData, bid));
                }
                break;
            case PLAYER_LEFT:
                PlayerData left = PlayerData.getInstance(event);
                dispatchData(c -> c.playerLeave(tableData, left));
                break;
            case PLAYER_STATUS:
                // The player is looked up in the table by the id carried in the status message.
                PlayerData player = tableData.getPlayer(PlayerStatusData.getInstance(event).getIdPlayer());
                dispatchData(c -> c.playerStatus(tableData, player));
                break;
            case INFO_TABLE:
                dispatchData(c -> c.tableInformation(tableData, tableData.getMyData()));
                break;
            default:
                return handled;
        }
        return true;
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        dispatchData(c -> c.updateMemberProfile(data));
    }
}
