/*
 * Gives card sizes in pixels for three size keys. 'small' and 'large' are matched, and anything
 * else, including null, counts as medium. Example: large at density 1.5 is round(50 × 1.5) = 75 px
 * wide.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;

public final class CardView {
    private static final int[] WIDTHS = {32, 40, 50};
    private static final int[] HEIGHTS = {44, 56, 70};

    private CardView() {
    }

    public static int getCardWidth(Context context, String sizeKey) {
        return toPx(context, WIDTHS[index(sizeKey)]);
    }

    public static int getCardHeight(Context context, String sizeKey) {
        return toPx(context, HEIGHTS[index(sizeKey)]);
    }

    private static int index(String sizeKey) {
        return "small".equals(sizeKey) ? 0 : "large".equals(sizeKey) ? 2 : 1;
    }

    private static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
