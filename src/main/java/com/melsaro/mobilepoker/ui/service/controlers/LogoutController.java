/*
 * Logs the user out after a period of inactivity when the settings enable it. A single delayed
 * runnable on a Handler serves as the timer: skin settings restart it, user interaction resets it,
 * and killing the application cancels it. When it fires, the user is logged out through a local
 * message if still logged in and the connection is alive, and otherwise the timer is rearmed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;
import android.util.Log;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LogoutController extends DefaultController<Callback> {
    private final String TAG = getClass().getSimpleName();

    private final Runnable logoutCallback = this::logout;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * controller, so the logout runs on that thread.
     */
    private final Handler disconnectHandler = new Handler();

    private final PokerData pokerData;
    private final PokerConnection pokerConnection;
    private final LocalMessageHandler localMessageHandler;

    public LogoutController(PokerData pokerData,
                            PokerConnection pokerConnection,
                            LocalMessageHandler localMessageHandler) {
        this.pokerData = pokerData;
        this.pokerConnection = pokerConnection;
        this.localMessageHandler = localMessageHandler;
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData skinSettings, boolean success) {
        // Stopping first means that repeated settings messages never leave more than one pending
        // logout.
        stopLogoutTimer();

        if (shouldLogout()) {
            startLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleKillApplication() {
        // Removing the callbacks cancels a pending logout, so nothing fires after the application
        // is killed.
        if (disconnectHandler != null) {
            disconnectHandler.removeCallbacks(logoutCallback);
        }
    }

    private void startLogoutTimer(long logoutTime) {
        Log.d(TAG, "Timer started!");
        disconnectHandler.postDelayed(logoutCallback, logoutTime);
    }

    private void stopLogoutTimer() {
        Log.d(TAG, "Timer stopped");
        disconnectHandler.removeCallbacks(logoutCallback);
    }

    private void resetLogoutTimer(long logoutTime) {
        stopLogoutTimer();
        startLogoutTimer(logoutTime);
    }

    /**
     * Logs the user out if the connection is still alive, otherwise restarts the timer.
     */
    private void logout() {
        // A user who is no longer logged in ends the timer here, and it is not rearmed.
        if (!pokerConnection.isUserLoggedIn()) {
            return;
        }

        // With a dead connection the logout is postponed by a full period instead of being sent.
        if (pokerConnection.isConnectionAlive()) {
            Log.d(TAG, "Logging the user out due to inactivity of more than " + pokerData.getSettings().getLogoutInactivityTime() + " minutes.");

            localMessageHandler.handleMessage(LocalLogoutRequest.create());
        } else {
            resetLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleUserInteraction() {
        // Each interaction pushes the deadline out to a full period from now, but only while the
        // setting is enabled.
        if (shouldLogout()) {
            resetLogoutTimer(getLogoutTime());
        }
    }

    private boolean shouldLogout() {
        return pokerData.getSettings().isEnableLogoutAfterInactivity();
    }

    /**
     * Timer time to auto logout the user.
     *
     * @return time in milliseconds.
     */
    private long getLogoutTime() {
        // The setting is in minutes: a value of 15 gives 15 × 60 × 1000 = 900000 ms.
        return pokerData.getSettings().getLogoutInactivityTime() * 60L * 1000L;
    }
}
