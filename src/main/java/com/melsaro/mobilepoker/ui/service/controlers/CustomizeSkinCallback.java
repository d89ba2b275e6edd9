/*
 * Receives, through parameterChanged, each local skin-customization payload that
 * CustomizeSkinController relays.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

public interface CustomizeSkinCallback extends Callback {
    void parameterChanged(LocalCustomizeSkinData data);
}
