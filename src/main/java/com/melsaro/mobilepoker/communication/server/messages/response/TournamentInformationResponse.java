/*
 * MessageResponse tied to ResponseType.TOURNAMENT_INFORMATION with a TournamentInformationData
 * payload; the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

public class TournamentInformationResponse extends MessageResponse<TournamentInformationData> {
    public TournamentInformationResponse() {
        super(ResponseType.TOURNAMENT_INFORMATION);
    }
}
