package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Variant 0 and a max blind of 0 mean any.
 */
public class PlayNowFilters extends BaseObject {
    private int variant;
    private long minBlind;
    private long maxBlind;

    public int getVariant() {
        return variant;
    }

    public long getMinBlind() {
        return minBlind;
    }

    public long getMaxBlind() {
        return maxBlind;
    }
}
