/*
 * Purchase payload of a server message carrying a package id, built by converting the message's
 * JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class BuyCurrencyPackageData extends BaseObject {
    private int packageId;

    /**
     * Calls getData on the argument first, so a null message throws NullPointerException.
     */
    public static BuyCurrencyPackageData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), BuyCurrencyPackageData.class);
    }
}
