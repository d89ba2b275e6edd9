/*
 * Immutable payload holding one currency id, created by LocalShopCurrencyChangeRequest and read
 * back through getCurrencyId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalShopCurrencyChangeData extends BaseObject {
    private final int currencyId;

    public LocalShopCurrencyChangeData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
