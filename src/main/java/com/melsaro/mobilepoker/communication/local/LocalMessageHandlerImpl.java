/*
 * Broadcasts each local request to every registered controller, in list order.
 */
package com.melsaro.mobilepoker.communication.local;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.ArrayList;
import java.util.List;

public class LocalMessageHandlerImpl implements LocalMessageHandler {
    private final List<ActionController> actionControllers = new ArrayList<>();

    @Override
    public void init(List<ActionController> controllers) {
        // Clearing first makes init replace the previous controllers, so repeated calls do not
        // accumulate them.
        actionControllers.clear();
        actionControllers.addAll(controllers);
    }

    @Override
    public void handleMessage(LocalMessageRequest message) {
        ResponseType responseType = message.getResponseType();
        BaseObject data = message.getData();

        // Before any init the list is empty and the message reaches no one.
        for (ActionController actionController : actionControllers) {
            actionController.handleLocalAction(responseType, data);
        }
    }
}
