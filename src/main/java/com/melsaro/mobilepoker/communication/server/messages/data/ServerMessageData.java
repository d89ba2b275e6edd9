/*
 * Generic server message: an int message type, a table id and a raw Jackson JSON payload. Typed
 * classes such as BountyRingData convert the payload on demand.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.model.BaseObject;

public class ServerMessageData extends BaseObject {
    private int msgType;
    private int idTable;
    private JsonNode data;

    public ServerMessageData() {
    }

    public ServerMessageData(int msgType, int idTable, JsonNode data) {
        this.msgType = msgType;
        this.idTable = idTable;
        this.data = data;
    }

    /**
     * Deep-copies the JSON tree so edits to either payload stay separate, and a null payload stays
     * null; a null other throws NullPointerException.
     */
    public ServerMessageData(ServerMessageData other) {
        this(other.msgType, other.idTable, other.data == null ? null : other.data.deepCopy());
    }

    public int getMsgType() {
        return msgType;
    }

    public int getIdTable() {
        return idTable;
    }

    /**
     * idTable is the only field with a setter, so it can be retargeted after construction.
     */
    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public JsonNode getData() {
        return data;
    }
}
