/*
 * Drives the table chat view: a RecyclerView that shows messages through ChatAdapter, and an input
 * field that sends ChatRequest messages for the current table. initView must run before the
 * methods that touch views. The table id and the chat-ban flag are the state that filters incoming
 * messages and decides whether the input is enabled. Null is a variant whose view methods do
 * nothing, and ChatFragment uses it until its views exist.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.chat.ChatAdapter;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;

public class ChatController {
    /**
     * Marks that no table is known; sending is skipped while tableId holds this value.
     */
    private static final int NO_TABLE_ID = -1;

    private ChatAdapter chatAdapter;
    private RecyclerView chatRecyclerView;
    private PokerEditText writeMessage;
    private int tableId = NO_TABLE_ID;
    /**
     * Kept from the last member profile, so table events cannot re-enable chat for a banned
     * member.
     */
    private boolean chatBan;

    public void initView(View view, Context context, StockActivity stockActivity) {
        chatRecyclerView = view.findViewById(R.id.chat_recycler_view);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chatAdapter = new ChatAdapter();
        chatRecyclerView.setAdapter(chatAdapter);
        writeMessage = view.findViewById(R.id.write_message);
        writeMessage.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(stockActivity);
                return true;
            }
            return false;
        });
        // A touch on the right-hand compound drawable acts as a send button; index 2 of
        // getCompoundDrawables is the right drawable. With a right edge of 1000 and a drawable 80
        // wide, a release at x 920 or more sends the message and consumes the event.
        writeMessage.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                final int DRAWABLE_RIGHT = 2;
                if(motionEvent.getRawX() >= writeMessage.getRight() - writeMessage.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                    sendMessage(stockActivity);
                    return true;
                }
            }
            return false;
        });
        onOpenChat();
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    private void sendMessage(StockActivity stockActivity) {
        if(tableId != NO_TABLE_ID) {
            // Without a table id the text is not sent, but the keyboard is still hidden and the
            // field cleared, so the typed text is discarded either way.
            stockActivity.sendMessage(ChatRequest.create(writeMessage.getText().toString(), tableId));
        }
        AndroidUtil.hideSoftKeyboard(stockActivity);
        writeMessage.clearFocus();
        writeMessage.setText("");
    }

    public void messageArrived(ChatData chatData) {
        // The null check covers messages that arrive before initView. After each message is added,
        // the list scrolls to the newest item.
        if (chatData.getTableId() == tableId && chatAdapter != null) {
            chatAdapter.updateData(chatData);
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    public void restoreMessages(ArrayList<ChatData> chatHistory) {
        chatAdapter.updateData(chatHistory);
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void onMemberProfile(MemberProfileMessageData memberProfile) {
        // A null profile counts as not banned.
        chatBan = memberProfile != null && memberProfile.isChatBan();
        if (chatBan) {
            enableChat(R.string.banned_from_chat, false);
        } else {
            enableChat(R.string.type_here, true);
        }
    }

    private void enableChat(int hintId, boolean enabled) {
        writeMessage.setHint(hintId);
        writeMessage.setEnabled(enabled);
        // Disabling also clears any text already typed.
        if (!enabled) {
            writeMessage.setText("");
        }
    }

    public void onOpenChat() {
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    public void setChatEnabled(TableData tableData, PlayerData playerData) {
        // playerData is not consulted. A chat ban from the member profile, then the table's
        // chat-button flag decide.
        if (chatBan) {
            enableChat(R.string.banned_from_chat, false);
        } else if (!tableData.isChatButtonHidden()) {
            enableChat(R.string.type_here, true);
        } else {
            enableChat(R.string.chat_disabled_while_all_in, false);
        }
    }

    /**
     * setTableId and the private helpers are inherited unchanged, so the table id is still
     * recorded while every method that touches a view is a no-op.
     */
    public static class Null extends ChatController {
        @Override
        public void initView(View view, Context context, StockActivity stockActivity) {}

        @Override
        public void messageArrived(ChatData chatData) {}

        @Override
        public void restoreMessages(ArrayList<ChatData> chatHistory) {}

        @Override
        public void onMemberProfile(MemberProfileMessageData memberProfile) {}

        @Override
        public void onOpenChat() {}

        @Override
        public void setChatEnabled(TableData tableData, PlayerData playerData) {}
    }
}
