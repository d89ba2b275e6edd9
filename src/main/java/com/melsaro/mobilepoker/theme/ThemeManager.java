/*
 * A Resources subclass that also keeps the user's skin choices, one string per category, in the
 * private "theme" shared preferences. Reads fall back to built-in defaults, writes are applied
 * asynchronously, and drawables are looked up by name in the app's own package.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData.Category;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class ThemeManager extends Resources {
    private final SharedPreferences preferences;
    private final String packageName;

    public ThemeManager(Context context, Resources base) {
        // Copies assets, display metrics and configuration from the base so ordinary resource
        // lookups use the same setup.
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        preferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        packageName = context.getPackageName();
    }

    public String getChoice(Category category) {
        return preferences.getString(category.name(), getDefault(category));
    }

    public void setChoice(Category category, String name) {
        preferences.edit().putString(category.name(), name).apply();
    }

    /**
     * Categories not listed default to null, so getChoice returns null for them until a choice is
     * saved.
     */
    private static String getDefault(Category category) {
        switch (category) {
            case TABLE: return "table_green";
            case TABLE_BACKGROUND: return "table_background_dark";
            case CARD_FRONT: return "classic";
            case CARD_BACK: return "back_blue";
            case PLAYER_CARD_SIZE:
            case TABLE_CARD_SIZE: return "medium";
            default: return null;
        }
    }

    public Drawable getDrawable(String name) {
        // getIdentifier gives 0 for an unknown name, which is returned as null instead of letting
        // getDrawable throw a not-found exception.
        int id = getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : getDrawable(id, null);
    }

    public String getPokerTable(ScreenOrientation orientation) {
        return getChoice(Category.TABLE);
    }

    public String getPokerTableBackground(ScreenOrientation orientation) {
        return getChoice(Category.TABLE_BACKGROUND);
    }

    public String getCardBack() {
        return getChoice(Category.CARD_BACK);
    }

    public String getCardFront(String code) {
        // Joins the card-front set and the card code with a colon, e.g. "classic" and "As" give
        // "classic:As".
        return getChoice(Category.CARD_FRONT) + ":" + code;
    }

    public String getTableCardSize(String defaultSize) {
        // Unlike getChoice, the fallback is the caller's value rather than getDefault's, so
        // "medium" applies only if the caller passes it.
        return preferences.getString(Category.TABLE_CARD_SIZE.name(), defaultSize);
    }
}
