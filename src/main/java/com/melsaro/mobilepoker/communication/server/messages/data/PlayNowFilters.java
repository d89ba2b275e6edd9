/*
 * Filter values: a variant code plus minimum and maximum blind amounts.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class PlayNowFilters extends BaseObject {
    private int variant;
    private long minBlind;
    private long maxBlind;
}
