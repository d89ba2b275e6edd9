/*
 * Sends server requests as JSON text over one WebSocketClient, which connect creates and
 * disconnect drops. sendMessage serialises with toJson and logs whether the socket accepted the
 * text. Without a client, or when serialisation fails, the request is only logged and dropped;
 * nothing is queued or retried.
 */
package com.melsaro.mobilepoker.ui.service;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.communication.server.websocket.WebsocketConnectionCallback;

public class WebSocketMessageSender extends MessageSender<MessageRequest> {

    private static final String TAG = MessageSender.class.getSimpleName();

    /**
     * Null until connect is called, and null again after disconnect.
     */
    private WebSocketClient webSocketClient;

    @Override
    public void sendMessage(MessageRequest request) {
        if (webSocketClient != null) {
            try {
                // A false result is treated as a closed socket. The request is not kept for later.
                boolean isSent = webSocketClient.sendText(request.toJson());
                // Only the request type is logged; payloads can carry auth tokens
                if (isSent) {
                    Log.d(TAG, "Request sent: " + request.getClass().getSimpleName());
                } else {
                    Log.d(TAG, "Closed socket, could not send request: " + request.getClass().getSimpleName());
                }
            } catch (JsonProcessingException e) {
                Log.e(TAG, "Cannot convert object to json string", e);
            }
        } else {
            Log.e(TAG, "Web socket is not created!");
        }
    }

    public void disconnect() {
        if (webSocketClient != null) {
            webSocketClient.disconnect();
            webSocketClient = null;
        }
    }

    /**
     * Creates a new client on each call and starts connecting. GameService passes the server ping
     * interval as the interval.
     */
    public void connect(String url, long interval, WebsocketConnectionCallback callback) {
        webSocketClient = new WebSocketClient(url, interval, callback);
        webSocketClient.connect();
    }
}
