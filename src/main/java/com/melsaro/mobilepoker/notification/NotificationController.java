/*
 * Builds and posts the app's notifications and schedules the alarm that later leads to the
 * tournament-starting notification. A lazily created singleton makes sure notification channels
 * exist first, and each builder takes its channel from ChannelManager and works on the application
 * context. Tournament reminders go from scheduleTournamentNotification to the nested
 * PokerAlarmManager, which sets an alarm-clock broadcast to TournamentStartingReceiver one minute
 * before the start. That receiver then calls createTournamentStartingNotification. The foreground
 * notification is returned rather than posted, leaving display to the caller.
 */
package com.melsaro.mobilepoker.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.receiver.TournamentStartingReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.Date;

public class NotificationController {
    /** Used to notify the user when his tournament will start. */

    public static final int TOURNAMENT_STARTING_NOTIFICATION_ID = 9999;
    /**
     * Fixed IDs let each notify call replace the earlier notification of the same kind. The
     * tournament notification instead adds its tournament id to
     * TOURNAMENT_STARTING_NOTIFICATION_ID, so id 12 posts as 10011 and each tournament gets its
     * own notification.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 9002;
    public static final int KILL_ME_NOTIFICATION_ID = 9003;
    private static final int PLAYER_TURN_CHANGE_NOTIFICATION_ID = 9001;
    /**
     * Extra key that carries the table id into PokerTableActivity.
     */
    private static final String NOTIFICATION_TABLE_ID = "notification_table_id";


    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String TOURNAMENT_NAME = "tournament_name";
    /**
     * Singleton instance.
     */
    private static NotificationController notificationController;

    /**
     * The instance is created on the first call. The context of that first call sets up the
     * channels, and later calls ignore their context argument.
     */
    public static NotificationController getInstance(Context context) {
        if (notificationController == null) {
            notificationController = new NotificationController(context);
        }
        return notificationController;
    }

    private NotificationController(Context context) {
        // Just to make sure channels are created.
        ChannelManager.getInstance().applicationInit(context);
    }

