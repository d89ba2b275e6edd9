/*
 * Immutable payload holding one currency id, created by LocalDefaultCurrencyRequest and read back
 * through getCurrencyId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalDefaultCurrencyData extends BaseObject {
    private final int currencyId;

    public LocalDefaultCurrencyData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
