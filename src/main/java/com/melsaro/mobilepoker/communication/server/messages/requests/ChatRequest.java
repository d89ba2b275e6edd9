/*
 * Builds a CHAT request for a table that carries either a text message or an emoticon id, never
 * both.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class ChatRequest extends MessageRequest {
    private final int tableId;
    private final String text;
    private final int emoticonId;

    private ChatRequest(int tableId, String text, int emoticonId) {
        super("CHAT");
        this.tableId = tableId;
        this.text = text;
        this.emoticonId = emoticonId;
    }

    /**
     * Text form: emoticonId is set to 0. The String comes first here, which separates this
     * overload from the int, int one.
     */
    public static ChatRequest create(String text, int tableId) {
        return new ChatRequest(tableId, text, 0);
    }

    /**
     * Emoticon form: text is set to null.
     */
    public static ChatRequest create(int tableId, int emoticonId) {
        return new ChatRequest(tableId, null, emoticonId);
    }
}
