/*
 * Immutable payload holding the id of one table, created by LocalLeaveTableRequest and read back
 * through getTableId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalLeaveTableData extends BaseObject {
    private final int tableId;

    public LocalLeaveTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
