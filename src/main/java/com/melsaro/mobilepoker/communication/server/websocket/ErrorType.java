/*
 * Client-side error kinds, each tied to an int code, with a lookup from code to constant.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

public enum ErrorType {
    CONNECTION_ERROR(1),
    LOGIN_ERROR(2),
    HAND_REPLAY_START_ERROR(3),
    WITHDRAW_REQUEST_SENT(4),
    WITHDRAW_REQUEST_ERROR(5);

    private final int value;

    ErrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants and returns null for an unknown code, e.g. 6 gives null.
     */
    public static ErrorType getByValue(int value) {
        for (ErrorType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
