/*
 * Listener contract for hand-replay playback events: paused, playing, moved to next, and stopped.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface HandReplayCallback extends Callback {
    void onHandReplayPaused();

    void onHandReplayPlay();

    void onHandReplayNext();

    void onHandReplayStopped();
}
