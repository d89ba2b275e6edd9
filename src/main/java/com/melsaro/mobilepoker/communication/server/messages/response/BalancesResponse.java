/*
 * MessageResponse tied to ResponseType.BALANCES with a List of CurrencyBalanceData payload; the
 * class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.List;

public class BalancesResponse extends MessageResponse<List<CurrencyBalanceData>> {
    public BalancesResponse() {
        super(ResponseType.BALANCES);
    }
}
