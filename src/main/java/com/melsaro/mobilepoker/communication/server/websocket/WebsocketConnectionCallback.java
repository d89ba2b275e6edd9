/*
 * Receiver of WebSocketClient events: each parsed message together with its response type, and
 * errors such as a connection that ended without disconnect being called.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public interface WebsocketConnectionCallback {
    void onError(ErrorData error);

    void onMessageReceived(MessageResponse message, ResponseType responseType);
}
