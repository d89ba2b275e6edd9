/*
 * MessageResponse tied to ResponseType.SETTINGS with a SettingsData payload; the class adds only
 * its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

public class SettingsResponse extends MessageResponse<SettingsData> {
    public SettingsResponse() {
        super(ResponseType.SETTINGS);
    }
}
