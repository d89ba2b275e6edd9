package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Implementations receive every incoming message. Only the two boolean handleAction overloads
 * report whether this controller consumed it. The local and retrofit handlers return nothing, so
 * callers cannot tell whether those were handled.
 */
public interface ActionController {
    /**
     * Handles a given action whenever local messages arrive.
     * @param responseType Response type that represents action that should be handled.
     * @param data Data for the given response.
     */
    void handleLocalAction(ResponseType responseType, BaseObject data);

    /**
     * Handles a given action whenever server messages arrive.
     * @param msgType Response type that represents action that should be handled.
     * @param data Data for the given response.
     * @return True if action was handled by this controller, false otherwise.
     */
    boolean handleAction(int msgType, ServerMessageData data);

    /**
     * Handles a given action whenever retrofit messages arrive.
     * @param responseType Response type that represents action that should be handled.
     * @param data Data for the given response.
     */
    void handleRetrofitAction(RetrofitRequestType responseType, Object data);

    /**
     * Handles a given action.
     * @param responseType Response type that represents action that should be handled.
     * @param data Data for the given response.
     * @return True if action was handled by this controller, false otherwise.
     */
    boolean handleAction(ResponseType responseType, BaseObject data);
}
