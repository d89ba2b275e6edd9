/*
 * Settings payload holding a ChatConfig and two int time-to-play values, one fast and one normal,
 * all read-only through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.ChatConfig;

public class SettingsData extends BaseObject {
    private ChatConfig chatConfig;
    private int timeToPlayFast;
    private int timeToPlayNormal;

    public ChatConfig getChatConfig() {
        return chatConfig;
    }

    public int getTimeToPlayFast() {
        return timeToPlayFast;
    }

    public int getTimeToPlayNormal() {
        return timeToPlayNormal;
    }
}
