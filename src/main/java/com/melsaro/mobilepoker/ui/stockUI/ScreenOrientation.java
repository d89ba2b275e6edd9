/*
 * Two screen orientations; isRegularPortrait reports whether the value is REGULAR_PORTRAIT.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public enum ScreenOrientation {
    REGULAR_PORTRAIT,
    REGULAR_LANDSCAPE;

    public boolean isRegularPortrait() {
        return this == REGULAR_PORTRAIT;
    }
}
