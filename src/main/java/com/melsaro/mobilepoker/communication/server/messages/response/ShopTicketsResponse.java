/*
 * MessageResponse tied to ResponseType.SHOP_TICKETS with a List of Ticket payload; the class adds
 * only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public class ShopTicketsResponse extends MessageResponse<List<Ticket>> {
    public ShopTicketsResponse() {
        super(ResponseType.SHOP_TICKETS);
    }
}
