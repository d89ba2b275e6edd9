/*
 * Counts down a player's turn on a Handler. It sends a LocalUpdatePlayerTimeRequest once a second
 * with the table, player, total time, time left and a time-bank flag. Normal and fast-fold turns
 * take their length from SettingsData; the time-bank turn takes a length given by the caller. Both
 * start methods call stop first, so one instance never runs two countdowns.
 */
package com.melsaro.mobilepoker.ui.service;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUpdatePlayerTimeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

public class UpdatePlayerTimeController {

    private static final int UPDATE_INTERVAL = 1000; // milliseconds
    private final int timeToPlayFast;
    private final int timeToPlayNormal;
    private final Handler handler;

    private int tableId;
    private int idPlayer;
    private long time;
    private long timeLeft;
    private boolean isTimeBank;

    /**
     * Time is subtracted before each report. A 2000 ms turn reports 1000, then 0, and stops on the
     * third run at -1000.
     */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            timeLeft -= UPDATE_INTERVAL;
            if (timeLeft < 0) {
                return;
            }

            LocalMessageRequest request = LocalUpdatePlayerTimeRequest.create(tableId, idPlayer, time, timeLeft, isTimeBank);
            // The tick goes straight to the local handler, on the thread of the handler passed in.
            MessageHandlerProvider.getLocalMessageHandler().handleMessage(request);

            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public UpdatePlayerTimeController(Handler handler, SettingsData settingsData) {
        this.handler = handler;
        // Settings values are multiplied by 1000 to get milliseconds; for example, 15 becomes
        // 15000.
        this.timeToPlayFast = 1000 * settingsData.getTimeToPlayFast();
        this.timeToPlayNormal = 1000 * settingsData.getTimeToPlayNormal();
    }

    public void start(int tableId, int idPlayer, boolean isFastFold) {
        stop();
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        if (isFastFold) {
            this.timeLeft = timeToPlayFast;
            this.time = timeToPlayFast;
        } else {
            this.timeLeft = timeToPlayNormal;
            this.time = timeToPlayNormal;
        }
        this.isTimeBank = false;
        handler.post(updateTime);
    }

    /**
     * The time bank uses the same units as UPDATE_INTERVAL. Because stop runs before the check, a
     * value of zero or less cancels a running countdown and starts nothing.
     */
    public void start(int tableId, int idPlayer, long timeBank) {
        stop();
        if (timeBank <= 0) {
            return;
        }

        this.timeLeft = timeBank;
        this.tableId = tableId;
        this.idPlayer = idPlayer;
        this.time = timeBank;
        this.isTimeBank = true;
        handler.post(updateTime);
    }

    public void stop() {
        // Only removes pending ticks; the fields keep their last values.
        handler.removeCallbacks(updateTime);
    }
}
