/*
 * Static access to button-slot choices kept as int ids in the private "customize" shared
 * preferences. Each getter reads one fixed key and falls back to a default constant from
 * CustomizedPassiveButton, while set writes whatever key it is given. CustomizeActivity builds
 * keys of the same form, so a pick reaches these getters only while the key spellings match.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;
import android.content.SharedPreferences;

import static com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton.*;

public final class CustomizePreferences {

    /**
     * Private constructor; the class holds only static helpers.
     */
    private CustomizePreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("customize", Context.MODE_PRIVATE);
    }

    private static int get(Context context, String key, int defaultId) {
        return preferences(context).getInt(key, defaultId);
    }

    public static void set(Context context, String key, int id) {
        // apply writes to disk in the background, but the new value is visible to the next get at
        // once.
        preferences(context).edit().putInt(key, id).apply();
    }

    /**
     * The NL and plain pre-flop slots share the same defaults and differ only by key.
     */
    public static int getPreFlopNlButton1(Context context) {
        return get(context, "preFlopNlButton1", DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopNlButton2(Context context) {
        return get(context, "preFlopNlButton2", DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopNlButton3(Context context) {
        return get(context, "preFlopNlButton3", DEFAULT_PRE_FLOP_BUTTON_3);
    }

    public static int getPreFlopButton1(Context context) {
        return get(context, "preFlopButton1", DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopButton2(Context context) {
        return get(context, "preFlopButton2", DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopButton3(Context context) {
        return get(context, "preFlopButton3", DEFAULT_PRE_FLOP_BUTTON_3);
    }

    public static int getPostFlopButton1(Context context) {
        return get(context, "postFlopButton1", DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopButton2(Context context) {
        return get(context, "postFlopButton2", DEFAULT_POST_FLOP_BUTTON_2);
    }

    public static int getPostFlopButton3(Context context) {
        return get(context, "postFlopButton3", DEFAULT_POST_FLOP_BUTTON_3);
    }

    public static int getPostFlopNlButton1(Context context) {
        return get(context, "postFlopNlButton1", DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopNlButton2(Context context) {
        return get(context, "postFlopNlButton2", DEFAULT_POST_FLOP_BUTTON_2);
    }

    /**
     * Only this slot has its own NL default; the other post-flop NL slots reuse the plain
     * post-flop defaults.
     */
    public static int getPostFlopNlButton3(Context context) {
        return get(context, "postFlopNlButton3", DEFAULT_POST_FLOP_BUTTON_3_NL);
    }
}
