/*
 * Immutable message that pairs a ResponseType tag with an optional BaseObject payload. The
 * Local*Request subclasses fix both through this constructor, and consumers read them back through
 * the getters.
 */
package com.melsaro.mobilepoker.communication.local;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalMessageRequest {
    private final ResponseType responseType;
    private final BaseObject data;

    public LocalMessageRequest(ResponseType responseType, BaseObject data) {
        this.responseType = responseType;
        this.data = data;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public BaseObject getData() {
        return data;
    }
}
