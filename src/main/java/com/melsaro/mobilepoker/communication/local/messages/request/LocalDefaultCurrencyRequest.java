/*
 * Wraps a currency id in LocalDefaultCurrencyData under the fixed LOCAL_DEFAULT_CURRENCY type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalDefaultCurrencyRequest extends LocalMessageRequest {
    private LocalDefaultCurrencyRequest(int currencyId) {
        super(ResponseType.LOCAL_DEFAULT_CURRENCY, new LocalDefaultCurrencyData(currencyId));
    }

    /**
     * This is the sole public way to build one, so this type is always paired with that payload
     * class.
     */
    public static LocalDefaultCurrencyRequest create(int currencyId) {
        return new LocalDefaultCurrencyRequest(currencyId);
    }
}
