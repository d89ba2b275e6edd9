/*
 * Builds a BUY_CURRENCY_PACKAGE request carrying one package id. The constructor is private, so
 * instances come from create, which passes the id through unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class BuyCurrencyPackageRequest extends MessageRequest {
    private final int packageId;

    private BuyCurrencyPackageRequest(int packageId) {
        super("BUY_CURRENCY_PACKAGE");
        this.packageId = packageId;
    }

    public static BuyCurrencyPackageRequest create(int packageId) {
        return new BuyCurrencyPackageRequest(packageId);
    }
}
