/*
 * Wraps a package id in LocalBuyCurrencyPackageData under the fixed LOCAL_BUY_CURRENCY_PACKAGE
 * type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalBuyCurrencyPackageRequest extends LocalMessageRequest {
    private LocalBuyCurrencyPackageRequest(int packageId) {
        super(ResponseType.LOCAL_BUY_CURRENCY_PACKAGE, new LocalBuyCurrencyPackageData(packageId));
    }

    /**
     * The constructor is private, so this factory is the only way in, and the type and payload
     * class always match.
     */
    public static LocalBuyCurrencyPackageRequest create(int packageId) {
        return new LocalBuyCurrencyPackageRequest(packageId);
    }
}
