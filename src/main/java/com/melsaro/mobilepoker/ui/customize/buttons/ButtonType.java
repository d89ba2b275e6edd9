/*
 * Two button kinds, one for before the flop and one for after.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

public enum ButtonType {
    PRE_FLOP, POST_FLOP
}
