/*
 * Builds a BUY_TICKET request carrying one ticket id. The private constructor leaves create as the
 * only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class BuyTicketRequest extends MessageRequest {
    private final int ticketId;

    private BuyTicketRequest(int ticketId) {
        super("BUY_TICKET");
        this.ticketId = ticketId;
    }

    public static BuyTicketRequest create(int ticketId) {
        return new BuyTicketRequest(ticketId);
    }
}
