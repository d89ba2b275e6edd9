/*
 * Builds a TAKE_SEAT request from a table id and a seat position. create passes both through with
 * no bounds check on position.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class TakeSeatRequest extends MessageRequest {
    private final int tableId;
    private final int position;

    private TakeSeatRequest(int tableId, int position) {
        super("TAKE_SEAT");
        this.tableId = tableId;
        this.position = position;
    }

    public static TakeSeatRequest create(int tableId, int position) {
        return new TakeSeatRequest(tableId, position);
    }
}
