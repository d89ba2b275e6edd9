/*
 * Listener contract for errors: it receives the ErrorType resolved from a numeric code together
 * with the raw ErrorData payload.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public interface ErrorCallback extends Callback {
    void error(ErrorType errorType, ErrorData errorData);
}
