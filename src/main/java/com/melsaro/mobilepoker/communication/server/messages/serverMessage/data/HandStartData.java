/*
 * Payload for the start of a hand, holding only the hand number as a long. getInstance converts
 * the server message's data through JsonUtil into this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class HandStartData extends BaseObject {
    private long handNumber;

    public static HandStartData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), HandStartData.class);
    }

    public long getHandNumber() {
        return handNumber;
    }
}
