/*
 * MessageResponse tied to ResponseType.RING_SUMMARIES with a List of RingSummariesData payload;
 * the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

public class RingSummariesResponse extends MessageResponse<List<RingSummariesData>> {
    public RingSummariesResponse() {
        super(ResponseType.RING_SUMMARIES);
    }
}
