/*
 * Skin-level switches and numbers: biometrics, global and per-player emoticon delays, chat on or
 * off, an inactivity logout time with its enable flag, Hold'em card layout and a withdrawal URL
 * with a flag to open it. The fields have no setters, and several boolean getters use use or
 * should prefixes instead of is.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class SkinSettingsData extends BaseObject {
    private boolean useBiometrics;
    private int emoticonDelayGlobal;
    private int emoticonDelayPerPlayer;
    private boolean chatEnabled;
    private int logoutInactivityTime;
    private boolean enableLogoutAfterInactivity;
    private boolean holdemCardsNextToEachOther;
    private boolean openWithdrawalURL;
    private String withdrawalURL;

    /**
     * Returns the useBiometrics flag; the accessor has no is or get prefix.
     */
    public boolean useBiometrics() {
        return useBiometrics;
    }

    public int getEmoticonDelayGlobal() {
        return emoticonDelayGlobal;
    }

    public int getEmoticonDelayPerPlayer() {
        return emoticonDelayPerPlayer;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public int getLogoutInactivityTime() {
        return logoutInactivityTime;
    }

    public boolean isEnableLogoutAfterInactivity() {
        return enableLogoutAfterInactivity;
    }

    public boolean shouldHoldemCardsBeNextToEachOther() {
        return holdemCardsNextToEachOther;
    }

    /**
     * Paired with getWithdrawalURL, which returns the URL string or null if none was set.
     */
    public boolean shouldOpenWithdrawalURL() {
        return openWithdrawalURL;
    }

    public String getWithdrawalURL() {
        return withdrawalURL;
    }
}
