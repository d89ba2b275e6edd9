/*
 * Immutable payload holding one currency package id, created by LocalBuyCurrencyPackageRequest and
 * read back through getPackageId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyCurrencyPackageData extends BaseObject {
    private final int packageId;

    public LocalBuyCurrencyPackageData(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }
}
