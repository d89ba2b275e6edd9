/*
 * Serializable payload asking the UI to navigate or show a dialog. It names the target with a
 * navigation type and can carry an optional Android Bundle of extra arguments.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import android.os.Bundle;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionNavigationData extends BaseObject implements Serializable {
    private final NavigationItemType navigationItemType;
    private final Bundle bundle;

    public LocalUserInteractionNavigationData(NavigationItemType navigationItemType) {
        this.navigationItemType = navigationItemType;
        // The single-argument form leaves the bundle null, so readers of getBundle must handle
        // null.
        this.bundle = null;
    }

    public LocalUserInteractionNavigationData(NavigationItemType type, Bundle bundle) {
        this.navigationItemType = type;
        this.bundle = bundle;
    }

    public NavigationItemType getNavigationItemType() {
        return navigationItemType;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Kinds of navigation request: the type selects the screen or dialog, and the bundle carries
     * any parameters.
     */
    public enum NavigationItemType {
        SHOW_PASSWORD_DIALOG,
        LAUNCHER_ACTIVITY,
        LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS,
        POKER_TABLE_ACTIVITY,
        OPEN_TOURNAMENT_TABLE_DETAILS,
        OPEN_SIT_N_GO_TABLE_DETAILS,
        OPEN_SPIN_N_GO_TABLE_DETAILS,
        FINISH_ACTIVITY,
        SHOW_LEAVE_TABLE_DIALOG
    }
}
