/*
 * Holds three read-only chat switches that default to false; with no setters, their values can
 * only arrive by direct field access, as JsonUtil's field-based mapper does.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class ChatConfig extends BaseObject {
    private boolean chatEnabled;
    private boolean quickChatEnabled;
    private boolean emoticonsEnabled;

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isQuickChatEnabled() {
        return quickChatEnabled;
    }

    public boolean isEmoticonsEnabled() {
        return emoticonsEnabled;
    }
}
