/*
 * MessageResponse tied to ResponseType.VERSION_LOGS with a List of String payload, despite its
 * Data-style name.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

import java.util.List;

public class VersionLogsData extends MessageResponse<List<String>> {
    public VersionLogsData() {
        super(ResponseType.VERSION_LOGS);
    }
}
