/*
 * Registers three Android notification channels and hands out their ids to code that posts
 * notifications. The shared instance is set up at application start and again on language change,
 * and both calls rebuild every channel so the user-visible names come from the current string
 * resources. Creating a channel whose id already exists only updates its name, so repeating the
 * calls does not add channels.
 */
package com.melsaro.mobilepoker.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.melsaro.mobilepoker.R;

public class ChannelManager {
    private static final String PLAYER_TURN_CHANNEL_ID = "player_turn";
    private static final String TOURNAMENT_STARTING_CHANNEL_ID = "tournament_starting";
    private static final String FOREGROUND_CHANNEL_ID = "foreground";
    private static ChannelManager channelManager;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ChannelManager getInstance() {
        if (channelManager == null) {
            channelManager = new ChannelManager();
        }
        return channelManager;
    }

    public void applicationInit(Context context) {
        createChannels(context);
    }

    public void languageChanged(Context context) {
        createChannels(context);
    }

    private void createChannels(Context context) {
        // Channels exist only from Android 8.0 (API 26); older versions post notifications without
        // a channel, so nothing is created there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(PLAYER_TURN_CHANNEL_ID,
                context.getString(R.string.launch_channel_player_turn), NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(new NotificationChannel(TOURNAMENT_STARTING_CHANNEL_ID,
                context.getString(R.string.launch_channel_tournament_starting), NotificationManager.IMPORTANCE_HIGH));
        // Low importance keeps the foreground notification silent, unlike the two high-importance
        // game alerts above.
        notificationManager.createNotificationChannel(new NotificationChannel(FOREGROUND_CHANNEL_ID,
                context.getString(R.string.launch_channel_foreground), NotificationManager.IMPORTANCE_LOW));
    }

    public String getChannelIdForPlayerTurnNotification() {
        return PLAYER_TURN_CHANNEL_ID;
    }

    public String getChannelIdForTournamentStartingNotification() {
        return TOURNAMENT_STARTING_CHANNEL_ID;
    }

    public String getChannelIdForForegroundNotification() {
        return FOREGROUND_CHANNEL_ID;
    }
}
