/*
 * Single-value enum naming the table chat as a drawer actor.
 */
package com.melsaro.mobilepoker.ui.drawer;

public enum DrawerActor {
    TABLE_CHAT
}
