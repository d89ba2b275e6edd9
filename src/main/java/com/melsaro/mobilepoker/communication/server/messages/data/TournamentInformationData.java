/*
 * Tournament information payload with its id and name; only the id has a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class TournamentInformationData extends BaseObject {
    private int idTournament;
    private String name;

    public int getIdTournament() {
        return idTournament;
    }
}
