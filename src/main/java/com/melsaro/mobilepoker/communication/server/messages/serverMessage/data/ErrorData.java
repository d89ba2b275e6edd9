/*
 * Error code and text. Besides payloads read from JSON, WebSocketClient builds one through the
 * setters to report a lost connection using ErrorType.CONNECTION_ERROR's value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class ErrorData extends BaseObject {
    private int errorCode;
    private String errorText;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
