/*
 * Listener for buying currency packages: the list of offered packages, a successful purchase, and
 * a purchase rejected for lack of funds.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

public interface BuyRingChipsCallback extends Callback {
    void onCurrencyPackages(List<CurrencyPackage> currencyPackages);

    void onBuyCurrencyPackageSuccess();

    void onNotEnoughFunds();
}
