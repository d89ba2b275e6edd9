/*
 * Currency package record holding an id, a currency id, a display name, a cost amount and an
 * amount, with getters for the first four and no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class CurrencyPackage extends BaseObject {
    private int id;
    private int currency;
    private String name;
    private long costAmount;
    private long amount;

    public int getId() {
        return id;
    }

    public int getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public long getCostAmount() {
        return costAmount;
    }
}
