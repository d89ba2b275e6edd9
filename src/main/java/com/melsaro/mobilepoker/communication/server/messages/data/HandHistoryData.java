/*
 * Holds a list of hand history items; getHands returns that same list, which is null until set.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.util.List;

public class HandHistoryData extends BaseObject {
    private List<HandHistoryItemData> hands;

    public List<HandHistoryItemData> getHands() {
        return hands;
    }
}
