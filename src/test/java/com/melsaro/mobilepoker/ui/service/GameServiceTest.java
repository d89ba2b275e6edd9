package com.melsaro.mobilepoker.ui.service;

import static android.os.Looper.getMainLooper;
import static com.melsaro.mobilepoker.standin.PokerServerStandIn.*;
import static com.melsaro.mobilepoker.standin.StartApp.*;
import static com.melsaro.mobilepoker.ui.service.data.LoginStatus.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings.Secure;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.*;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfig;
import com.melsaro.mobilepoker.communication.server.messages.requests.*;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.standin.PokerServerStandIn;
import com.melsaro.mobilepoker.ui.service.controlers.*;
import com.melsaro.mobilepoker.ui.service.data.*;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    private final PokerServerStandIn server = new PokerServerStandIn();
    private ServiceController<?> service;
    private GameService s;
    private PokerConnection c;

    @Before
    public void setUp() throws Exception {
        server.start();
        service = startService(server);
        s = (GameService) service.get();
        c = s.getPokerConnection();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        idle();
        publish("", "");
        server.shutdown();
    }
    /**
     * Each call replaces text in the default config, so changes never build on one another.
     */
    private void publish(String a, String b) { FirebaseRemoteConfig.publish("remoteConfig_release", server.remoteConfigJson().replace(a, b)); }
    private LauncherActivity launcher() { return Robolectric.buildActivity(LauncherActivity.class).setup().get(); }
    private void pass(int sec, LoginStatus status) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(sec));
        assertEquals(status, c.getLoginStatus());
    }
    /**
     * Each poll sends an empty BALANCES frame. The loop ends once a send succeeds and the
     * connection reports alive.
     */
    private void up() { idleUntil(() -> server.sendFrame("BALANCES", new int[0]) && c.isConnectionAlive()); }
    // the stand-in hangs up on a bad token
    private void drop() { s.sendMessage(ConnectWithAuthTokenRequest.create("bad", null, null, null, null, null)); }
    private Activity loggedIn() {
        var lobby = logIn(launcher(), USER_NAME, PASSWORD);
        // the shop's answers are in: no frame on its way marks the link alive later
        idleUntil(() -> ((android.widget.ListView) lobby.findViewById(R.id.shop_items)).getCount() == 4);
        // biometrics and 15 minute idle logout on
        refetch("false", "true");
        return lobby;
    }
    /**
     * The idle lets the refetched config reach PokerData before the caller checks it.
     */
    private void refetch(String a, String b) {
        publish(a, b);
        s.sendLocalMessage(LocalNetworkChangedRequest.create());
        idle();
    }

    @Test
    public void defaultsThenPublishedConfigGoOut() {
        var seen = new ArrayList<String>();
        // The handler writes ServerConfig as "localCache:port" and every other message as its type
        // name.
        new RemoteConfig(new MessageHandler() {
            public void init(List<ActionController> l) {}
            public void handleMessage(BaseObject d, ResponseType t) {
                seen.add(d instanceof ServerConfig sc ? sc.isLocalCache() + ":" + sc.getData().getServerPort() : t.name());
            }
        });
        idle();
        String order = "DEPOSIT_GATEWAYS WITHDRAW_GATEWAYS SKIN_SETTINGS SKIN_COLORS %s APP_UPDATE THEMES VERSION_LOGS ";
        assertEquals(String.format(order + order, "true:8765", "false:" + server.getPort()), String.join(" ", seen) + " ");
    }

    @Test
    public void configLackingSkinUriOrPortFallsBack() {
        // Each key is broken by turning its word characters into x, so "\"serverPort\"" becomes
        // "\"x\"". In every case the service must keep port 8765 without marking it as local
        // cache.
        for (var part : new String[]{"\"skinName\"", "\"serverURI\"", "\"serverPort\"", "\"serverConfig\"", "\"data\":{\"skinName\""}) {
            refetch(part, part.replaceAll("\\w+", "x"));
            assertEquals(part, 8765, s.getPokerData().getServerConfigData().getServerPort());
            assertFalse(part, s.getPokerData().getServerConfig().isLocalCache());
        }
    }

    @Test
    public void socketCarriesRequestsFramesAndItsEnd() {
        var launcher = launcher();
        var data = s.getPokerData();
        up();
        s.sendMessage(LiveLobbySelectedRequest.subscribe(101));
        // Two balance frames follow each other. The later one replaces the earlier, which is why
        // USD ends up null.
        server.sendFrame("BALANCES", List.of(Map.of("currencyId", USD)));
        server.sendFrame("BALANCES", List.of(Map.of("currencyId", EMK)));
        idleUntil(() -> data.getCashCurrencyBalance(EMK) != null && !server.getRequests().isEmpty());
        assertNull(data.getCashCurrencyBalance(USD));
        assertEquals("{\"type\":\"LIVE_LOBBY_SELECTED\",\"tableId\":101,\"subscribe\":true}", server.getRequests().get(0).toString());
        drop();
        idleUntil(() -> launcher.findViewById(R.id.login_error).isShown());
        s.sendMessage(LiveLobbySelectedRequest.subscribe(102));
        assertTrue(ShadowLog.getLogsForTag("MessageSender").stream().anyMatch(l -> l.msg.startsWith("Closed")));
    }

    @Test
    public void loginSendsTokenAndDeviceAndStatusIsTold() throws Exception {
        // A fixed ANDROID_ID lets the device field of the sent request be checked exactly.
        Secure.putString(s.getContentResolver(), Secure.ANDROID_ID, "d1");
        String[] answer = {null};
        s.setCallback((CheckIfUserIsLoggedInCallback) (st, bio) -> answer[0] = st + " " + bio);
        launcher();
        assertEquals("LOGGED_OUT false", answer[0]);
        loggedIn();
        var sent = server.getRequests().get(0);
        // The token is taken from the sent request itself, because the test cannot know it
        // beforehand.
        assertEquals(ConnectWithAuthTokenRequest.create(sent.get("authToken").asText(), AndroidUtil.getAndroidClientName(),
                AndroidUtil.getAndroidDeviceName(), "WinPoker", "d1", "android").toJson(), sent.toString());
        launcher();
        assertEquals("LOGGED_IN true", answer[0]);
    }

    @Test
    public void inactivityLogsOutToLauncher() {
        loggedIn();
        // 900 seconds is the 15 minute idle limit.
        pass(900, LOGGED_OUT);
        var launcher = open(LauncherActivity.class);
        idleUntil(() -> launcher.findViewById(R.id.login_form).isShown());
        // the socket is still open: a profile pushed on it does not log in
        server.sendFrame("MEMBER_PROFILE", Map.of("id", 2));
        idleUntil(() -> s.getPokerData().getMemberProfile().getId() == 2);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void interactionOrDeadLinkRestartClockKillStops() {
        var lobby = loggedIn();
        // At 840 seconds the status is still logged in. Each interaction restarts the clock, so
        // two spans of 840 seconds with a touch between them never log out.
        pass(840, LOGGED_IN);
        lobby.onUserInteraction();
        pass(840, LOGGED_IN);
        // After the kill message the clock no longer runs, and 1200 seconds pass with no logout.
        s.sendLocalMessage(LocalKillAppRequest.create());
        pass(1200, LOGGED_IN);
        lobby.onUserInteraction();
        // While the link is marked dead, the clock does not log out. Only once the link is alive
        // again do 900 seconds log the user out.
        c.setConnectionAlive(false);
        pass(900, LOGGED_IN);
        c.setConnectionAlive(true);
        pass(900, LOGGED_OUT);
    }

    @Test
    public void killFromDialogOrNotificationThenDestroy() {
        up();
        c.setLoginStatus(LOGGING_IN);
        var first = launcher();
        // The kill dialog appears after 20 seconds of logging in, not at 19.
        pass(19, LOGGING_IN);
        assertNull(ShadowDialog.getLatestDialog());
        pass(1, LOGGING_IN);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(first.isFinishing() && shadowOf(s).isStoppedBySelf());
        var second = launcher();
        // The first action of the foreground notification is sent back to onStartCommand, and this
        // too finishes the open launcher.
        s.onStartCommand(shadowOf(shadowOf(s).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent(), 0, 1);
        idle();
        assertTrue(second.isFinishing());
        var nm = s.getSystemService(NotificationManager.class);
        nm.notify(5, new Notification());
        service.destroy();
        // The field is set to null so tearDown does not destroy the service twice.
        service = null;
        pass(0, LOGGED_OUT);
        assertEquals(0, shadowOf(nm).size());
        // The wait ends only when a send to the service fails, which shows the socket was closed.
        idleUntil(() -> !server.send("{}"));
    }

    @Test
    public void networkBackFetchesConfigAndReconnects() {
        up();
        drop();
        idleUntil(() -> !c.isConnectionAlive());
        // The new skin name is published while the link is down. The connectivity broadcast alone
        // must fetch it and reconnect.
        publish("WinPoker", "Other");
        s.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        up();
        assertEquals("Other", s.getPokerData().getServerConfigData().getSkinName());
    }
}
