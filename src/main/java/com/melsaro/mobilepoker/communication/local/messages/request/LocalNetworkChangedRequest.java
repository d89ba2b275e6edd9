/*
 * Message typed LOCAL_NETWORK_CHANGED with a null payload. It signals the event but carries no
 * detail about the new network state.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalNetworkChangedRequest extends LocalMessageRequest {
    private LocalNetworkChangedRequest() {
        super(ResponseType.LOCAL_NETWORK_CHANGED, null);
    }

    /**
     * Builds a new instance on each call.
     */
    public static LocalNetworkChangedRequest create() {
        return new LocalNetworkChangedRequest();
    }
}
