/*
 * Snapshot of a table: its id, tournament id, status code, hand number, the player whose turn it
 * is, the seated players, pot details, shared cards and an emoticon count. getInstance converts a
 * server message payload through JsonUtil. Setters for everything except emoticonCount let other
 * code keep the snapshot current as later messages arrive.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.List;

public class TableInformationData extends BaseObject {
    private int id;
    private int idTournament;
    private int status;
    private long handNumber;
    /**
     * Holds a player id as an int, matching PlayerData.getId, not a seat index.
     */
    private int currentPlayerTurn;
    /**
     * Each element is a full PlayerData, and that class's own setters can update a player in
     * place.
     */
    private List<PlayerData> players;
    private List<PotDetailData> potDetail;
    private List<CardData> cardsShared;
    private int emoticonCount;

    public static TableInformationData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), TableInformationData.class);
    }

    public int getId() {
        return id;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public int getStatus() {
        return status;
    }

    public long getHandNumber() {
        return handNumber;
    }

    public int getCurrentPlayerTurn() {
        return currentPlayerTurn;
    }

    public List<PlayerData> getPlayers() {
        return players;
    }

    public List<PotDetailData> getPotDetail() {
        return potDetail;
    }

    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    /**
     * The setters store lists by reference, so the caller's list becomes the snapshot's list.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHandNumber(long handNumber) {
        this.handNumber = handNumber;
    }

    public void setCurrentPlayerTurn(int currentPlayerTurn) {
        this.currentPlayerTurn = currentPlayerTurn;
    }

    public void setPlayers(List<PlayerData> players) {
        this.players = players;
    }

    public void setPotDetail(List<PotDetailData> potDetail) {
        this.potDetail = potDetail;
    }

    public void setCardsShared(List<CardData> cardsShared) {
        this.cardsShared = cardsShared;
    }

    public int getEmoticonCount() {
        return emoticonCount;
    }
}
