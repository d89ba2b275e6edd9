/*
 * Contract for fanning local requests out to a controller list set by init.
 */
package com.melsaro.mobilepoker.communication.local;

import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.List;

public interface LocalMessageHandler {

    void init(List<ActionController> controllers);
    void handleMessage(LocalMessageRequest message);
}
