/*
 * Receives PokerDataImpl's table events: active table switches and newly added server tables.
 */
package com.melsaro.mobilepoker.ui.service.data;

public interface PokerDataChangeListener {
    void onActiveTableChanged(boolean isSubscribe, int tableId);

    void onNewTableCreated(int tableId);
}
