/*
 * Abstract base for a table summary; almost all of its values are read-only, and only the
 * currency, the player count and the seated flag can be changed.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.model.BaseObject;

/**
 * The self-referencing parameter X lets each subclass name its own type.
 */
public abstract class TableSummariesData<X extends TableSummariesData<X>> extends BaseObject {
    private int id;
    private String name;
    private int currency;
    private long blind;
    private int maxSeatsPerTable;
    private int players;
    private int variant;
    private boolean canTip;
    private boolean imSitOnTheTable;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCurrency() {
        return currency;
    }

    public long getBlind() {
        return blind;
    }

    public int getMaxSeatsPerTable() {
        return maxSeatsPerTable;
    }

    public int getPlayers() {
        return players;
    }

    public int getVariant() {
        return variant;
    }

    public boolean canTip() {
        return canTip;
    }

    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    /**
     * TableData sets this when my player is put on or removed from the table.
     */
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }
}
