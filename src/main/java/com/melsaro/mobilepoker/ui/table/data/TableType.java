/*
 * Five table kinds kept as constants; each constant's ordinal follows this order.
 */
package com.melsaro.mobilepoker.ui.table.data;

public enum TableType {
    PLAY_NOW,
    RING,
    SIT_N_GO,
    SPIN_N_GO,
    TOURNAMENT
}
