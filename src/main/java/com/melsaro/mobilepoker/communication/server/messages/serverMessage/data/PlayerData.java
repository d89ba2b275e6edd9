/*
 * Holds one seated player: identity, rank, balance, status code, fold flag, rebuys, current bid,
 * hole cards, call-time state and the muted and rock flags. It is built from a server message
 * payload through JsonUtil, or it arrives nested in TableInformationData's player list and
 * ChatData's sender. Setters exist only for the state that later messages can change, while id,
 * name and nbRebuy stay read-only.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.List;

public class PlayerData extends BaseObject {
    private int id;
    private String name;
    private int rank;
    private long balance;
    /**
     * Raw int status code from the server, kept unmapped in this class.
     */
    private int status;
    private boolean hasFold;
    private int nbRebuy;
    private long moneyBid;
    /**
     * Stored by reference: the getter returns this list and the setter replaces it without
     * copying.
     */
    private List<CardData> cardDatas;
    /**
     * Nested call-time state, which may be swapped whole through setPlayerCallTimeData when a
     * call-time message arrives.
     */
    private PlayerCallTimeData playerCallTimeData;
    private boolean muted;
    private boolean rock;

    public static PlayerData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), PlayerData.class);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public long getBalance() {
        return balance;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasFold() {
        return hasFold;
    }

    public int getNbRebuy() {
        return nbRebuy;
    }

    public long getMoneyBid() {
        return moneyBid;
    }

    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    public PlayerCallTimeData getPlayerCallTimeData() {
        return playerCallTimeData;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isRock() {
        return rock;
    }

    /**
     * The setters below let other code update a player after parsing, instead of building a new
     * object for each change.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHasFold(boolean hasFold) {
        this.hasFold = hasFold;
    }

    public void setMoneyBid(long moneyBid) {
        this.moneyBid = moneyBid;
    }

    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public void setPlayerCallTimeData(PlayerCallTimeData playerCallTimeData) {
        this.playerCallTimeData = playerCallTimeData;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setRock(boolean rock) {
        this.rock = rock;
    }
}
