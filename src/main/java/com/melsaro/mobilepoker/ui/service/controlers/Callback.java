package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Marker of the screen-side interfaces that controllers dispatch to.
 */
public interface Callback {
}
