/*
 * Chat tab fragment that forwards table and profile events to a ChatController, which owns the
 * message list and the input field. Until onCreateView calls createControllers, the field holds
 * the do-nothing ChatController.Null, so events that arrive earlier are dropped instead of
 * touching views that are not yet built. On service connection the table id, any stored history
 * and the member's chat ban are loaded. Later table events recompute whether typing is allowed.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.ui.service.controlers.EnableChatCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.ChatController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatFragment extends StockFragment implements EnableChatCallback, ChatMessageCallback {
    private ChatController chatController;

    public ChatFragment() {
        chatController = new ChatController.Null();
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        chatController = new ChatController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // The id is set before the null check. History is restored only when an active table
        // object exists.
        chatController.setTableId(pokerData.getActiveTableId());
        if (pokerData.getActiveTable() != null) {
            chatController.restoreMessages(pokerData.getActiveTable().getChatHistory());
        }
        // Applied last, so the profile's chat ban sets the input's final enabled state for this
        // connection.
        chatController.onMemberProfile(pokerData.getMemberProfile());
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        chatController.initView(view, getContext(), getStockActivity());
    }

    @Override
    public void handStart(TableData tableData, int secondsLeft) {
        // handStart, bidAllIn and handEnd pass the player's own data. The controller decides from
        // the member's chat ban and the table's chat-button flag.
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void bidAllIn(TableData tableData, PlayerBidActionData action) {
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void playerLeave(TableData tableData, PlayerData playerData) {
        // Here the event's player is passed rather than the user's own data.
        chatController.setChatEnabled(tableData, playerData);
    }

    @Override
    public void playerStatus(TableData tableData, PlayerData playerData) {
        chatController.setChatEnabled(tableData, playerData);
    }

    @Override
    public void tableInformation(TableData tableData, PlayerData playerData) {
        // The new id is set before the history is restored. From then on, messageArrived ignores
        // messages whose table id differs.
        chatController.setTableId(tableData.getTableInformation().getId());
        chatController.setChatEnabled(tableData, playerData);
        chatController.restoreMessages(tableData.getChatHistory());
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfile) {
        chatController.onMemberProfile(memberProfile);
    }

    @Override
    public void handEnd(TableData tableData) {
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void cannotSendMessage() {

    }

    @Override
    public void chatMessage(ChatData chatData, boolean isFromHistory) {
        // isFromHistory is not used. The controller drops the message unless its table id matches
        // the current one.
        chatController.messageArrived(chatData);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_chat;
    }
}
