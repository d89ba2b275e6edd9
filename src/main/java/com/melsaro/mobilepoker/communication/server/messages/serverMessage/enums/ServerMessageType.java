/*
 * Message types the server can send, each tied to its numeric code. The codes are not in
 * declaration order and range from 1 up to 9903. Each code appears only once, so a lookup by code
 * is unambiguous.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

public enum ServerMessageType {
    HAND_START(3),
    HAND_END(5),
    PLAYER_STATUS(6),
    SEAT_TAKEN(12),
    PLAYER_LEFT(13),
    DEALER(20),
    PLAYER_BUY_CHIPS(21),
    RETURN_BACK_MONEY(22),
    CHAT(42),
    PLAYER_CALL_TIME(44),
    TABLE_PAUSE(46),
    ROCK(59),
    MUTE(81),
    INFO_TABLE(9900),
    INFO_TOURNAMENT(9902),
    INFO_CURRENCY(9903),
    PLAYER_TURN(1),
    PLAYER_BID(2),
    PLAYER_CHECK(4),
    PLAYER_FOLD(7),
    HIDDEN_CARDS(8),
    COMMUNITY_CARDS(9),
    GAME_STATUS_CHANGED(10),
    POT(11),
    WINNER(14),
    REVEAL_CARD(15),
    CARD_DISCARD(16),
    BOUNTY_WON(17),
    BOUNTY_COLLECTED(18),
    JACKPOT_WON(19),
    SPLIT_POT(23),
    VARIANT_CHANGE(24),
    BUY_TICKET(30),
    BUY_CURRENCY_PACKAGE(31),
    REQUEST_WITHDRAWAL(32);

    private final int value;

    ServerMessageType(int value) {
        this.value = value;
    }

    /**
     * Scans all constants, so declaration order does not matter: 9900 gives INFO_TABLE, while 25
     * gives null because no constant has that code.
     */
    public static ServerMessageType getByValue(int value) {
        for (ServerMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
