/*
 * One player's result in a pot: player id, hand result as a raw int, the cards shown and the money
 * won. It has no getInstance of its own and is filled as an element of PotData's winner and loser
 * lists.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

public class PlayerHandResultData extends BaseObject {
    private int idPlayer;
    private int handResult;
    private List<CardData> cardDataList;
    private long moneyWin;

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getHandResult() {
        return handResult;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public long getMoneyWin() {
        return moneyWin;
    }
}
