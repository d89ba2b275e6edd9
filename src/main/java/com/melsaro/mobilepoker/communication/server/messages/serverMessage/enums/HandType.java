/*
 * Poker hand categories coded 1 to 10, from high card up to royal flush in rising strength.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

public enum HandType {
    HIGH_CARD(1),
    ONE_PAIR(2),
    TWO_PAIR(3),
    THREE_OF_A_KIND(4),
    STRAIGHT(5),
    FLUSH(6),
    FULL_HOUSE(7),
    FOUR_OF_A_KIND(8),
    STRAIGHT_FLUSH(9),
    ROYAL_FLUSH(10);

    private final int value;

    HandType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; 0 or any code above 10 gives null.
     */
    public static HandType getByValue(int value) {
        for (HandType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
