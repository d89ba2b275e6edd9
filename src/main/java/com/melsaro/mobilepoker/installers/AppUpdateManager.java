/*
 * Downloads an app update and passes its download events on to two listeners. Every query and
 * action is keyed on BuildConfig.APP_VERSION and, where a folder is asked for, the APP_UPDATE
 * folder, so one update file per version is tracked. Each constructor takes one real listener and
 * fills the other with an empty anonymous implementation, so the event methods can call both
 * without null checks. The download manager reports back through this object's DownloadProgress
 * methods, which forward progress, resume, cancel and completion.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;

public class AppUpdateManager implements DownloadProgress {
    private final InstallerCallback installerCallback;
    private final PokerDownloadManger pokerDownloadManger;
    private final AppUpdateCallback appUpdateCallback;
    private final boolean isForce;

    public AppUpdateManager(Context context, InstallerCallback installerCallback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(context, this);
        this.installerCallback = installerCallback;
        this.appUpdateCallback = new AppUpdateCallback() {
        };
        this.isForce = isForce;
    }

    public AppUpdateManager(FragmentActivity activity, AppUpdateCallback appUpdateCallback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(activity, this);
        this.appUpdateCallback = appUpdateCallback;
        this.installerCallback = new InstallerCallback() {
        };
        this.isForce = isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    public void startInstall(FragmentActivity activity, String url, boolean isSilent) {
        pokerDownloadManger.startDownload(url, activity, BuildConfig.APP_VERSION, isSilent, PokerDownloadManger.FolderType.APP_UPDATE, activity.getString(R.string.app_downloading));
    }

    /**
     * Returns true in two cases. If a download for the current version is still running, it
     * re-attaches by calling startInstall again with the silent flag the manager recorded. It also
     * returns true when the file has already finished downloading. Otherwise it returns false and
     * starts nothing.
     */
    public boolean resumeInstall(FragmentActivity activity, String url) {
        if (pokerDownloadManger.isDownloadRunning(activity, BuildConfig.APP_VERSION)) {
            startInstall(activity, url, pokerDownloadManger.isDownloadSilent(activity, BuildConfig.APP_VERSION));
            return true;
        }
        if (pokerDownloadManger.isDownloadFinished(activity, BuildConfig.APP_VERSION, PokerDownloadManger.FolderType.APP_UPDATE)) {
            return true;
        }
        return false;
    }

    public void cleanUp(FragmentActivity activity) {
        pokerDownloadManger.doCleanUp(activity, BuildConfig.APP_VERSION, false);
    }

    public Uri getUriForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getUriForDownloadedFile(activity, BuildConfig.APP_VERSION);
    }

    public String getFilePathForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getFilePathForDownloadedFile(activity, BuildConfig.APP_VERSION);
    }

    public void onStop(Context context) {
        pokerDownloadManger.onStop(context);
    }

    @Override
    public void downloadAlreadyInProgress(boolean isSilent) {
        installerCallback.onInstallResume(BuildConfig.APP_VERSION, isSilent);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Progress is passed through unchanged and tagged as the DOWNLOAD phase.
        installerCallback.onInstallProgress(BuildConfig.APP_VERSION, progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String path, Uri fileUri) {
        // The installer listener is told first, then the update listener receives isForce. The
        // path and uri arguments are not forwarded; callers read them through
        // getUriForDownloadedFile or getFilePathForDownloadedFile.
        installerCallback.onInstallFinished(BuildConfig.APP_VERSION);
        appUpdateCallback.onDownloadComplete(isForce);
    }

    @Override
    public void onCancel() {
        installerCallback.onInstallCanceled(BuildConfig.APP_VERSION);
    }

    public boolean isAppDownloaded(FragmentActivity activity) {
        return pokerDownloadManger.isDownloadFinished(activity, BuildConfig.APP_VERSION, PokerDownloadManger.FolderType.APP_UPDATE);
    }
}
