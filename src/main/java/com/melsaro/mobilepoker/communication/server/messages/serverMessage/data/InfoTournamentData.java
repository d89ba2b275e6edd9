/*
 * Payload naming one tournament by its int id. getInstance converts the data part of a
 * ServerMessageData through JsonUtil into this class.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class InfoTournamentData extends BaseObject {
    private int tournamentId;

    public static InfoTournamentData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), InfoTournamentData.class);
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
