package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

public class PokerUtil {

    public static boolean getShowEmptySeatStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_empty_seats", true);
    }

    /*
     * Variant numbers: 1..9 hold'em games (two hole cards, drawn enlarged), 10..16 Omaha games
     * (four to six hole cards, sorted), 17..19 and 26 draw games (five cards, sorted, shown in a
     * popup by TableViewController); any other number is a plain game with neither rule.
     */
    public static boolean isHoldem(int variant) {
        return variant >= 1 && variant <= 9;
    }

    public static boolean getShouldEnlargeCards(int variant) {
        return isHoldem(variant);
    }

    public static boolean shouldSortCards(int variant) {
        return (variant >= 10 && variant <= 19) || variant == 26;
    }

    public static String toWords(Enum<?> value) {
        String text = value.name().replace('_', ' ').toLowerCase(Locale.US);
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
