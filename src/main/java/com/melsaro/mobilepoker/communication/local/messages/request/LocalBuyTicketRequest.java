/*
 * Wraps a ticket id in LocalBuyTicketData under the fixed LOCAL_BUY_TICKET type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalBuyTicketRequest extends LocalMessageRequest {
    private LocalBuyTicketRequest(int ticketId) {
        super(ResponseType.LOCAL_BUY_TICKET, new LocalBuyTicketData(ticketId));
    }

    /**
     * This is the only entry point, since the constructor is private; each call returns a new
     * instance.
     */
    public static LocalBuyTicketRequest create(int ticketId) {
        return new LocalBuyTicketRequest(ticketId);
    }
}
