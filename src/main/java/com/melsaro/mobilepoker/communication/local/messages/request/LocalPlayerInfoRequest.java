/*
 * Forwards six values into LocalPlayerInfoData under the fixed LOCAL_PLAYER_INFO type. The private
 * constructor and the static create take the same parameter order.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerInfoRequest extends LocalMessageRequest {
    private LocalPlayerInfoRequest(boolean me, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        super(ResponseType.LOCAL_PLAYER_INFO, new LocalPlayerInfoData(me, playerData, note, noteColorId, currencyData, tableId));
    }

    /**
     * Arguments go through by position in the order me, playerData, note, noteColorId,
     * currencyData, tableId. The two ints, noteColorId and tableId, can be swapped by a caller
     * without a compile error.
     */
    public static LocalPlayerInfoRequest create(boolean me, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        return new LocalPlayerInfoRequest(me, playerData, note, noteColorId, currencyData, tableId);
    }
}
