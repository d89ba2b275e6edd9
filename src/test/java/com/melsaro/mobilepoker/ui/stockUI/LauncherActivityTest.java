package com.melsaro.mobilepoker.ui.stockUI;

import static com.melsaro.mobilepoker.standin.StartApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.standin.PokerServerStandIn;
import com.melsaro.mobilepoker.standin.StartApp;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final PokerServerStandIn server = new PokerServerStandIn();
    private ServiceController<FlavorGameService> service;

    @Before
    public void setUp() throws Exception {
        server.start();
        service = StartApp.startService(server);
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        StartApp.idle();
        server.shutdown();
    }

    @Test
    public void startLogsInAndReachesTheLobby() {
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> server.getReceived().isEmpty() && launcher.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
        PokerData pokerData = service.get().getPokerData();
        assertEquals(15, pokerData.getSettings().getLogoutInactivityTime());
        assertEquals(server.getPort(), pokerData.getServerConfigData().getServerPort());

        LobbyActivity lobby = (LobbyActivity) StartApp.logIn(launcher, PokerServerStandIn.USER_NAME, PokerServerStandIn.PASSWORD);
        assertTrue(server.getReceived().contains("CONNECT_WITH_AUTH_TOKEN"));
        ListView tables = lobby.findViewById(R.id.lobby_tables);
        idleUntil(() -> tables.getCount() == 2);
        assertTrue(tables.getItemAtPosition(0).toString().startsWith("Amsterdam"));
    }

    @Test
    public void wrongPasswordStaysOnTheLoginForm() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> launcher.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
        ((android.widget.EditText) launcher.findViewById(R.id.login_user_name)).setText(PokerServerStandIn.USER_NAME);
        ((android.widget.EditText) launcher.findViewById(R.id.login_password)).setText("wrong");
        launcher.findViewById(R.id.login_button).performClick();
        android.widget.TextView error = launcher.findViewById(R.id.login_error);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(PokerServerStandIn.WRONG_LOGIN, error.getText().toString());
        // A failed login must leave the launcher open so the user can try again.
        assertTrue(!launcher.isFinishing());
    }
}
