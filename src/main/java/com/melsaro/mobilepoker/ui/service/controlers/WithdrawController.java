/*
 * Delivers a withdrawal-request response to the WithdrawCallback, together with the default
 * currency and the setting that says whether to open the withdrawal URL. When dispatchData returns
 * false, the outcome is reported instead as a local error request built from the response.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WithdrawController extends DefaultController<WithdrawCallback> {

    private final PokerData pokerData;
    private final LocalMessageHandler localMessageHandler;

    public WithdrawController(PokerData pokerData, LocalMessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData msg) {
        // The callback arguments are read from PokerData when the lambda runs. dispatchData's
        // boolean result alone decides whether the fallback below runs.
        if (!dispatchData(callback -> callback.requestWithdrawalResponse(msg, pokerData.getDefaultCurrency(), pokerData.getSettings().shouldOpenWithdrawalURL()))) {

            ErrorData errorData = new ErrorData();
            // A null error message counts as success and is reported with the
            // WITHDRAW_REQUEST_SENT code and no text. Otherwise the WITHDRAW_REQUEST_ERROR code
            // carries the response's message.
            if (msg.getErrorMessage() == null) {
                errorData.setErrorCode(ErrorType.WITHDRAW_REQUEST_SENT.getValue());
            } else {
                errorData.setErrorCode(ErrorType.WITHDRAW_REQUEST_ERROR.getValue());
                errorData.setErrorText(msg.getErrorMessage());
            }
            // The fallback goes through localMessageHandler rather than messageSender; nothing is
            // sent to the server here.
            localMessageHandler.handleMessage(LocalErrorRequest.create(errorData));
        }
    }
}
