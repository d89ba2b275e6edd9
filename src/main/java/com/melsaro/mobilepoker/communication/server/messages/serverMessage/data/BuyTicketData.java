/*
 * Ticket purchase payload of a server message, converted from the message's JSON, with the ticket
 * id held as a long.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class BuyTicketData extends BaseObject {
    private long ticketId;

    /**
     * Calls getData on the argument first, so a null message throws NullPointerException.
     */
    public static BuyTicketData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), BuyTicketData.class);
    }

    public long getTicketId() {
        return ticketId;
    }
}
