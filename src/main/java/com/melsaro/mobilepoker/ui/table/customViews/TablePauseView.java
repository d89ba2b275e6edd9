/*
 * Shows a once-a-second countdown to a pause or game start as text. gamePause stores the end time
 * and the label and starts update, which reposts the tick runnable every second until no time is
 * left and then hides the view. resetData stops the loop.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;

import java.util.Locale;

public class TablePauseView extends TextView {

    private long endTimestamp;
    private int labelId;
    private final Runnable tick = this::update;

    public TablePauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void resetData() {
        removeCallbacks(tick);
        setVisibility(GONE);
    }

    /**
     * timerCount is taken as an absolute end time in epoch milliseconds, since update subtracts
     * the current time from it. Removing any pending tick first keeps a single loop running.
     */
    public void gamePause(long timerCount, int tableId, boolean isHandLeft, boolean hasGameNotStarted) {
        endTimestamp = timerCount;
        labelId = hasGameNotStarted ? R.string.tv_starts_in : isHandLeft ? R.string.tv_pause_after_hand : R.string.tv_pause;
        removeCallbacks(tick);
        update();
    }

    private void update() {
        // Rounds up to whole seconds: 1500 ms left gives (1500 + 999) / 1000 = 2, shown as "0:02",
        // and 75 seconds shows as "1:15".
        long seconds = (endTimestamp - System.currentTimeMillis() + 999) / 1000;
        if (seconds <= 0) {
            setVisibility(GONE);
            return;
        }
        setText(getContext().getString(labelId, String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)));
        setVisibility(VISIBLE);
        postDelayed(tick, 1000);
    }
}
