/*
 * Replay of one hand: an error code, a hand number and an ordered event list that callers walk
 * with getNextEvent and rewind with resetEventsPosition.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

public class HandReplayData extends BaseObject {
    private int error;
    private long handNumber;
    private List<ServerMessageData> events;
    /**
     * Cursor into events, starting at 0; transient keeps it out of Java serialization.
     */
    private transient int position;

    public int getError() {
        return error;
    }

    public long getHandNumber() {
        return handNumber;
    }

    public List<ServerMessageData> getEvents() {
        return events;
    }

    /**
     * With three events, successive calls return indexes 0, 1 and 2, then null; a null list gives
     * null at once.
     */
    public ServerMessageData getNextEvent() {
        if (events == null || position >= events.size()) {
            return null;
        }
        return events.get(position++);
    }

    public void resetEventsPosition() {
        position = 0;
    }
}
