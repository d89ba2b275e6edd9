/*
 * Builds a GET_TICKETS request for one currency id. The private constructor leaves create as the
 * only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class GetTicketsRequest extends MessageRequest {
    private final int currencyId;

    private GetTicketsRequest(int currencyId) {
        super("GET_TICKETS");
        this.currencyId = currencyId;
    }

    public static GetTicketsRequest create(int currencyId) {
        return new GetTicketsRequest(currencyId);
    }
}
