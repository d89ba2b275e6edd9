/*
 * MessageResponse tied to ResponseType.LIVE_LOBBY_SELECTED with a LiveLobbySelectedData payload;
 * the class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;

public class LiveLobbySelectedResponse extends MessageResponse<LiveLobbySelectedData> {
    public LiveLobbySelectedResponse() {
        super(ResponseType.LIVE_LOBBY_SELECTED);
    }
}
