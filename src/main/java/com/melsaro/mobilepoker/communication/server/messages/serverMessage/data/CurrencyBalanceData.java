/*
 * Balance for one currency id. getValue is the accessor for the amount field under a different
 * name.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class CurrencyBalanceData extends BaseObject {
    private int currencyId;
    private long amount;

    public int getCurrencyId() {
        return currencyId;
    }

    public long getValue() {
        return amount;
    }
}
