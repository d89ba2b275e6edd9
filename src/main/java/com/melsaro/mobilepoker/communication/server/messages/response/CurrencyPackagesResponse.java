/*
 * MessageResponse tied to ResponseType.CURRENCY_PACKAGES with a List of CurrencyPackage payload;
 * the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

public class CurrencyPackagesResponse extends MessageResponse<List<CurrencyPackage>> {
    public CurrencyPackagesResponse() {
        super(ResponseType.CURRENCY_PACKAGES);
    }
}
