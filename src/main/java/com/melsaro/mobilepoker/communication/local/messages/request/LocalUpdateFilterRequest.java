package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalUpdateFilterRequest extends LocalMessageRequest {
    private LocalUpdateFilterRequest() {
        super(ResponseType.LOCAL_UPDATE_FILTER, new LocalUpdateFilterData());
    }

    public static LocalUpdateFilterRequest create() {
        return new LocalUpdateFilterRequest();
    }
}
