/*
 * Shop ticket entry with an id, the id of its currency, a display name and an emotikenValue held
 * as a long, all read through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class Ticket extends BaseObject {
    private int id;
    private int currencyId;
    private String name;
    private long emotikenValue;

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getName() {
        return name;
    }

    public long getEmotikenValue() {
        return emotikenValue;
    }
}
