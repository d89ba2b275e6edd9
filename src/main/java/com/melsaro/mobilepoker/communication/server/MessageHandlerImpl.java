/*
 * Fans each incoming message out to every registered ActionController, in list order. The list
 * starts empty, so messages handled before init reach no controller.
 */
package com.melsaro.mobilepoker.communication.server;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.util.ArrayList;
import java.util.List;

public class MessageHandlerImpl implements MessageHandler {
    private final List<ActionController> actionControllers = new ArrayList<>();

    @Override
    public void init(List<ActionController> controllers) {
        // Clearing first makes a second init replace the controllers rather than add duplicates.
        actionControllers.clear();
        actionControllers.addAll(controllers);
    }

    @Override
    public void handleMessage(BaseObject data, ResponseType responseType) {
        // A SERVER_MESSAGE batch must hold a ServerMessageResponse, or the cast throws
        // ClassCastException.
        if (responseType == ResponseType.SERVER_MESSAGE) {
            List<ServerMessageData> events = ((ServerMessageResponse) data).getData();
            // Events form the outer loop, so every controller sees one event before any controller
            // sees the next. Each event goes out under its own msg type.
            for (ServerMessageData event : events) {
                for (ActionController actionController : actionControllers) {
                    actionController.handleAction(event.getMsgType(), event);
                }
            }
        } else {
            for (ActionController actionController : actionControllers) {
                actionController.handleAction(responseType, data);
            }
        }
    }
}
