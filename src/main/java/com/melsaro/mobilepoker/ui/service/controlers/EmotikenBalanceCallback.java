/*
 * Receives the currency balance list that EmotikenBalanceController forwards each time a BALANCES
 * response is routed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

public interface EmotikenBalanceCallback extends Callback {
    void onBalances(List<CurrencyBalanceData> balances);
}
