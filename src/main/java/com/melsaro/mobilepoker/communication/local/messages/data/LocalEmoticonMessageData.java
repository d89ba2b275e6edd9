/*
 * Immutable payload holding one emoticon id, created by LocalEmoticonMessageRequest and read back
 * through getEmoticonId.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalEmoticonMessageData extends BaseObject {
    private final int emoticonId;

    public LocalEmoticonMessageData(int emoticonId) {
        this.emoticonId = emoticonId;
    }

    public int getEmoticonId() {
        return emoticonId;
    }
}
