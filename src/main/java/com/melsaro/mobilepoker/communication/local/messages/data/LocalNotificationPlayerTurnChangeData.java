/*
 * Immutable payload naming one table by both its id and its name, created by
 * LocalNotificationPlayerTurnRequest. Keeping the name alongside the id lets a consumer use it
 * without a lookup.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalNotificationPlayerTurnChangeData extends BaseObject {
    private final int tableId;
    private final String tableName;

    public LocalNotificationPlayerTurnChangeData(int tableId, String tableName) {
        this.tableId = tableId;
        this.tableName = tableName;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }
}
