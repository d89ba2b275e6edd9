/*
 * Immutable payload holding the id of one table, created by LocalSwitchTableRequest and read back
 * through getTableId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalSwitchTableData extends BaseObject {
    private final int tableId;

    public LocalSwitchTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
