/*
 * A text paired with a language identifier, both held as strings and exposed read-only.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class TranslatableData extends BaseObject {
    private String language;
    private String text;

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }
}
