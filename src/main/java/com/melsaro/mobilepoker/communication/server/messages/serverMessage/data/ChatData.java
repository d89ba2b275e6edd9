/*
 * Holds a chat line or emoticon sent at a table, with the sender's PlayerData. getInstance
 * converts the message payload through JsonUtil and then takes the table id from the message
 * envelope. emoticonInfo is the only field with a setter, so other code can attach emoticon
 * details after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class ChatData extends BaseObject {
    private int tableId;
    private int playerId;
    private String messageText;
    private int emoticonId;
    private PlayerData senderData;
    private EmoticonData emoticonInfo;

    public static ChatData getInstance(ServerMessageData data) {
        ChatData x = JsonUtil.convert(data.getData(), ChatData.class);
        // The table id comes from the envelope's getIdTable, not from the payload, and overwrites
        // whatever the conversion put there.
        x.tableId = data.getIdTable();
        return x;
    }

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public PlayerData getSenderData() {
        return senderData;
    }

    public EmoticonData getEmoticonInfo() {
        return emoticonInfo;
    }

    public void setEmoticonInfo(EmoticonData emoticonInfo) {
        this.emoticonInfo = emoticonInfo;
    }
}
