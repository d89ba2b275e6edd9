package com.melsaro.mobilepoker.ui.lobby;

import static com.melsaro.mobilepoker.R.id.*;
import static com.melsaro.mobilepoker.notification.NotificationController.*;
import static com.melsaro.mobilepoker.standin.PokerServerStandIn.*;
import static com.melsaro.mobilepoker.standin.StartApp.*;
import static java.util.Map.of;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.*;
import com.melsaro.mobilepoker.communication.local.messages.request.*;
import com.melsaro.mobilepoker.installers.*;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.standin.*;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {
    PokerServerStandIn srv = new PokerServerStandIn();
    FlavorGameService game;
    PokerData pd;
    LauncherActivity launcher;
    LobbyActivity lobby;
    NotificationManager nm;
    ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // Reflection clears the static notificationController field on the class that encloses
        // PokerAlarmManager, so the next use builds a controller for this test's application.
        var f = PokerAlarmManager.class.getDeclaringClass().getDeclaredField("notificationController");
        f.setAccessible(true);
        f.set(null, null); // made its channels in another test's app
        // Without this the shadow alarm manager could refuse exact alarms, and the notifications
        // test would find no scheduled tournament alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        srv.start();
        pd = (game = startService(srv).get()).getPokerData();
        nm = game.getSystemService(NotificationManager.class);
        alarms = shadowOf(game.getSystemService(AlarmManager.class));
    }

    @After
    public void tearDown() throws Exception {
        config(srv.remoteConfigJson());
        game.onDestroy();
        idle();
        srv.shutdown();
    }

    /**
     * Publishing alone is not enough: the network-changed message makes the service fetch the
     * config again, and idle lets that finish.
     */
    void config(String json) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.publish("remoteConfig_release", json);
        game.sendLocalMessage(LocalNetworkChangedRequest.create());
        idle();
    }

    void launch(String version, boolean force) {
        config(srv.remoteConfigJson(version, force));
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> launcher.findViewById(login_form).isShown());
    }

    /**
     * The current APP_VERSION with no force means no update dialog appears. A count of 4 shop
     * items shows that the shop's answers have arrived.
     */
    void login() {
        launch(APP_VERSION, false);
        lobby = (LobbyActivity) logIn(launcher, USER_NAME, PASSWORD);
        idleUntil(() -> list(shop_items).getCount() == 4);
    }

    ListView list(int id) { return lobby.findViewById(id); }
    /**
     * Only the first item is read, so a check passes as soon as the top row matches.
     */
    String row(int id) { return list(id).getItemAtPosition(0).toString(); }
    void shows(String text) { idleUntil(() -> row(lobby_tables).contains(text)); }
    void status(String text) { idleUntil(() -> ((TextView) lobby.findViewById(lobby_status)).getText().toString().startsWith(text)); }
    /**
     * The idle lets the spinner's selection listener rebuild the list before the caller reads it.
     */
    void select(int id, int i) { ((Spinner) lobby.findViewById(id)).setSelection(i); idle(); }
    void buy(int i) { shadowOf(list(shop_items)).performItemClick(i); }
    void info(int id) { srv.sendFrame("TOURNAMENT_INFORMATION", of("idTournament", id)); }
    Notification note(int id) { return shadowOf(nm).getNotification(id); }

    /**
     * Only the emotiken balance is awaited, because both balances arrive in the same frame.
     */
    void balances(int emk, int usd) {
        srv.sendFrame("BALANCES", List.of(of("currencyId", EMK, "amount", emk), of("currencyId", USD, "amount", usd)));
        idleUntil(() -> pd.getEmotikenBalance().getValue() == emk);
    }

    void withdraw(String amount) {
        ((EditText) lobby.findViewById(withdraw_amount)).setText(amount);
        lobby.findViewById(withdraw_button).performClick();
    }

    /**
     * The next started activity is the installer. Its data URI must open to exactly APK.length
     * bytes, which proves the downloaded file was handed over whole.
     */
    void installs() throws Exception {
        idle();
        assertEquals(APK.length, launcher.getContentResolver().openInputStream(shadowOf(launcher).getNextStartedActivity().getData()).readAllBytes().length);
    }

    @Test
    public void lobbyLists() {
        login();
        String counts = "";
        // The loop appends each lobby type's count from 4 down to 0. For "21112", type 4 gives 2,
        // types 3 to 1 give 1 each, and type 0 gives 2. The loop ends with type 0 selected.
        for (int i = 4; i >= 0; i--) {
            select(lobby_type, i);
            counts += list(lobby_tables).getCount();
        }
        assertEquals("21112", counts);
        // A live update for table 101 changes the top row to 5 of 6 players without reloading the
        // list.
        srv.sendFrame("LIVE_LOBBY_RING", of("tableId", 101, "players", 5));
        shows("5/6");
        assertTrue(list(lobby_tables).getItemAtPosition(1).toString().contains("E1.00"));
        select(lobby_type, 1);
        // PokerData is changed directly. The filters-update message then makes the lobby redraw
        // from that data rather than from a frame.
        pd.getTableSummaries(201).setPlayers(3);
        game.sendLocalMessage(LocalPlayNowFiltersUpdateRequest.create());
        shows("3/6");
        select(lobby_type, 4);
        srv.sendFrame("TOURNAMENT_SUMMARY_UPDATED", of("id", 501, "name", "Major"));
        shows("Major");
    }

    @Test
    public void shop() {
        login();
        // Currency 1 loads the emotiken items ("Spin"). The wait also needs the EMK packages to be
        // stored in PokerData before switching back.
        select(shop_currency, 1);
        idleUntil(() -> row(shop_items).contains("Spin") && pd.getCurrencyPackagesForCurrency(EMK) != null);
        select(shop_currency, 0);
        buy(0);
        status("Bought: Sit");
        // USD items again from PokerData
        assertEquals(6, srv.getReceived().size());
        // The amounts are in cents, so 999 shows as "$9.99". At 499 and 999 the later buys fail
        // with "Not enough".
        balances(499, 999);
        assertEquals("Balance: $9.99", ((TextView) lobby.findViewById(shop_balance)).getText().toString());
        buy(0);
        buy(2);
        status("Not enough");
        game.sendLocalMessage(LocalBuyTicketRequest.create(9));
        game.sendLocalMessage(LocalBuyCurrencyPackageRequest.create(9));
        // At 500 and 1000 both items can be bought, so exactly two more requests arrive, in click
        // order.
        balances(500, 1000);
        buy(0);
        buy(2);
        idleUntil(() -> srv.getReceived().size() == 8);
        assertEquals("[BUY_TICKET, BUY_CURRENCY_PACKAGE]", srv.getReceived().subList(6, 8).toString());
    }

    @Test
    public void withdrawal() {
        login();
        withdraw("10");
        status("Your withdrawal");
        config(srv.remoteConfigJson().replace("L\":false", "L\":true"));
        withdraw("1");
        idleUntil(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        assertEquals(srv.getHttpUrl() + "withdraw", shadowOf(lobby).getNextStartedActivity().getDataString());
        var errors = new ArrayList<>();
        // The lobby is removed as a callback so that only the collecting ErrorCallback sees the
        // results. A sent request carries null error text, and 5000 is refused.
        game.removeCallback(lobby);
        game.setCallback((ErrorCallback) (type, e) -> errors.add(type + ":" + e.getErrorText()));
        withdraw("2");
        withdraw("5000");
        idleUntil(() -> errors.size() == 2);
        assertEquals("[WITHDRAW_REQUEST_SENT:null, WITHDRAW_REQUEST_ERROR:The amount exceeds your balance]", errors.toString());
    }

    @Test
    public void notifications() {
        login();
        info(501);
        idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        var alarm = alarms.peekNextScheduledAlarm();
        // The alarm is set one minute (60000 ms) before the tournament's starting time.
        assertEquals(pd.getAnyTournamentSummaries(501).getDateStarting() - 60000, alarm.getTriggerAtMs());
        // The intent is copied before firing, so it can be broadcast again by hand, once with and
        // once without a tournament name.
        var intent = shadowOf(alarm.operation).getSavedIntent().cloneFilter();
        alarms.fireAlarm(alarm);
        game.sendBroadcast(intent);
        game.sendBroadcast(intent.cloneFilter().putExtra(TOURNAMENT_NAME, "x"));
        idle();
        // The tournament notification's id is the tournament id plus 9999, here 10500.
        assertNotNull(note(501 + 9999));
        assertEquals(2, shadowOf(nm).size());
        // Table 101 is opened and then left for 102. The turn event on 101 therefore arrives for a
        // table that is not active, which is what produces notification 9001.
        game.sendLocalMessage(LocalSwitchTableRequest.create(101));
        idleUntil(() -> pd.getTableData(101).getTableInformation() != null);
        game.sendLocalMessage(LocalSwitchTableRequest.create(102));
        srv.sendEvent(101, 1, of("idPlayer", MEMBER_ID));
        idleUntil(() -> note(9001) != null);
        // The table screen is built from the notification's content intent, and opening it makes
        // 101 the active table again.
        var table = Robolectric.buildActivity(com.melsaro.mobilepoker.ui.table.PokerTableActivity.class, shadowOf(note(9001).contentIntent).getSavedIntent()).setup();
        idle();
        assertEquals(101, pd.getActiveTableId());
        // Home on the table screen: the turn is told again
        nm.cancelAll();
        table.pause().stop();
        srv.sendEvent(101, 1, of("idPlayer", MEMBER_ID));
        idleUntil(() -> note(9001) != null);
        shadowOf(nm).getAllNotifications().forEach(n -> assertNotNull(nm.getNotificationChannel(n.getChannelId())));
        // The channel is renamed on purpose so the check below proves that handleLanguageChange
        // sets the name again.
        nm.getNotificationChannel("player_turn").setName("x");
        getInstance(game).handleLanguageChange(game);
        assertEquals("Your turn", nm.getNotificationChannel("player_turn").getName());
        info(501);
        srv.sendFrame("TOURNAMENT_SUMMARY_UPDATED", of("id", 502, "imRegistered", true, "dateStarting", 1));
        info(502);
        // This summary for 501 carries no imRegistered. The test then waits until no alarm is left
        // and 501 is no longer marked as registered.
        srv.sendFrame("TOURNAMENT_SUMMARY_UPDATED", of("id", 501));
        info(501);
        idleUntil(() -> alarms.getScheduledAlarms().isEmpty() && !pd.getAnyTournamentSummaries(501).getImRegistered());
    }

    @Test
    public void appUpdate() throws Exception {
        launch("2.1.14", false);
        // Without force, nothing is started until the dialog's positive button is pressed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        installs();
        // logged in, the lobby waits for the answer to the dialog
        logIn(launcher, USER_NAME, PASSWORD);
        // A second launcher shows the dialog again and stays open. Pressing the negative button
        // finishes it.
        var again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle();
        assertTrue(again.isFinishing());
        game.sendLocalMessage(LocalLogoutRequest.create());
        var steps = new ArrayList<>();
        // The manager is driven directly with a callback that records each progress percent, and
        // the last percent must be 100.
        var m = new AppUpdateManager(launcher, new InstallerCallback() {
            public void onInstallProgress(String version, int percent, InstallerPhase phase) {
                steps.add(percent);
            }
        }, false);
        String url = srv.getHttpUrl() + "app/9.apk";
        m.startInstall(launcher, url, true);
        assertTrue(m.resumeInstall(launcher, url));
        idleUntil(() -> m.isAppDownloaded(launcher));
        assertEquals(100, steps.get(steps.size() - 1));
        var file = new File(m.getFilePathForDownloadedFile(launcher));
        assertEquals(file.getName(), m.getUriForDownloadedFile(launcher).getLastPathSegment());
        // cleanUp deletes the file. After that the app no longer counts as downloaded and
        // resumeInstall returns false.
        m.cleanUp(launcher);
        assertFalse(file.exists() || m.isAppDownloaded(launcher) || m.resumeInstall(launcher, url));
        launch("3", true);
        idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        installs();
    }
}
