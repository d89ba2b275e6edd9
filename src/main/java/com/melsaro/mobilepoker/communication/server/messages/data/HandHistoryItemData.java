/*
 * One hand history entry: the hand number as a long and a table name, both read-only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class HandHistoryItemData extends BaseObject {
    private long handNumber;
    private String tableName;

    public long getHandNumber() {
        return handNumber;
    }

    public String getTableName() {
        return tableName;
    }
}
