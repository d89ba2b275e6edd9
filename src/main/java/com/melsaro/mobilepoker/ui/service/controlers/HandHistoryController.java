/*
 * Keeps hand history current. Each hand start sends a new history request, and the returned
 * history data is forwarded to callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.ui.service.MessageSender;

public class HandHistoryController extends DefaultController<HandHistoryCallback> {
    private final MessageSender<MessageRequest> messageSender;

    public HandHistoryController(MessageSender<MessageRequest> messageSender) {
        this.messageSender = messageSender;
    }

    @Override
    protected void handleHandHistoryData(HandHistoryData data) {
        dispatchData(callback -> callback.updateHandHistory(data));
    }

    @Override
    protected void handleHandStart(HandStartData data) {
        // Every hand start triggers a new history request, and its answer comes back later through
        // handleHandHistoryData.
        messageSender.sendMessage(HandHistoryRequest.create());
    }
}
