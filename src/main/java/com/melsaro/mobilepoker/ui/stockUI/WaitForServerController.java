/*
 * Runs a 20-second timeout while the app waits for the server, and on expiry asks a callback to
 * report the failure. The report is a dialog that cannot be cancelled, and its only button asks
 * the app to shut down. showError stores the activity that the button later uses, and stop cancels
 * the timer and dismisses any dialog.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;

public class WaitForServerController {
    /**
     * Milliseconds: 20000 ms is 20 seconds.
     */
    private static final long TIME_TO_WAIT_FOR_SERVER = 20000;

    private CountDownTimer waitingForServerTimer;
    private AlertDialog serverErrorDialog;
    private StockActivity stockActivity;

    public void showError(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        try {
            // A finishing activity gets no dialog. Any exception while building or showing the
            // dialog is recorded to Crashlytics rather than thrown.
            if (!stockActivity.isFinishing()) {
                createServerErrorDialog(stockActivity).show();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void start(ServerErrorCallback serverErrorCallback) {
        // Total and interval are the same value, so the timer serves as a single delay: onTick has
        // nothing to do, and onFinish reports the error at the end.
        waitingForServerTimer = new CountDownTimer(TIME_TO_WAIT_FOR_SERVER, TIME_TO_WAIT_FOR_SERVER) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                serverErrorCallback.showServerError();
            }
        };
        waitingForServerTimer.start();
    }

    public void stop() {
        if (waitingForServerTimer != null) {
            waitingForServerTimer.cancel();
        }
        if (serverErrorDialog != null) {
            serverErrorDialog.dismiss();
        }
    }

    private AlertDialog createServerErrorDialog(Context context) {
        serverErrorDialog = new AlertDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.server_error_dialog_message))
                .setTitle(context.getResources().getString(R.string.server_error_title))
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    stockActivity.sendLocalMessage(LocalKillAppRequest.create());
                })
                .setCancelable(false)
                .create();

        return serverErrorDialog;
    }

    interface ServerErrorCallback {
        void showServerError();
    }
}
