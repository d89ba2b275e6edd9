/*
 * Seat states of a player coded 0 to 3, with a lookup from code to constant.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

public enum PlayerStatus {
    READY(0),
    SIT_OUT_NEXT_HAND(1),
    SIT_OUT_NEXT_BB(2),
    SIT_OUT(3);

    private final int value;

    PlayerStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 3.
     */
    public static PlayerStatus getByValue(int value) {
        for (PlayerStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
