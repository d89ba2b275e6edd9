/*
 * Listener for buying tickets: the list of tickets on offer, a ticket bought, and a purchase
 * rejected for lack of funds.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public interface BuyTicketsCallback extends Callback {
    void onTickets(List<Ticket> tickets);

    void onSuccessfullyBoughtTicket(Ticket ticket);

    void onNotEnoughFunds();
}
