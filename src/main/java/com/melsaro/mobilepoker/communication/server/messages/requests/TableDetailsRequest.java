/*
 * Builds a TABLE_DETAILS request for one table id. The private constructor leaves create as the
 * only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class TableDetailsRequest extends MessageRequest {
    private final int tableId;

    private TableDetailsRequest(int tableId) {
        super("TABLE_DETAILS");
        this.tableId = tableId;
    }

    public static TableDetailsRequest create(int tableId) {
        return new TableDetailsRequest(tableId);
    }
}
