package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Mutes or unmutes a player at the active table on this device only: the flag is kept in the
 * table's data, and a muted player's chat and emoticons stay off their seat.
 */
public class MuteEmoticonsController extends DefaultController<MuteEmoticonsCallback> {
    private final PokerData pokerData;

    public MuteEmoticonsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMutePlayer(PlayerData data) {
        PlayerData player = pokerData.getPlayer(pokerData.getActiveTableId(), data.getId());
        if (player != null) {
            player.setMuted(!player.isMuted());
            dispatchData(callback -> callback.muteUnmute(player));
        }
    }
}
