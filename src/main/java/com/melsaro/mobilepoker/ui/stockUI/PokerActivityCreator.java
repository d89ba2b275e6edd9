/*
 * Builds intents carrying FLAG_ACTIVITY_SINGLE_TOP, so starting an activity that is already on top
 * of its task reuses it instead of stacking another copy.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.Intent;

public class PokerActivityCreator {

    public static Intent getIntent(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
