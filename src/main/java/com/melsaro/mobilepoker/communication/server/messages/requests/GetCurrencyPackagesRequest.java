/*
 * Builds a GET_CURRENCY_PACKAGES request for one currency id. The private constructor leaves
 * create as the only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class GetCurrencyPackagesRequest extends MessageRequest {
    private final int currencyId;

    private GetCurrencyPackagesRequest(int currencyId) {
        super("GET_CURRENCY_PACKAGES");
        this.currencyId = currencyId;
    }

    public static GetCurrencyPackagesRequest create(int currencyId) {
        return new GetCurrencyPackagesRequest(currencyId);
    }
}
