/*
 * Sends the given PlayerData itself as the payload under the fixed LOCAL_MUTE_PLAYER type, without
 * a wrapper data class.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalMutePlayerRequest extends LocalMessageRequest {
    private LocalMutePlayerRequest(PlayerData playerData) {
        super(ResponseType.LOCAL_MUTE_PLAYER, playerData);
    }

    /**
     * The PlayerData reference is stored as passed, so changes to that object, if it is mutable,
     * show through the message.
     */
    public static LocalMutePlayerRequest create(PlayerData playerData) {
        return new LocalMutePlayerRequest(playerData);
    }
}
