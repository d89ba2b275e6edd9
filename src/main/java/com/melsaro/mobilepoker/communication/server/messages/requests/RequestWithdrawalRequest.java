/*
 * Builds a REQUEST_WITHDRAWAL request from a currency id and a long amount. create passes both
 * values through with no range or sign check.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class RequestWithdrawalRequest extends MessageRequest {
    private final int currencyId;
    private final long amount;

    private RequestWithdrawalRequest(int currencyId, long amount) {
        super("REQUEST_WITHDRAWAL");
        this.currencyId = currencyId;
        this.amount = amount;
    }

    public static RequestWithdrawalRequest create(int currencyId, long amount) {
        return new RequestWithdrawalRequest(currencyId, amount);
    }
}
