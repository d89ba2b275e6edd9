/*
 * MessageResponse tied to ResponseType.EMOTICONS with a List of EmoticonData payload; the class
 * adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;

import java.util.List;

public class EmoticonsResponse extends MessageResponse<List<EmoticonData>> {
    public EmoticonsResponse() {
        super(ResponseType.EMOTICONS);
    }
}
