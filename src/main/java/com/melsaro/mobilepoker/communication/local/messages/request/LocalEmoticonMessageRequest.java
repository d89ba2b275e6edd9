/*
 * Wraps an emoticon id in LocalEmoticonMessageData under the fixed LOCAL_EMOTICON_MESSAGE type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalEmoticonMessageRequest extends LocalMessageRequest {
    private LocalEmoticonMessageRequest(int emoticonId) {
        super(ResponseType.LOCAL_EMOTICON_MESSAGE, new LocalEmoticonMessageData(emoticonId));
    }

    /**
     * The id is passed through as given; no range check happens here or in the payload.
     */
    public static LocalEmoticonMessageRequest create(int emoticonId) {
        return new LocalEmoticonMessageRequest(emoticonId);
    }
}
