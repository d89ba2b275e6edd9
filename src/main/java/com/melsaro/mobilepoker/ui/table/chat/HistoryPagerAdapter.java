/*
 * Builds the table's chat and history tabs from the chat settings, adding each enabled tab with
 * its own fixed id and a new fragment instance.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.table.data.ChatConfig;

import java.util.List;

public class HistoryPagerAdapter extends SectionPagerAdapter {
    /**
     * Ids stay fixed whatever a tab's position. With only quick chat enabled, the list is quick
     * chat (1), mute (3) and history (4).
     */
    private static final int CHAT_TAB_ID = 0;
    private static final int QUICK_CHAT_TAB_ID = 1;
    private static final int GIF_TAB_ID = 2;
    private static final int MUTE_TAB_ID = 3;
    private static final int HISTORY_TAB_ID = 4;

    public HistoryPagerAdapter (FragmentManager fm) {
        super(fm);
    }

    @Override
    protected void addTabs(Context context, SettingsData settingsData, int orientation, List<PokerTab> tabs, boolean isTracking) {
        ChatConfig chatConfig = settingsData.getChatConfig();
        if (chatConfig.isChatEnabled()) {
            tabs.add(new PokerTab(context.getString(R.string.chat_tab_name), CHAT_TAB_ID, R.drawable.tab_chat, false, new ChatFragment()));
        }
        if (chatConfig.isQuickChatEnabled()) {
            tabs.add(new PokerTab(context.getString(R.string.quick_chat_tab_name), QUICK_CHAT_TAB_ID, R.drawable.tab_quick_chat, false, new QuickChatFragment()));
        }
        if (chatConfig.isEmoticonsEnabled()) {
            tabs.add(new PokerTab(context.getString(R.string.gif_chat_tab_name), GIF_TAB_ID, R.drawable.tab_gif_chat, false, new GifChatFragment()));
        }
        // The mute tab depends on emoticons or quick chat, not on plain chat. Plain chat alone
        // yields only the chat and history tabs.
        if (chatConfig.isEmoticonsEnabled() || chatConfig.isQuickChatEnabled()) {
            tabs.add(new PokerTab(context.getString(R.string.mute_chat_tab_name), MUTE_TAB_ID, R.drawable.tab_mute_chat, false, new MuteChatFragment()));
        }
        // The history tab is always added, so the list holds at least one tab.
        tabs.add(new PokerTab(context.getString(R.string.history_tab_name), HISTORY_TAB_ID, R.drawable.tab_table_history, false, new TableHistoryFragment()));
    }
}
