/*
 * Sends emoticon chat messages for the active table and processes incoming chat. Sending is gated
 * by per-table emoticon timestamps, which handleChat keeps up to date as emoticons arrive.
 * Incoming chat is enriched with sender rank and emoticon info, stored in the table's history, and
 * dispatched to callbacks only for the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatMessageController extends DefaultController<ChatMessageCallback> {
    private final PokerData pokerData;
    private final MessageSender<MessageRequest> messageSender;

    public ChatMessageController(PokerData pokerData, MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    /**
     * @param tableId Table identifier.
     * @return True whether the given tableId is currently set as active, false otherwise.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
        // The emoticon is addressed to the active table id, and a refused send is reported through
        // cannotSendMessage instead of being sent.
        if (canSendEmoticon(
                pokerData.getActiveTable(),
                pokerData.getSettings().getEmoticonDelayGlobal(),
                pokerData.getSettings().getEmoticonDelayPerPlayer(),
                System.currentTimeMillis()
        )) {
            messageSender.sendMessage(
                    ChatRequest.create(pokerData.getActiveTableId(), data.getEmoticonId())
            );
        } else {
            dispatchData(ChatMessageCallback::cannotSendMessage);
        }
    }

    /**
     * Delays are in seconds and timestamps in milliseconds, and every condition is strict: with a
     * global delay of 5 and a last global emoticon at 10000 ms, a send needs a timestamp above
     * 15000. The table must also have at least one emoticon, and its own per-player delay must
     * also have passed.
     */
    private boolean canSendEmoticon(TableData activeTable, int emoticonDelayGlobal, int emoticonDelayPerPlayer, long timestamp) {
        return activeTable.getEmoticonCount() > 0
                && timestamp > (activeTable.getGlobalEmoticonTimestamp() + (emoticonDelayGlobal * 1000L))
                && timestamp > (activeTable.getMyEmoticonTimestamp() + (emoticonDelayPerPlayer * 1000L));
    }

    /**
     * Processes given received message.
     *
     * @param data Message that should be processed.
     */
    @Override
    protected void handleChat(ChatData data) {
        // Chat for an unknown table is dropped.
        TableData table = pokerData.getTableData(data.getTableId());

        if (table == null) {
            return;
        }

        // With chat disabled the message is neither stored in history nor dispatched.
        if (pokerData.getSettings().isChatEnabled()) {
            if (data.getSenderData() == null) {
                return;
            }

            // Set sender rank if player is present at the table, otherwise -1.
            PlayerData playerData = table.getPlayer(data.getPlayerId());
            if (playerData != null) {
                data.getSenderData().setRank(playerData.getRank());
            } else {
                data.getSenderData().setRank(-1);
            }

            // Sets emoticon
            data.setEmoticonInfo(pokerData.getEmoticonById(data.getEmoticonId()));

            // Only messages whose emoticon id resolves move a timestamp: the member's own message
            // moves the per-player timestamp, and any other sender moves the global one.
            if (data.getEmoticonInfo() != null) {
                // Persisting time for sent emoticon
                if (pokerData.getMemberProfile().getId() == data.getPlayerId()) {
                    table.setMyEmoticonTimestamp(System.currentTimeMillis());
                } else {
                    table.setGlobalEmoticonTimestamp(System.currentTimeMillis());
                }
            }

            // History is kept for every known table, and the callback below fires only for the
            // active one.
            table.addChatToHistory(data);

            if (isTableActive(data.getTableId())) {
                // The second argument is true when the sender is the logged-in member.
                dispatchData(callback -> callback.chatMessage(data, pokerData.getMemberProfile().getId() == data.getPlayerId()));
            }
        }
    }
}
