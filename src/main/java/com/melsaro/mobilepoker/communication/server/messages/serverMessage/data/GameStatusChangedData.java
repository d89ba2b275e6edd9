/*
 * Holds a change of the game phase with the shared cards and pot details at that moment, converted
 * from the server message payload through JsonUtil. The phase is kept as the raw int from the
 * payload and only mapped to the enum when it is read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.List;

public class GameStatusChangedData extends BaseObject {
    private int gameStatus;
    private List<CardData> cardsShared;
    private List<PotDetailData> potDetail;

    public static GameStatusChangedData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), GameStatusChangedData.class);
    }

    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    public List<PotDetailData> getPotDetail() {
        return potDetail;
    }

    /**
     * Maps the raw code through GameStatus.getByValue on every call: 6 gives DRAW_1, while a code
     * the enum lacks, such as 9, gives null, so callers must handle null.
     */
    public GameStatus getGameStatus() {
        return GameStatus.getByValue(gameStatus);
    }
}
