/*
 * Turns local navigation requests into NavigationCallback calls and forwards the requested item
 * type and its Bundle unchanged. A logout becomes a navigation to the launcher activity with a
 * null bundle, so every listener must accept a missing bundle.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;

public class NavigationController extends DefaultController<NavigationCallback> {

    @Override
    protected void handleUserInteractionNavigate(LocalUserInteractionNavigationData data) {
        dispatchData(callback -> callback.onNavigate(data.getNavigationItemType(), data.getBundle()));
    }

    @Override
    protected void handleLogout() {
        dispatchData(callback -> callback.onNavigate(NavigationItemType.LAUNCHER_ACTIVITY, null));
    }
}
