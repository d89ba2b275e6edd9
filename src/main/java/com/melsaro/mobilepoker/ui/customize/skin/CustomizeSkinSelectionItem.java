/*
 * Spinner items for skin choices, built from one static table of category, stored name and label
 * rows. getItems filters the table by category, and findId maps a saved name back to an item id so
 * CustomizeActivity can preselect the current choice. Every default in ThemeManager appears in the
 * table, so a choice never saved still finds its item.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData.Category;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomizeSkinSelectionItem extends PokerSpinner.PokerSpinnerItem {

    public static final String DEFAULT_TABLE_CARD_SIZE = "medium";
    public static final String DEFAULT_CARD = "As";
    public static final String DEFAULT_CARD_2 = "Kh";
    public static final String DEFAULT_CARD_3 = "Qd";
    public static final String DEFAULT_CARD_4 = "Jc";

    /**
     * An item's id is its index in the whole table, not within its category, e.g. "back_red" has
     * id 7, so ids in one category do not start at 0.
     */
    private static final Object[][] ITEMS = {
            {Category.TABLE, "table_green", R.string.customize_green},
            {Category.TABLE, "table_blue", R.string.customize_blue},
            {Category.TABLE_BACKGROUND, "table_background_dark", R.string.customize_dark},
            {Category.TABLE_BACKGROUND, "table_background_wood", R.string.customize_wood},
            {Category.CARD_FRONT, "classic", R.string.customize_classic},
            {Category.CARD_FRONT, "four_color", R.string.customize_four_color},
            {Category.CARD_BACK, "back_blue", R.string.customize_blue},
            {Category.CARD_BACK, "back_red", R.string.customize_red},
            {Category.CARD_BACK, "back_green", R.string.customize_green},
            {Category.PLAYER_CARD_SIZE, "small", R.string.customize_small},
            {Category.PLAYER_CARD_SIZE, "medium", R.string.customize_medium},
            {Category.PLAYER_CARD_SIZE, "large", R.string.customize_large},
            {Category.TABLE_CARD_SIZE, "small", R.string.customize_small},
            {Category.TABLE_CARD_SIZE, "medium", R.string.customize_medium},
            {Category.TABLE_CARD_SIZE, "large", R.string.customize_large},
    };

    private final Category category;
    private final String name;

    private CustomizeSkinSelectionItem(int id, Category category, String name, int textResId) {
        super(id, textResId);
        this.category = category;
        this.name = name;
    }

    public Category getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public static List<CustomizeSkinSelectionItem> getItems(Category category) {
        List<CustomizeSkinSelectionItem> items = new ArrayList<>();
        for (int i = 0; i < ITEMS.length; i++) {
            // Comparing enum constants with == checks identity, which is enough since each
            // constant exists once.
            if (ITEMS[i][0] == category) {
                // The casts expect each row to hold a String at index 1 and an Integer at index 2;
                // any other type fails here with ClassCastException.
                items.add(new CustomizeSkinSelectionItem(i, category, (String) ITEMS[i][1], (Integer) ITEMS[i][2]));
            }
        }
        return items;
    }

    /**
     * Filters by category first, so "small" gives 12 under TABLE_CARD_SIZE but 9 under
     * PLAYER_CARD_SIZE; a null or unmatched name returns -1.
     */
    public static int findId(Category category, String name) {
        for (CustomizeSkinSelectionItem item : getItems(category)) {
            if (item.getName().equals(name)) {
                return item.getId();
            }
        }
        return -1;
    }
}
