/*
 * Holds how many cards a player discarded. getInstance builds it by converting the payload of a
 * ServerMessageData through JsonUtil, and the class offers only getters, so callers read it but
 * never change it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class CardDiscardData extends BaseObject {
    private int idPlayer;
    private int nbCards;

    public static CardDiscardData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), CardDiscardData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getNbCards() {
        return nbCards;
    }
}
