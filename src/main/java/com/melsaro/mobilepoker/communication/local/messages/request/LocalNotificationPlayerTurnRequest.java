/*
 * Wraps a table id and a table name in LocalNotificationPlayerTurnChangeData under the fixed
 * LOCAL_NOTIFICATION_PLAYER_TURN type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalNotificationPlayerTurnRequest extends LocalMessageRequest {
    private LocalNotificationPlayerTurnRequest(int tableId, String tableName) {
        super(ResponseType.LOCAL_NOTIFICATION_PLAYER_TURN, new LocalNotificationPlayerTurnChangeData(tableId, tableName));
    }

    /**
     * Both values pass through unchanged, and a null tableName is stored as is.
     */
    public static LocalNotificationPlayerTurnRequest create(int tableId, String tableName) {
        return new LocalNotificationPlayerTurnRequest(tableId, tableName);
    }
}
