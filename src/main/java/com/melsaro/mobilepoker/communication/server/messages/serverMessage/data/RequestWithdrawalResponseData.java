/*
 * Reply to a withdrawal request carrying an error message string. getInstance converts the server
 * message payload through JsonUtil, and the message is read through its getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RequestWithdrawalResponseData extends BaseObject {
    private String errorMessage;

    public static RequestWithdrawalResponseData getInstance(ServerMessageData data) {
        return JsonUtil.convert(data.getData(), RequestWithdrawalResponseData.class);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
