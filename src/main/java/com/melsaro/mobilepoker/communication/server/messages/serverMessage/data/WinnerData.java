/*
 * Payload for a hand winner, with the player id, the balance and the money won as longs.
 * getInstance converts the server message data through JsonUtil.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class WinnerData extends BaseObject {
    private int idPlayer;
    private long balance;
    private long moneyWin;

    public static WinnerData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), WinnerData.class);
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getBalance() {
        return balance;
    }

    public long getMoneyWin() {
        return moneyWin;
    }
}
