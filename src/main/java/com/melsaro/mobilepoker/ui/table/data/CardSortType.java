/*
 * Three ways to order cards, kept as enum constants: NONE, BY_RANK and BY_SUIT.
 */
package com.melsaro.mobilepoker.ui.table.data;

public enum CardSortType {
    NONE,
    BY_RANK,
    BY_SUIT
}
