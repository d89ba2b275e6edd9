/*
 * Generic base for parsed responses: a ResponseType tag plus a typed data payload, filled in after
 * construction through setData.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Jackson picks the concrete subclass from the existing "type" property, and visible = true also
 * lets that value populate the type field.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
public abstract class MessageResponse<T> extends BaseObject {
    protected ResponseType type;
    protected T data;

    protected MessageResponse(ResponseType type) {
        this.type = type;
    }

    public ResponseType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
