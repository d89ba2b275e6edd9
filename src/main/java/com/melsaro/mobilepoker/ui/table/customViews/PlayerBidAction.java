/*
 * Maps the server's bid action codes 1 to 8 to their display string resources. getByValue scans
 * every constant and returns null for any other code, for example 9, so callers must handle null.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import com.melsaro.mobilepoker.R;

public enum PlayerBidAction {
    CALL(1, R.string.tv_call),
    BET(2, R.string.tv_bet),
    RAISE(3, R.string.tv_raise),
    ALL_IN(4, R.string.tv_all_in),
    SMALL_BLIND(5, R.string.tv_small_blind),
    BIG_BLIND(6, R.string.tv_big_blind),
    STRADDLE(7, R.string.tv_straddle),
    ANTE(8, R.string.tv_ante);

    private final int value;
    private final int textId;

    PlayerBidAction(int value, int textId) {
        this.value = value;
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }

    public static PlayerBidAction getByValue(int value) {
        for (PlayerBidAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        return null;
    }
}
