/*
 * Callback for the answer to a withdrawal request; it receives the response data, the currency
 * involved and a flag saying whether the withdrawal page should be opened.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface WithdrawCallback extends Callback {
    void requestWithdrawalResponse(RequestWithdrawalResponseData data, CurrencyData currency, boolean shouldOpenWithdrawalURL);
}
