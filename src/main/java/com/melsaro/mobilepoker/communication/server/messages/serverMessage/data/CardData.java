/*
 * One card, carried as a code string inside the card lists of the other message data classes.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class CardData extends BaseObject {
    private String code;

    public String getCode() {
        return code;
    }
}
