/*
 * Base for outgoing messages. It keeps a type string set by subclasses and serialises the whole
 * object with JsonUtil.toJson, passing on JsonProcessingException.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.util.JsonUtil;

public abstract class MessageRequest {
    private final String type;

    protected MessageRequest(String type) {
        this.type = type;
    }

    public String toJson() throws JsonProcessingException {
        return JsonUtil.toJson(this);
    }
}
