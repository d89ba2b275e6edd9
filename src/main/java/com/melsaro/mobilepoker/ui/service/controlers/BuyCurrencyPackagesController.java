/*
 * Backs the currency-package shop: it answers package lists and purchase results from the server,
 * and checks local purchase and currency-switch requests against PokerData before anything is
 * sent. Prices and balances come from PokerData, and outgoing requests go through the
 * MessageSender. Results reach the UI through dispatchData as BuyRingChipsCallback calls.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetCurrencyPackagesRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class BuyCurrencyPackagesController extends DefaultController<BuyRingChipsCallback> {
    private final PokerData pokerData;
    private final MessageSender<MessageRequest> messageSender;

    public BuyCurrencyPackagesController(PokerData pokerData, MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    @Override
    protected void handleCurrencyPackages(List<CurrencyPackage> currencyPackages) {
        dispatchData(callback -> callback.onCurrencyPackages(currencyPackages));
    }

    @Override
    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData data) {
        // The response payload is not read here, so every purchase response is reported as plain
        // success.
        dispatchData(BuyRingChipsCallback::onBuyCurrencyPackageSuccess);
    }

    @Override
    protected void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData data) {
        // An unknown package id ends the request silently, with no request sent and no callback.
        CurrencyPackage currencyPackage = pokerData.getCurrencyPackageForId(data.getPackageId());

        if (currencyPackage == null) {
            return;
        }

        double balance;

        // The balance is read in the package's own currency, and a missing balance counts as 0, so
        // any package with a positive cost then reports not enough funds.
        CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(currencyPackage.getCurrency());

        if (currencyBalanceData != null) {
            balance = currencyBalanceData.getValue();
        } else {
            balance = 0;
        }

        // The comparison is strict, so a cost equal to the balance is allowed: cost 10 with
        // balance 10 sends the request, while cost 10.5 reports not enough funds.
        if (currencyPackage.getCostAmount() > balance) {
            dispatchData(BuyRingChipsCallback::onNotEnoughFunds);
        } else {
            messageSender.sendMessage(BuyCurrencyPackageRequest.create(currencyPackage.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        // A null list means this currency's packages are not cached yet, so they are requested
        // from the server and reach the UI later through handleCurrencyPackages.
        List<CurrencyPackage> packages = pokerData.getCurrencyPackagesForCurrency(data.getCurrencyId());

        if (packages == null) {
            messageSender.sendMessage(GetCurrencyPackagesRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(callback -> callback.onCurrencyPackages(packages));
        }
    }
}
