/*
 * Turns local error messages into ErrorCallback calls. The payload's numeric error code is
 * resolved to an ErrorType, and both are passed on through dispatchData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class ErrorController extends DefaultController<ErrorCallback> {

    @Override
    protected void handleLocalError(ErrorData data) {
        dispatchData(callback -> callback.error(ErrorType.getByValue(data.getErrorCode()), data));
    }
}
