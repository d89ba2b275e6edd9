/*
 * MessageResponse tied to ResponseType.REMOTE_CONFIG with a ConfigData payload; the class adds
 * only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ConfigData;

public class RemoteConfigResponse extends MessageResponse<ConfigData> {
    public RemoteConfigResponse() {
        super(ResponseType.REMOTE_CONFIG);
    }
}
