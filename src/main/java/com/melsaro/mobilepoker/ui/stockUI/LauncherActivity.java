/*
 * A start-up screen that starts the game service, waits for the server, then opens the lobby or
 * shows a login form. Once the service connects, it asks whether the user is already logged in;
 * the answer also runs the update check on the update data in PokerData. Logging in sends the
 * credentials over Retrofit and waits again. Success arrives as onAppIsReady, which first waits
 * out an open update dialog or a forced update before launching LobbyActivity, and failures end in
 * the login form with an error text.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCheckIfUserIsLoggedInRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.LoginRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.installers.AppUpdateCallback;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInCallback;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedCallback;
import com.melsaro.mobilepoker.ui.service.data.LoginStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class LauncherActivity extends StockActivity implements CheckIfUserIsLoggedInCallback, LoginFailedCallback,
        AppIsReadyCallback, AppUpdateCallback, WaitForServerController.ServerErrorCallback {
    /**
     * Each path that leaves the waiting state stops it, and waitForServer restarts it.
     */
    private final WaitForServerController waitForServerController = new WaitForServerController();
    /**
     * Created on the first newer update and reused afterwards; its force flag comes from that
     * first update.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Kept so onAppIsReady can wait for the user to answer it.
     */
    private AlertDialog updateDialog;
    private View loginForm;
    private EditText userName;
    private EditText password;
    private TextView loginError;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        loginForm = findViewById(R.id.login_form);
        userName = findViewById(R.id.login_user_name);
        password = findViewById(R.id.login_password);
        loginError = findViewById(R.id.login_error);
        status = findViewById(R.id.launcher_status);
        findViewById(R.id.login_button).setOnClickListener(view -> login());
        // Started as well as bound, so the service keeps running when this activity finishes.
        startService(new Intent(this, FlavorGameService.class));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        // Starts waiting, then asks for the login status; the answer comes back in
        // onCheckIfUserIsLoggedInResponse.
        waitForServer();
        sendLocalMessage(LocalCheckIfUserIsLoggedInRequest.create());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the wait and the update manager when the activity leaves the screen.
        waitForServerController.stop();
        if (appUpdateManager != null) {
            appUpdateManager.onStop(this);
        }
    }

    @Override
    public void onCheckIfUserIsLoggedInResponse(LoginStatus loginStatus, boolean isBiometricEnabled) {
        // The update check runs on every answer, before the status picks the screen.
        checkAppUpdate(getGameService().getPokerData().getAppUpdate());
        if (loginStatus == LoginStatus.LOGGED_IN) {
            onAppIsReady();
        } else if (loginStatus != LoginStatus.LOGGING_IN) {
            showLoginForm(null);
        }
    }

    private void login() {
        // Without a service or a server config there is nothing to log in against, so the form
        // shows a not-connected error.
        if (getGameService() == null || getGameService().getPokerData().getServerConfig() == null) {
            showLoginForm(getString(R.string.launch_login_not_connected));
            return;
        }
        loginError.setVisibility(View.GONE);
        waitForServer();
        // No reply is read here; the outcome comes back through the callback interfaces this
        // activity implements.
        getGameService().sendRetrofitMessage(LoginRequest.create(userName.getText().toString(), password.getText().toString()));
    }

    @Override
    public void onLoginFailed(String message) {
        showLoginForm(message);
    }

    @Override
    public void error(ErrorType errorType, ErrorData errorData) {
        // Server errors also send the user back to the form, with the text from getErrorText.
        showLoginForm(getErrorText(errorType, errorData));
    }

    @Override
    public void onAppIsReady() {
        // Stops waiting even when the lobby does not open yet, since the server has answered.
        waitForServerController.stop();
        // The lobby opens once the user has answered the update dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            // Runs this method again when the dialog closes, whichever button was pressed.
            updateDialog.setOnDismissListener(dialog -> onAppIsReady());
            return;
        }
        // A forced update keeps the user here until it is installed.
        if (appUpdateManager != null && appUpdateManager.isForce()) {
            // Swaps the form for a status line reading that the app is downloading.
            loginForm.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.app_downloading);
            return;
        }
        startActivity(new Intent(this, LobbyActivity.class));
        // Finishing removes the launcher, so going back from the lobby does not return here.
        finish();
    }

    @Override
    public void showServerError() {
        waitForServerController.showError(this);
    }

    private void waitForServer() {
        // Stops first, so a running wait is restarted rather than started twice.
        waitForServerController.stop();
        waitForServerController.start(this);
    }

    private void showLoginForm(String error) {
        waitForServerController.stop();
        loginForm.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
        loginError.setText(error);
        // A null error hides the error line, as on first display.
        loginError.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    private void checkAppUpdate(AppUpdateData appUpdate) {
        // Only versions strictly newer than the built app version go further.
        if (appUpdate == null || !isNewerVersion(appUpdate.getVersion(), BuildConfig.APP_VERSION)) {
            return;
        }
        if (appUpdateManager == null) {
            // The force flag is fixed here when the manager is first created.
            appUpdateManager = new AppUpdateManager(this, this, appUpdate.isForce());
        }
        // A finished download goes straight to install or the dialog; otherwise the download is
        // resumed, and a new one starts only when resuming returns false.
        if (appUpdateManager.isAppDownloaded(this)) {
            onDownloadComplete(appUpdate.isForce());
        } else if (!appUpdateManager.resumeInstall(this, appUpdate.getUrl())) {
            appUpdateManager.startInstall(this, appUpdate.getUrl(), false);
        }
    }

    @Override
    public void onDownloadComplete(boolean isForce) {
        // A forced update installs at once with no dialog; an optional one asks the user, unless
        // the activity is finishing.
        if (isForce) {
            installUpdate();
        } else if (!isFinishing()) {
            updateDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.launch_app_update_ready)
                    .setPositiveButton(R.string.launch_app_update_install, (dialog, which) -> installUpdate())
                    .setNegativeButton(R.string.launch_app_update_later, null)
                    .show();
        }
    }

    private void installUpdate() {
        // Opens the downloaded package with the system installer; the read grant lets it open the
        // file's content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(appUpdateManager.getUriForDownloadedFile(this), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (RuntimeException exception) {
            // When no activity can handle the intent, a toast reports the failure instead of a
            // crash.
            Toast.makeText(this, R.string.launch_app_update_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares dotted versions part by part, counting missing parts as 0. Example: 2.10 against
     * 2.9 is newer because 10 > 9, 1.2 against 1.2.0 is equal and gives false, and a null version
     * is never newer.
     */
    static boolean isNewerVersion(String version, String currentVersion) {
        String[] parts = version == null ? new String[0] : version.split("\\.");
        String[] currentParts = currentVersion.split("\\.");
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            int part = versionPart(parts, i);
            int currentPart = versionPart(currentParts, i);
            if (part != currentPart) {
                return part > currentPart;
            }
        }
        return false;
    }

    private static int versionPart(String[] parts, int index) {
        // Parts with letters or more than nine digits count as 0, which also keeps parseInt within
        // int range; 3-beta reads as 0.
        return index < parts.length && parts[index].matches("\\d{1,9}") ? Integer.parseInt(parts[index]) : 0;
    }
}
