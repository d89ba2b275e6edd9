/*
 * MessageResponse tied to ResponseType.TOURNAMENT_SUMMARIES with a List of TournamentSummaries
 * payload, the same element type as the Sit and Spin responses.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public class TournamentSummariesResponse extends MessageResponse<List<TournamentSummaries>> {
    public TournamentSummariesResponse() {
        super(ResponseType.TOURNAMENT_SUMMARIES);
    }
}