    private NotificationManager getNotificationManger(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void handleLanguageChange(Context context) {
        ChannelManager.getInstance().languageChanged(context);
    }

    public void cancelScheduledTournamentNotification(Context context, int tournamentId, String tournamentName) {
        new PokerAlarmManager(context).cancelAlarm(tournamentId, tournamentName);
    }

    /**
     * Does nothing if exact alarms are not permitted, if the date is null, or if the moment one
     * minute before it has already passed.
     */
    public void scheduleTournamentNotification(Context context, int tournamentId, String tournamentName, Date date) {
        new PokerAlarmManager(context).scheduleAlarm(tournamentId, tournamentName, date);
    }

    public void createPlayerTurnChangeNotification(Context context, int tableId, String playerName) {
        Context applicationContext = context.getApplicationContext();

        String channelId = ChannelManager.getInstance().getChannelIdForPlayerTurnNotification();
        Intent intent = PokerActivityCreator.getIntent(applicationContext, PokerTableActivity.class);
        intent.putExtra(NOTIFICATION_TABLE_ID, tableId);

        // The back stack holds the parent activities declared for LobbyActivity with the table
        // screen on top, so Back from the opened table walks that chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(applicationContext);
        stackBuilder.addParentStack(LobbyActivity.class);
        stackBuilder.addNextIntent(intent);
        // This reuses one request code with FLAG_UPDATE_CURRENT, so a newer turn's pending intent
        // overwrites the table id of an earlier one. Together with the single notification ID
        // below, only the latest table is opened.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(PLAYER_TURN_CHANGE_NOTIFICATION_ID, getFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("WinPoker")
                .setContentText(applicationContext.getResources().getString(R.string.player_turn_notification_text, playerName));

        getNotificationManger(applicationContext).notify(PLAYER_TURN_CHANGE_NOTIFICATION_ID, notificationBuilder.build());
    }

    public void createTournamentStartingNotification(Context context, String tournamentName, int tournamentId) {
        Context applicationContext = context.getApplicationContext();
        String channelId = ChannelManager.getInstance().getChannelIdForTournamentStartingNotification();

        Intent intent = PokerActivityCreator.getIntent(applicationContext, LobbyActivity.class);
        // The request code is fixed, so every tournament notification shares one pending intent to
        // the lobby.
        PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, TOURNAMENT_STARTING_NOTIFICATION_ID, intent, getFlags());

        String text = applicationContext.getResources().getString(R.string.tournament_starting_notification_text, tournamentName);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("WinPoker")
                .setContentText(text);

        getNotificationManger(applicationContext).notify(tournamentId + TOURNAMENT_STARTING_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Removes every notification this app has posted, including tournament and turn notifications.
     */
    public void clearAllNotifications(Context context) {
        getNotificationManger(context.getApplicationContext()).cancelAll();
    }

    /**
     * Builds an ongoing notification. Tapping it opens LauncherActivity, and its kill action sends
     * LOCAL_KILL_APP_NOTIFICATION to FlavorGameService. Separate request codes keep the activity
     * and service pending intents apart.
     */
    public Notification getForegroundNotification(Context context) {
        Context applicationContext = context.getApplicationContext();
        String channelId = ChannelManager.getInstance().getChannelIdForForegroundNotification();
        Resources resources = applicationContext.getResources();
        Intent intent = new Intent(applicationContext, LauncherActivity.class);
        Intent killIntent = new Intent(applicationContext, FlavorGameService.class);
        killIntent.setAction(FlavorGameService.LOCAL_KILL_APP_NOTIFICATION);
        PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, FOREGROUND_NOTIFICATION_ID, intent, getFlags());
        PendingIntent actionPendingIntent = PendingIntent.getService(applicationContext, KILL_ME_NOTIFICATION_ID, killIntent, getFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
        builder.setOngoing(true)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle("WinPoker")
                .setContentText(resources.getString(R.string.foreground_notification_text, "WinPoker")).addAction(0, resources.getString(R.string.foreground_notification_action_kill), actionPendingIntent);

        return builder.build();
    }

    /**
     * From Android 12 (API 31) a pending intent must state whether it is mutable, so FLAG_MUTABLE
     * is added there. Earlier versions get only FLAG_UPDATE_CURRENT, which replaces the extras of
     * a matching existing pending intent.
     */
    private int getFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }


    /**
     * Schedules and cancels the broadcast alarm for each tournament. It holds the context and the
     * system AlarmManager, and the controller creates a fresh one for each call.
     */
    public static class PokerAlarmManager {
        private static final String TAG = PokerAlarmManager.class.getSimpleName();
        private static final long MINUTE_IN_MILLIS = 1000 * 60;
        private final Context context;
        private final AlarmManager alarmManager;
        /**
         * Action that TournamentStartingReceiver checks before it posts anything.
         */
        public static final String TOURNAMENT_STARTING_ACTION = "com.melsaro.winpokerapp:TournamentStarting";

        public PokerAlarmManager(Context context) {
            this.context = context;
            this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        /**
         * Below Android 12 this returns true without asking. From 12 on it returns whatever
         * AlarmManager reports about exact alarm permission.
         */
        public boolean isAllowedScheduling() {
            boolean allowedScheduling = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                allowedScheduling = alarmManager.canScheduleExactAlarms();
            }
            Log.d(TAG, "isAllowedScheduling: " + allowedScheduling);
            return allowedScheduling;
        }

        private Intent getTournamentStartingIntent(int tournamentId, String tournamentName) {
            Intent intent = new Intent(context, TournamentStartingReceiver.class);
            intent.setAction(TOURNAMENT_STARTING_ACTION);
            intent.putExtra(TOURNAMENT_ID, tournamentId);
            intent.putExtra(TOURNAMENT_NAME, tournamentName);
            return intent;
        }

        /**
         * The tournament id is the request code, so each tournament gets a distinct pending intent
         * even though Intent matching ignores extras. Cancelling depends on rebuilding the same id
         * and action.
         */
        private PendingIntent getTournamentStartingPendingIntent(Intent intent, int tournamentId) {
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_MUTABLE;
            }
            return PendingIntent.getBroadcast(context, tournamentId, intent, flags);
        }

        public void cancelAlarm(int tournamentId, String tournamentName) {
            Intent tournamentStartingIntent = getTournamentStartingIntent(tournamentId, tournamentName);
            PendingIntent tournamentStartingPendingIntent = getTournamentStartingPendingIntent(tournamentStartingIntent, tournamentId);
            if (tournamentStartingPendingIntent != null) {
                // Cancels the pending intent itself, then removes any alarm registered with it
                // from AlarmManager.
                tournamentStartingPendingIntent.cancel();
                alarmManager.cancel(tournamentStartingPendingIntent);
                Log.d(TAG, "Alarm canceled.");
            }
        }

        public void scheduleAlarm(int tournamentId, String tournamentName, Date startDate) {
            if (!isAllowedScheduling()) {
                return;
            }
            if (startDate == null) {
                return;
            }
            // The alarm fires one minute early. A start of 20:00:00 gives an alarm at 19:59:00,
            // and if the current time is already past 19:59:00 nothing is scheduled.
            long alarmTimeMillis = startDate.getTime() - MINUTE_IN_MILLIS;
            if (System.currentTimeMillis() > alarmTimeMillis) {
                return;
            }
            Log.d(TAG, "Scheduling alarm at: " + TournamentUtil.millisToDateTime(alarmTimeMillis));

            Intent tournamentStartingIntent = getTournamentStartingIntent(tournamentId, tournamentName);
            PendingIntent tournamentStartingPendingIntent = getTournamentStartingPendingIntent(tournamentStartingIntent, tournamentId);
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(alarmTimeMillis, tournamentStartingPendingIntent);
            // setAlarmClock fires at the exact time, and the same broadcast pending intent also
            // serves as the AlarmClockInfo show intent. Scheduling again with an equal pending
            // intent replaces the earlier alarm for that tournament.
            alarmManager.setAlarmClock(alarmClockInfo, tournamentStartingPendingIntent);
        }
    }
}
