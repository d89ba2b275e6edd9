/*
 * Turns tournament-information and player-turn messages into local notifications through the
 * NotificationController instance obtained for the stored Context. For a tournament it looks up
 * the stored summaries in PokerData by tournament id. A registered user gets a notification
 * scheduled for the parsed start date, and an unregistered one has the scheduled notification
 * cancelled. A tournament with no summaries is left alone. A turn change produces a notification
 * for the given table right away.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.TournamentUtil;

/**
 * Controller responsible for sending notifications
 */

public class NotificationsController extends DefaultController<Callback> {

    private final PokerData pokerData;
    private final Context context;

    public NotificationsController(PokerData pokerData, Context context) {
        this.pokerData = pokerData;
        this.context = context;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData msg) {
        // The message supplies only the id; registration state, name and start date all come from
        // PokerData. A null result means neither branch below runs.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(msg.getIdTournament());

        NotificationController notificationController = NotificationController.getInstance(context);

        if (tournamentSummaries != null && tournamentSummaries.getImRegistered()) {
            // The start date string is turned into a date by TournamentUtil.parseDate before
            // scheduling.
            notificationController.scheduleTournamentNotification(context, tournamentSummaries.getId(), tournamentSummaries.getName(), TournamentUtil.parseDate(tournamentSummaries.getDateStarting()));
        } else if (tournamentSummaries != null) {
            // Cancelling uses the same id and name pair that scheduling uses.
            notificationController.cancelScheduledTournamentNotification(context, tournamentSummaries.getId(), tournamentSummaries.getName());
        }
    }

    @Override
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData msg) {
        // Table id and name are taken straight from the message, with no lookup in PokerData.
        NotificationController
                .getInstance(context)
                .createPlayerTurnChangeNotification(context, msg.getTableId(), msg.getTableName());
    }
}
