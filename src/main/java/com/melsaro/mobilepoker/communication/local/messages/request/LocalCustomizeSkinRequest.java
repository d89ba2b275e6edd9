/*
 * Wraps a category and a name in LocalCustomizeSkinData under the fixed LOCAL_CUSTOMIZE_SKIN type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCustomizeSkinRequest extends LocalMessageRequest {
    private LocalCustomizeSkinRequest(LocalCustomizeSkinData.Category category, String name) {
        super(ResponseType.LOCAL_CUSTOMIZE_SKIN, new LocalCustomizeSkinData(category, name));
    }

    /**
     * Passes both arguments through unchanged. A null category or name is stored as is, because
     * neither this class nor the payload checks them.
     */
    public static LocalCustomizeSkinRequest create(LocalCustomizeSkinData.Category category, String name) {
        return new LocalCustomizeSkinRequest(category, name);
    }
}
