/*
 * Sends the given ErrorData itself as the payload under the fixed LOCAL_ERROR type, without a
 * wrapper data class.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

public class LocalErrorRequest extends LocalMessageRequest {
    private LocalErrorRequest(ErrorData errorData) {
        super(ResponseType.LOCAL_ERROR, errorData);
    }

    /**
     * A null errorData yields a message whose payload is null.
     */
    public static LocalErrorRequest create(ErrorData errorData) {
        return new LocalErrorRequest(errorData);
    }
}
