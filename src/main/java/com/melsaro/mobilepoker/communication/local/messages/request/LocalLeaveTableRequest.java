/*
 * Wraps a table id in LocalLeaveTableData under the fixed LOCAL_LEAVE_TABLE type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalLeaveTableRequest extends LocalMessageRequest {
    private LocalLeaveTableRequest(int tableId) {
        super(ResponseType.LOCAL_LEAVE_TABLE, new LocalLeaveTableData(tableId));
    }

    /**
     * This is the sole public way to build one, so this type is always paired with that payload
     * class.
     */
    public static LocalLeaveTableRequest create(int tableId) {
        return new LocalLeaveTableRequest(tableId);
    }
}
