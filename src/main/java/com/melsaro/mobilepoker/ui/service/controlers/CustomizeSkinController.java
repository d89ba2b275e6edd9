/*
 * Relays each local skin-customization payload unchanged to every registered CustomizeSkinCallback
 * through parameterChanged, and keeps no state of its own.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

public class CustomizeSkinController extends DefaultController<CustomizeSkinCallback> {

    @Override
    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
        dispatchData(callback -> callback.parameterChanged(data));
    }
}
