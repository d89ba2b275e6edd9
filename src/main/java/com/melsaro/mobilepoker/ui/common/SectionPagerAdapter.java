/*
 * Base pager adapter whose pages come from a tab list that subclasses fill in addTabs. init
 * rebuilds that list and notifies the pager, and every position lookup then reads the title, id or
 * fragment straight from it.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

import java.util.ArrayList;
import java.util.List;

// A page is known by its tab id, so a fragment keeps its page when other tabs are left out.
public abstract class SectionPagerAdapter extends FragmentPagerAdapter {
    private final List<PokerTab> tabs = new ArrayList<>();

    public SectionPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment reaches the resumed state; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void init(Context context, SettingsData settingsData, int orientation) {
        // Clearing first makes a repeat call replace the tabs instead of appending; before the
        // first init the adapter reports zero pages.
        tabs.clear();
        // init always passes false for isTracking.
        addTabs(context, settingsData, orientation, tabs, false);
        notifyDataSetChanged();
    }

    protected abstract void addTabs(Context context, SettingsData settingsData, int orientation, List<PokerTab> tabs, boolean isTracking);

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public long getItemId(int position) {
        return tabs.get(position).tabId;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    public static class PokerTab {
        private final String title;
        private final int tabId;
        private final Fragment fragment;

        /**
         * iconDrawableRes and isNew are accepted but not stored, so nothing here exposes them.
         */
        public PokerTab(String title, int tabId, int iconDrawableRes, boolean isNew, Fragment fragment) {
            this.title = title;
            this.tabId = tabId;
            this.fragment = fragment;
        }
    }
}
