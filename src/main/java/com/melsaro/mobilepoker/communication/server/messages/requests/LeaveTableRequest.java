/*
 * Builds a LEAVE_TABLE request for one table id. The private constructor leaves create as the only
 * way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class LeaveTableRequest extends MessageRequest {
    private final int tableId;

    private LeaveTableRequest(int tableId) {
        super("LEAVE_TABLE");
        this.tableId = tableId;
    }

    public static LeaveTableRequest create(int tableId) {
        return new LeaveTableRequest(tableId);
    }
}
