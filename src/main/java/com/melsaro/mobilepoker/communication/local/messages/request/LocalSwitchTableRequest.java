/*
 * Wraps a table id in LocalSwitchTableData under the fixed LOCAL_SWITCH_TABLE type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalSwitchTableRequest extends LocalMessageRequest {
    private LocalSwitchTableRequest(int tableId) {
        super(ResponseType.LOCAL_SWITCH_TABLE, new LocalSwitchTableData(tableId));
    }

    /**
     * Builds a new instance on each call. LocalLeaveTableRequest carries the same kind of id, so
     * only the type separates the two.
     */
    public static LocalSwitchTableRequest create(int tableId) {
        return new LocalSwitchTableRequest(tableId);
    }
}
