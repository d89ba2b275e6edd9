/*
 * Builds LOCAL_USER_INTERACTION messages whose payload is null, a
 * LocalUserInteractionNavigationData or a LocalUserInteractionPerformActionData. Every factory
 * uses the same type, so a handler can tell the variants apart only by checking the payload for
 * null and then by its class.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUserInteractionRequest extends LocalMessageRequest {
    private LocalUserInteractionRequest(BaseObject data) {
        super(ResponseType.LOCAL_USER_INTERACTION, data);
    }

    /**
     * Bare interaction: getData on the result returns null.
     */
    public static LocalUserInteractionRequest create() {
        return new LocalUserInteractionRequest(null);
    }

    public static LocalUserInteractionRequest navigate(LocalUserInteractionNavigationData.NavigationItemType type) {
        return new LocalUserInteractionRequest(new LocalUserInteractionNavigationData(type));
    }

    /**
     * Same as the one-argument navigate, but also hands a Bundle to the navigation data.
     */
    public static LocalUserInteractionRequest navigate(LocalUserInteractionNavigationData.NavigationItemType type, Bundle bundle) {
        return new LocalUserInteractionRequest(new LocalUserInteractionNavigationData(type, bundle));
    }

    /**
     * Carries an action kind instead of a navigation target.
     */
    public static LocalUserInteractionRequest perform(LocalUserInteractionPerformActionData.PerformActionType type) {
        return new LocalUserInteractionRequest(new LocalUserInteractionPerformActionData(type));
    }
}
