/*
 * Phases of a hand, each with the int code the server sends and a flag that marks the draw rounds,
 * where players replace cards. Only DRAW_1, DRAW_2 and DRAW_3 set the flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

public enum GameStatus {
    WAITING(0, false),
    PRE_FLOP(1, false),
    FLOP(2, false),
    TURN(3, false),
    RIVER(4, false),
    SHOWDOWN(5, false),
    DRAW_1(6, true),
    DRAW_2(7, true),
    DRAW_3(8, true);

    private final int value;
    private final boolean cardReplacing;

    GameStatus(int value, boolean cardReplacing) {
        this.value = value;
        this.cardReplacing = cardReplacing;
    }

    public int getValue() {
        return value;
    }

    public boolean isCardReplacing() {
        return cardReplacing;
    }

    /**
     * Scans every constant in order and returns null for an unknown code, e.g. 9 gives null and 2
     * gives FLOP.
     */
    public static GameStatus getByValue(int value) {
        for (GameStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
