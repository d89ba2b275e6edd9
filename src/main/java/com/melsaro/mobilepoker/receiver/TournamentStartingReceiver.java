/*
 * Receives the tournament alarm broadcast, checks its action and extras, and posts the
 * tournament-starting notification.
 */
package com.melsaro.mobilepoker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.notification.NotificationController;

/** Used to show notification if tournament is starting in 1 minute. */
public class TournamentStartingReceiver extends BroadcastReceiver {

    /**
     * Any exception is recorded to Crashlytics instead of escaping the receiver. That includes the
     * IllegalStateException thrown for a missing name or an id of -1, so a tournament whose real
     * id is -1 is never announced.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context == null) {
                return;
            }
            if (intent == null) {
                return;
            }
            // Broadcasts with any other action are ignored without a record. getAction() is
            // dereferenced directly, so a broadcast with no action ends in the catch below.
            if (!intent.getAction().equals(NotificationController.PokerAlarmManager.TOURNAMENT_STARTING_ACTION)) {
                return;
            }
            if (intent.getStringExtra(NotificationController.TOURNAMENT_NAME) == null) {
                throw new IllegalStateException("Please provide tournament name!");
            }
            if (intent.getIntExtra(NotificationController.TOURNAMENT_ID, -1) == -1) {
                throw new IllegalStateException("Please provide tournament id!");
            }
            String tournamentName = intent.getStringExtra(NotificationController.TOURNAMENT_NAME);
            int tournamentId = intent.getIntExtra(NotificationController.TOURNAMENT_ID, -1);
            NotificationController.getInstance(context).createTournamentStartingNotification(context, tournamentName, tournamentId);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}
