/*
 * MessageResponse tied to ResponseType.PLAY_NOW_SUMMARIES with a List of RingSummariesData
 * payload, the same payload type as RingSummariesResponse.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

public class PlayNowSummariesResponse extends MessageResponse<List<RingSummariesData>> {
    public PlayNowSummariesResponse() {
        super(ResponseType.PLAY_NOW_SUMMARIES);
    }
}
