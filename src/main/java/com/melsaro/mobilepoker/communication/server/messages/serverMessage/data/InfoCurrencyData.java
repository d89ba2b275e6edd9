/*
 * Wraps one CurrencyData object sent by the server. getInstance converts the payload of a
 * ServerMessageData through JsonUtil, and the nested currency object is read through its single
 * getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class InfoCurrencyData extends BaseObject {
    private CurrencyData currencyData;

    public static InfoCurrencyData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), InfoCurrencyData.class);
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }
}
