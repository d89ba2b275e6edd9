/*
 * Base activity that binds to the game service while started, themes its resources, and handles
 * navigation, kill and error callbacks. onStart starts the GameServiceConnection and onStop stops
 * it. When the service connects, the two-argument listener call is passed to the one-argument hook
 * that subclasses override. Until then getGameService returns null, which sendMessage and
 * sendLocalMessage check before sending. getResources hands out a ThemeManager, built lazily once
 * a base context exists, so lookups made through it go through the theme. Navigation requests open
 * the table screen, restart at the launcher or finish, and errors appear as an OK dialog whose
 * text getErrorText chooses.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppCallback;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;

public abstract class StockActivity extends AppCompatActivity implements GameServiceConnection.GameServiceConnectionListener,
        NavigationCallback, KillAppCallback, ErrorCallback {
    /**
     * Built with this activity, which implements the connection's listener interface.
     */
    private final GameServiceConnection gameServiceConnection = new GameServiceConnection(this);
    private final LanguageController languageController = new LanguageController();
    /**
     * Created on the first getResources call that finds a base context, then returned by every
     * later call.
     */
    private ThemeManager themeManager;

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with stopConnection in onStop, so each return from the background starts a new
        // connection and onGameServiceConnected can run more than once per activity.
        gameServiceConnection.startConnection(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(this);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
        // The connection object is dropped here; subclasses override the one-argument hook below
        // instead.
        onGameServiceConnected(pokerData);
    }

    @Override
    public void onGameServiceDisconnected() {
    }

    protected void onGameServiceConnected(PokerData pokerData) {
    }

    protected GameService getGameService() {
        return gameServiceConnection.getGameService();
    }

    @Override
    public Resources getResources() {
        // Called by the framework before attachBaseContext, when the theme manager cannot exist yet.
        if (getBaseContext() == null) {
            return super.getResources();
        }
        if (themeManager == null) {
            // Wraps the framework resources from super.getResources(); calling this.getResources()
            // here would recurse into this method.
            themeManager = new ThemeManager(this, super.getResources());
        }
        return themeManager;
    }

    public ScreenOrientation getScreenOrientation() {
        // Reads the framework configuration directly, bypassing the theme manager; any value other
        // than landscape, including undefined, counts as portrait.
        return super.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ScreenOrientation.REGULAR_LANDSCAPE : ScreenOrientation.REGULAR_PORTRAIT;
    }

    public LanguageController getLanguageController() {
        return languageController;
    }

    public void sendLocalMessage(LocalMessageRequest request) {
        // While getGameService() returns null the request is dropped silently.
        if (getGameService() != null) {
            getGameService().sendLocalMessage(request);
        }
    }

    public void sendMessage(MessageRequest request) {
        if (getGameService() != null) {
            getGameService().sendMessage(request);
        }
    }

    public void showPokerDialog(Class<? extends DialogFragment> dialogClass) {
        try {
            // The dialog class needs a no-argument constructor, and its simple name becomes the
            // fragment tag; reflection failures are rethrown unchecked as IllegalStateException.
            dialogClass.getDeclaredConstructor().newInstance().show(getSupportFragmentManager(), dialogClass.getSimpleName());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public void openDrawer(DrawerActor drawerActor) {
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event the framework reports sends a local interaction message,
        // dropped if the service is not connected.
        sendLocalMessage(LocalUserInteractionRequest.create());
    }

    @Override
    public void onNavigate(NavigationItemType type, Bundle bundle) {
        // Only three types are handled; any other type, including null, does nothing here.
        if (type == NavigationItemType.POKER_TABLE_ACTIVITY) {
            // Single top: if the table screen is already on top it is reused rather than stacked,
            // and it receives the bundle's extras.
            Intent intent = PokerActivityCreator.getIntent(this, PokerTableActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else if (type == NavigationItemType.LAUNCHER_ACTIVITY) {
            // NEW_TASK together with CLEAR_TASK empties the current task, leaving the launcher as
            // its only activity.
            startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (type == NavigationItemType.FINISH_ACTIVITY) {
            finish();
        }
    }

    @Override
    public void onKillApp() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        finishAffinity();
    }

    @Override
    public void error(ErrorType errorType, ErrorData errorData) {
        // Errors that arrive while the activity is finishing are dropped without a dialog.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setMessage(getErrorText(errorType, errorData))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    protected String getErrorText(ErrorType errorType, ErrorData errorData) {
        // Server-supplied text takes precedence over the type; otherwise each known type maps to
        // its own string, and any other type, including null, falls back to the general text.
        // Example: LOGIN_ERROR with null errorData gives launch_error_login.
        if (errorData != null && errorData.getErrorText() != null) {
            return errorData.getErrorText();
        }
        if (errorType == ErrorType.CONNECTION_ERROR) {
            return getString(R.string.launch_error_connection);
        } else if (errorType == ErrorType.LOGIN_ERROR) {
            return getString(R.string.launch_error_login);
        } else if (errorType == ErrorType.HAND_REPLAY_START_ERROR) {
            return getString(R.string.launch_error_hand_replay_start);
        } else if (errorType == ErrorType.WITHDRAW_REQUEST_SENT) {
            return getString(R.string.launch_withdraw_request_sent);
        }
        return getString(R.string.launch_error_general);
    }
}
