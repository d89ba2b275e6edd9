/*
 * Listener for chat: a message that could not be sent, and incoming messages flagged by isMine.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

public interface ChatMessageCallback extends Callback {
    void cannotSendMessage();

    void chatMessage(ChatData chatData, boolean isMine);
}
