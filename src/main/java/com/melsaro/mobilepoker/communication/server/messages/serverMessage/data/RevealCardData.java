/*
 * Payload of cards revealed by one player: the player id and a list of CardData. getInstance
 * converts the server message data through JsonUtil, and the list is returned as stored.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.List;

public class RevealCardData extends BaseObject {
    private int idPlayer;
    private List<CardData> cardDatas;

    public static RevealCardData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), RevealCardData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public List<CardData> getCardDatas() {
        return cardDatas;
    }
}
