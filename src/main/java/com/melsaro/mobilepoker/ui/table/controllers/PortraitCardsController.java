/*
 * Same card drawing with smaller cards, 22 or 28 dp wide. The -8 dp spacing becomes a negative
 * left margin, so the cards overlap.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

public class PortraitCardsController extends CardsController {

    @Override
    protected int getCardWidthDp(boolean enlarged) {
        return enlarged ? 28 : 22;
    }

    @Override
    protected int getCardSpacingDp() {
        return -8;
    }
}
