/*
 * MessageResponse tied to ResponseType.CURRENCIES with a List of CurrencyData payload; the class
 * adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.List;

public class CurrenciesResponse extends MessageResponse<List<CurrencyData>> {
    public CurrenciesResponse() {
        super(ResponseType.CURRENCIES);
    }
}
