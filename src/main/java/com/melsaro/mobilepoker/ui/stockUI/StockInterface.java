/*
 * Splits screen setup into creating controllers for an orientation and then initialising them with
 * that orientation and the game data.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public interface StockInterface {
    void createControllers(ScreenOrientation screenOrientation);

    void initControllers(ScreenOrientation screenOrientation, PokerData pokerData);
}
