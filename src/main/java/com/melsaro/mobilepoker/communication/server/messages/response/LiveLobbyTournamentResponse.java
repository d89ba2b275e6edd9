/*
 * MessageResponse tied to ResponseType.LIVE_LOBBY_TOURNAMENT with a LiveLobbyTournamentData
 * payload; the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

public class LiveLobbyTournamentResponse extends MessageResponse<LiveLobbyTournamentData> {
    public LiveLobbyTournamentResponse() {
        super(ResponseType.LIVE_LOBBY_TOURNAMENT);
    }
}
