/*
 * Receiver contract: init supplies the controllers to notify, then handleMessage delivers each
 * payload tagged with its response type.
 */
package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.List;

public interface MessageHandler {

    void init(List<ActionController> controllers);
    void handleMessage(BaseObject data, ResponseType responseType);
}
