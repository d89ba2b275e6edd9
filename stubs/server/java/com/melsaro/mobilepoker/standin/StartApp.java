// The start of the app in its host here, Robolectric: starts the game server stand-in, publishes its
// address through the remote config stand-in, launches LauncherActivity, logs in through the login
// form and reaches the lobby, printing what each screen shows. Its helpers serve the tests too.
package com.melsaro.mobilepoker.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PokerServerStandIn server = new PokerServerStandIn();
        server.start();
        ServiceController<FlavorGameService> service = startService(server);
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            idleUntil(() -> launcher.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
            print("Launcher", launcher);
            Activity lobby = logIn(launcher, PokerServerStandIn.USER_NAME, PokerServerStandIn.PASSWORD);
            idleUntil(() -> ((AdapterView<?>) lobby.findViewById(R.id.lobby_tables)).getCount() > 0);
            print("Lobby", lobby);
        } finally {
            service.destroy();
            idle();
            server.shutdown();
        }
    }

    public static ServiceController<FlavorGameService> startService(PokerServerStandIn server) {
        FirebaseRemoteConfig.publish("remoteConfig_release", server.remoteConfigJson());
        ServiceController<FlavorGameService> controller = Robolectric.buildService(FlavorGameService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FlavorGameService.class),
                controller.get().onBind(null));
        return controller;
    }

    public static Activity logIn(LauncherActivity launcher, String userName, String password) {
        ((EditText) launcher.findViewById(R.id.login_user_name)).setText(userName);
        ((EditText) launcher.findViewById(R.id.login_password)).setText(password);
        launcher.findViewById(R.id.login_button).performClick();
        idleUntil(launcher::isFinishing);
        return open(LobbyActivity.class);
    }

    public static <T extends Activity> T open(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !activityClass.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(activityClass.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void print(String screen, Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + screen + " shows:" + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
