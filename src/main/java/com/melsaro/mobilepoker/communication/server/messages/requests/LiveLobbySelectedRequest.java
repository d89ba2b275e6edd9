/*
 * Builds a LIVE_LOBBY_SELECTED request that either subscribes to one table or cancels the
 * subscription.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class LiveLobbySelectedRequest extends MessageRequest {
    private final int tableId;
    private final boolean subscribe;

    private LiveLobbySelectedRequest(int tableId, boolean subscribe) {
        super("LIVE_LOBBY_SELECTED");
        this.tableId = tableId;
        this.subscribe = subscribe;
    }

    /**
     * Subscribe form: the given table id with subscribe set to true.
     */
    public static LiveLobbySelectedRequest subscribe(int tableId) {
        return new LiveLobbySelectedRequest(tableId, true);
    }

    /**
     * Unsubscribe form: tableId is sent as 0 with subscribe set to false, so no table id is
     * needed.
     */
    public static LiveLobbySelectedRequest unsubscribe() {
        return new LiveLobbySelectedRequest(0, false);
    }
}
