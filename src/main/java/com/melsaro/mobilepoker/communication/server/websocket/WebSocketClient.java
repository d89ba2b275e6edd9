/*
 * Keeps one OkHttp WebSocket to the server, turns each text frame into a MessageResponse for the
 * callback, and reports an unexpected end of the socket as a connection error. connect must be
 * called before sendText can succeed. disconnect marks the end as intended, so the close events
 * that follow raise no error. The two volatile flags are written from the caller's thread and from
 * OkHttp's socket thread.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import android.util.Log;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketClient extends WebSocketListener {
    private static final String TAG = WebSocketClient.class.getSimpleName();

    private final String url;
    private final long pingIntervalSeconds;
    private final WebsocketConnectionCallback callback;
    private OkHttpClient client;
    private WebSocket webSocket;
    /**
     * Set once the socket is closing or closed; sendText checks it so frames are dropped early.
     */
    private volatile boolean closed;
    /**
     * Set once the end has been handled, by disconnect or by the first reportClosed, so a later
     * close event does not report it again.
     */
    private volatile boolean disconnected;

    public WebSocketClient(String url, long pingIntervalSeconds, WebsocketConnectionCallback callback) {
        this.url = url;
        this.pingIntervalSeconds = pingIntervalSeconds;
        this.callback = callback;
    }

    /**
     * Builds a fresh client whose ping interval keeps the idle socket checked. The connection
     * opens asynchronously, and this object receives its events.
     */
    public void connect() {
        client = new OkHttpClient.Builder()
                .pingInterval(pingIntervalSeconds, TimeUnit.SECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    public boolean sendText(String text) {
        // Returns false when the socket is closed, when connect was never called, or when OkHttp
        // refuses to queue the frame.
        if (closed || webSocket == null || !webSocket.send(text)) {
            Log.w(TAG, "Socket closed, dropping text");
            return false;
        }
        return true;
    }

    public void disconnect() {
        closed = true;
        disconnected = true;
        if (webSocket != null) {
            // 1000 is the WebSocket protocol's normal closure code.
            webSocket.close(1000, null);
            // lets the JVM exit once the socket's threads are done
            client.dispatcher().executorService().shutdown();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Runs on OkHttp's socket thread, so the callback is invoked off the main thread.
        MessageResponse<?> message = JsonUtil.fromJson(text, MessageResponse.class);
        // Frames that fail to parse or carry no type are dropped, so the callback never sees a
        // null type.
        if (message == null || message.getType() == null) {
            Log.e(TAG, "Dropping unparseable frame");
            return;
        }
        callback.onMessageReceived(message, message.getType());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        closed = true;
        // Answers the server's close frame so the closing handshake completes and onClosed
        // follows.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        reportClosed("Connection closed by the server");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // t.getMessage() may be null, in which case the reported error text is null.
        reportClosed(t.getMessage());
    }

    /**
     * A socket that ends without disconnect() being called is reported as a connection error.
     */
    private void reportClosed(String message) {
        closed = true;
        if (disconnected) {
            return;
        }
        disconnected = true;
        ErrorData error = new ErrorData();
        error.setErrorCode(ErrorType.CONNECTION_ERROR.getValue());
        error.setErrorText(message);
        callback.onError(error);
    }
}
