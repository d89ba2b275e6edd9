/*
 * Immutable payload pairing one Category with a name string, created by LocalCustomizeSkinRequest.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalCustomizeSkinData extends BaseObject {
    private final Category category;
    private final String name;

    public LocalCustomizeSkinData(Category category, String name) {
        this.category = category;
        this.name = name;
    }

    public Category getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    /**
     * Each payload carries exactly one of these targets alongside its name, so setting several
     * targets takes several requests.
     */
    public enum Category {
        TABLE,
        TABLE_BACKGROUND,
        CARD_FRONT,
        CARD_BACK,
        PLAYER_CARD_SIZE,
        TABLE_CARD_SIZE
    }
}
