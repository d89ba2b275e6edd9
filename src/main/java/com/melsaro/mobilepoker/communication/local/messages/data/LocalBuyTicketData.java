/*
 * Immutable payload holding one ticket id, created by LocalBuyTicketRequest and read back through
 * getTicketId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyTicketData extends BaseObject {
    private final int ticketId;

    public LocalBuyTicketData(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getTicketId() {
        return ticketId;
    }
}
