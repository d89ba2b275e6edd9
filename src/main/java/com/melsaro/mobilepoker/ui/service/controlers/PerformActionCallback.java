/*
 * Listener contract that is handed one PerformActionType, naming which user action to carry out.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;

public interface PerformActionCallback extends Callback {
    void doAction(LocalUserInteractionPerformActionData.PerformActionType performActionType);
}
