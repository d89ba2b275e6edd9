/*
 * MessageResponse tied to ResponseType.SERVER_MESSAGE with a List of ServerMessageData payload,
 * each element holding a raw JSON payload.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.util.List;

public class ServerMessageResponse extends MessageResponse<List<ServerMessageData>> {
    public ServerMessageResponse() {
        super(ResponseType.SERVER_MESSAGE);
    }
}
