/*
 * Wraps a currency id in LocalShopCurrencyChangeData under the fixed LOCAL_SHOP_CURRENCY_CHANGE
 * type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalShopCurrencyChangeRequest extends LocalMessageRequest {
    private LocalShopCurrencyChangeRequest(int currencyId) {
        super(ResponseType.LOCAL_SHOP_CURRENCY_CHANGE, new LocalShopCurrencyChangeData(currencyId));
    }

    /**
     * Its payload has the same shape as LocalDefaultCurrencyRequest's, a single currency id, so
     * handlers tell the two apart only by type.
     */
    public static LocalShopCurrencyChangeRequest create(int currencyId) {
        return new LocalShopCurrencyChangeRequest(currencyId);
    }
}
