/*
 * Tournament summary built on TableSummariesData with itself as the type argument. It adds a
 * registration flag and four long time values: a start date, a break end-in value, a break end
 * timestamp and a game start timestamp. Only the break end timestamp can be changed after the
 * object is built.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

public class TournamentSummaries extends TableSummariesData<TournamentSummaries> {
    private boolean imRegistered;
    private long dateStarting;
    private long breakEndIn;
    private long breakEndTimestamp;
    private long gameStartTimestamp;

    public boolean getImRegistered() {
        return imRegistered;
    }

    public long getDateStarting() {
        return dateStarting;
    }

    public long getBreakEndIn() {
        return breakEndIn;
    }

    public long getBreakEndTimestamp() {
        return breakEndTimestamp;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    /**
     * Lets callers replace the break end timestamp in place; none of the other fields are touched.
     */
    public void setBreakEndTimestamp(long breakEndTimestamp) {
        this.breakEndTimestamp = breakEndTimestamp;
    }
}
