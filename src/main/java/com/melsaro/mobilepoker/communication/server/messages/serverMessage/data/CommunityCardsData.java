/*
 * Holds the community cards as three lists: shared cards, a first series and a second series.
 * getInstance converts the server message payload through JsonUtil. The getters return the stored
 * lists themselves, so a caller that changes a list changes this object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.List;

public class CommunityCardsData extends BaseObject {
    private List<CardData> cardsShared;
    private List<CardData> cardsFirstSeries;
    private List<CardData> cardsSecondSeries;

    public static CommunityCardsData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), CommunityCardsData.class);
    }

    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    public List<CardData> getCardsFirstSeries() {
        return cardsFirstSeries;
    }

    public List<CardData> getCardsSecondSeries() {
        return cardsSecondSeries;
    }
}
