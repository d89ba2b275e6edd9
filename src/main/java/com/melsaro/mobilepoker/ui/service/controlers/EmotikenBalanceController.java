/*
 * Forwards each BALANCES list that DefaultController routes to every registered
 * EmotikenBalanceCallback through onBalances. It passes the same list object on and keeps no state
 * of its own.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class EmotikenBalanceController extends DefaultController<EmotikenBalanceCallback> {
    public EmotikenBalanceController(PokerData pokerData) {
    }

    @Override
    protected void handleBalances(List<CurrencyBalanceData> data) {
        dispatchData(callback -> callback.onBalances(data));
    }
}
