/*
 * Member profile payload with id, name and a chat-ban flag; only id and the flag have getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class MemberProfileMessageData extends BaseObject {
    private int id;
    private String name;
    private boolean chatBan;

    public int getId() {
        return id;
    }

    public boolean isChatBan() {
        return chatBan;
    }
}
