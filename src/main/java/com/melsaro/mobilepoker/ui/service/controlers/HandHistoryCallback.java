/*
 * Listener contract that is handed a new HandHistoryData each time hand history is reported.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

public interface HandHistoryCallback extends Callback {
    void updateHandHistory(HandHistoryData handHistoryData);
}
