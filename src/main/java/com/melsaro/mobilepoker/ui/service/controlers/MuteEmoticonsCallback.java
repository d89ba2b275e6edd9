/*
 * Listener contract that is handed a player's data after that player's mute state changes.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public interface MuteEmoticonsCallback extends Callback {
    void muteUnmute(PlayerData playerData);
}
