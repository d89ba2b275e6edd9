/*
 * MessageResponse tied to ResponseType.LIVE_LOBBY_RING with a LiveLobbyRingData payload; the class
 * adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;

public class LiveLobbyRingResponse extends MessageResponse<LiveLobbyRingData> {
    public LiveLobbyRingResponse() {
        super(ResponseType.LIVE_LOBBY_RING);
    }
}
