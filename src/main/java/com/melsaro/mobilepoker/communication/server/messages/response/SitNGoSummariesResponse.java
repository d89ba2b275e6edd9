/*
 * MessageResponse tied to ResponseType.SIT_N_GO_SUMMARIES with a List of TournamentSummaries
 * payload; the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public class SitNGoSummariesResponse extends MessageResponse<List<TournamentSummaries>> {
    public SitNGoSummariesResponse() {
        super(ResponseType.SIT_N_GO_SUMMARIES);
    }
}
