/*
 * Serializable payload naming one table action the user asked for, such as sitting out or leaving.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionPerformActionData extends BaseObject implements Serializable {
    private PerformActionType performActionType;

    public LocalUserInteractionPerformActionData(PerformActionType performActionType) {
        this.performActionType = performActionType;
    }

    public PerformActionType getPerformActionType() {
        return performActionType;
    }

    /**
     * Sit-out choices plus leaving the table and going back; the constant alone carries the
     * request.
     */
    public enum PerformActionType {
        SIT_OUT_NEXT_HAND,
        SIT_OUT_NEXT_BB,
        SIT_OUT_I_AM_BACK,
        LEAVE_TABLE,
        GO_BACK,
    }
}
