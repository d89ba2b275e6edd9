/*
 * Holds the outcome of one pot, identified by its index, as lists of winners' and losers' hand
 * results. getInstance converts the server message payload through JsonUtil. The getters return
 * the stored lists without copying them.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class PotData extends BaseObject {
    private int indexPot;
    /**
     * Both lists start empty, so an instance created with new has lists to iterate; after
     * conversion their content depends on the payload.
     */
    private List<PlayerHandResultData> winnersResult = new ArrayList<>();
    private List<PlayerHandResultData> losersResult = new ArrayList<>();

    public static PotData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PotData.class);
    }

    public int getIndexPot() {
        return indexPot;
    }

    public List<PlayerHandResultData> getWinnersResult() {
        return winnersResult;
    }

    public List<PlayerHandResultData> getLosersResult() {
        return losersResult;
    }
}
