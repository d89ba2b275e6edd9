/*
 * Backs the ticket shop: it answers ticket lists and purchase results from the server, and checks
 * local buy and currency-switch requests against cached PokerData before sending requests.
 * Balances and tickets are read from PokerData, and results go out through dispatchData as
 * BuyTicketsCallback calls.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyTicketRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTicketsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class BuyTicketsController extends DefaultController<BuyTicketsCallback> {
    private final PokerData pokerData;
    private final MessageSender<MessageRequest> messageSender;

    public BuyTicketsController(PokerData pokerData, MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    @Override
    protected void handleGetShopTicketsResponse(List<Ticket> tickets) {
        dispatchData(callback -> callback.onTickets(tickets));
    }

    @Override
    protected void handleBuyTicket(BuyTicketData data) {
        // The server reports the ticket id as a wider number, and it is narrowed to int to look up
        // the cached ticket.
        Ticket ticket = pokerData.getTicketForId((int) data.getTicketId());
        // The refreshed ticket list for the bought ticket's currency is dispatched before the
        // success call, so listeners have the updated list when they handle the purchase.
        dispatchData(callback -> callback.onTickets(pokerData.getTicketsForCurrency(ticket.getCurrencyId())));
        dispatchData(callback -> callback.onSuccessfullyBoughtTicket(ticket));
    }

    @Override
    protected void handleLocalBuyTicket(LocalBuyTicketData data) {
        Ticket ticket = pokerData.getTicketForId(data.getTicketId());

        if (ticket == null) {
            return;
        }

        double balance;

        // Affordability is always checked against the Emotiken balance, whatever currency the
        // ticket is listed under, and a missing balance counts as 0.
        CurrencyBalanceData currencyBalanceData = pokerData.getEmotikenBalance();

        if (currencyBalanceData != null) {
            balance = currencyBalanceData.getValue();
        } else {
            balance = 0;
        }

        // The check is strict: a ticket worth exactly the balance is still bought.
        if (ticket.getEmotikenValue() > balance) {
            dispatchData(BuyTicketsCallback::onNotEnoughFunds);
        } else {
            messageSender.sendMessage(BuyTicketRequest.create(ticket.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        List<Ticket> tickets = pokerData.getTicketsForCurrency(data.getCurrencyId());

        // Tickets that are not cached yet are requested from the server, and the answer arrives
        // through handleGetShopTicketsResponse.
        if (tickets == null) {
            messageSender.sendMessage(GetTicketsRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(ticketsCallback -> ticketsCallback.onTickets(tickets));
        }
    }
}
