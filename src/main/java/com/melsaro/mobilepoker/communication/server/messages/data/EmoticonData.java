/*
 * Emoticon record with an id, a text form and an image reference, readable through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class EmoticonData extends BaseObject {
    private int id;
    private String text;
    private String image;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    /**
     * True when image is null or empty, so an emoticon with image "" counts as text-only whatever
     * its text holds.
     */
    public boolean isText() {
        return image == null || image.isEmpty();
    }
}
