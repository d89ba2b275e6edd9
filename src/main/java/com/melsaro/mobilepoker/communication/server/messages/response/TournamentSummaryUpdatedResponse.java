/*
 * MessageResponse tied to ResponseType.TOURNAMENT_SUMMARY_UPDATED with a single
 * TournamentSummaries object as its payload rather than a list.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

public class TournamentSummaryUpdatedResponse extends MessageResponse<TournamentSummaries> {
    public TournamentSummaryUpdatedResponse() {
        super(ResponseType.TOURNAMENT_SUMMARY_UPDATED);
    }
}
