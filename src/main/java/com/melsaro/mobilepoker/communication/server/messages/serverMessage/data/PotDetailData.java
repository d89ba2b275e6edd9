/*
 * Amount of one pot together with its rake-inclusive amount. Both values can be set, and getAmount
 * reads the plain amount.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class PotDetailData extends BaseObject {
    private long amount;
    private long amountIncludingRake;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountIncludingRake(long amountIncludingRake) {
        this.amountIncludingRake = amountIncludingRake;
    }
}
