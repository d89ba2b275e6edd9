package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

/**
 * A card by its code: rank + suit, e.g. "As", "Td", "2c".
 */
public class CardData extends BaseObject {
    private String code;

    public String getCode() {
        return code;
    }
}
