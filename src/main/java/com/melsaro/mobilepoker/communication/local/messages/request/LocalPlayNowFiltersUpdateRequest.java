/*
 * Message typed LOCAL_PLAY_NOW_FILTERS_UPDATE whose payload is a fresh, field-less
 * LocalPlayNowFiltersUpdateData rather than null.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalPlayNowFiltersUpdateRequest extends LocalMessageRequest {
    /**
     * Each message gets a new empty payload, so handlers that call getData receive an object,
     * never null.
     */
    private LocalPlayNowFiltersUpdateRequest() {
        super(ResponseType.LOCAL_PLAY_NOW_FILTERS_UPDATE, new LocalPlayNowFiltersUpdateData());
    }

    public static LocalPlayNowFiltersUpdateRequest create() {
        return new LocalPlayNowFiltersUpdateRequest();
    }
}
