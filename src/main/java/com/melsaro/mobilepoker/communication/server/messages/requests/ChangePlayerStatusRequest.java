/*
 * Builds a CHANGE_PLAYER_STATUS request with a table id and an int status code. create passes both
 * values through unchecked; the status codes are not defined in this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class ChangePlayerStatusRequest extends MessageRequest {
    private final int tableId;
    private final int status;

    private ChangePlayerStatusRequest(int tableId, int status) {
        super("CHANGE_PLAYER_STATUS");
        this.tableId = tableId;
        this.status = status;
    }

    public static ChangePlayerStatusRequest create(int tableId, int status) {
        return new ChangePlayerStatusRequest(tableId, status);
    }
}
