/*
 * Listener contract for navigation: it receives the target item type and an Android Bundle of
 * extras, which the logout path passes as null.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;

public interface NavigationCallback extends Callback {
    void onNavigate(LocalUserInteractionNavigationData.NavigationItemType type, Bundle bundle);
}
