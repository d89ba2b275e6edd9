/*
 * Three factories share one private constructor and differ only in the replay ResponseType they
 * pick. Every message carries a null payload, so the type is the whole command.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalHandReplayRequest extends LocalMessageRequest {
    private LocalHandReplayRequest(ResponseType responseType) {
        super(responseType, null);
    }

    /**
     * Play and pause share one type, and the message itself does not say which one is wanted.
     */
    public static LocalHandReplayRequest playPause() {
        return new LocalHandReplayRequest(ResponseType.LOCAL_HAND_REPLAY_PLAY_PAUSE);
    }

    public static LocalHandReplayRequest skipNext() {
        return new LocalHandReplayRequest(ResponseType.LOCAL_HAND_REPLAY_SKIP_NEXT);
    }

    public static LocalHandReplayRequest stop() {
        return new LocalHandReplayRequest(ResponseType.LOCAL_HAND_REPLAY_STOP);
    }
}
