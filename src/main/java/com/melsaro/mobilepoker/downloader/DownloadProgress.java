/*
 * Listener for a file download: a notice that it is already running, percent progress, completion
 * with its path and Uri, or cancellation.
 */
package com.melsaro.mobilepoker.downloader;

import android.net.Uri;

public interface DownloadProgress {
    void downloadAlreadyInProgress(boolean isSilent);

    void onProgressChanged(int progress);

    void onComplete(String path, Uri fileUri);

    void onCancel();
}
