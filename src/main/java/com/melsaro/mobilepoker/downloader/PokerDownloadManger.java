/*
 * Downloads a file for a version key over OkHttp into app storage and reports progress, completion
 * or cancellation to a DownloadProgress on the main thread. Running downloads live in a static map
 * keyed by version, so any instance can find, rejoin or cancel a download that another instance
 * started. Bytes go to a ".part" file that is renamed to the final name only after a complete
 * write. finish then removes the map entry and notifies the current listener. onStop detaches this
 * instance's listener so no callbacks reach it while the download keeps running.
 */
package com.melsaro.mobilepoker.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PokerDownloadManger {
    /**
     * One client shared by all downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Shared by all instances; an entry exists from startDownload until finish's main-thread post
     * removes it.
     */
    private static final Map<String, Download> DOWNLOADS = new HashMap<>();

    /**
     * All listener calls and map removals are posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final DownloadProgress downloadProgress;

    public PokerDownloadManger(Context context, DownloadProgress downloadProgress) {
        this.context = context.getApplicationContext();
        this.downloadProgress = downloadProgress;
    }

    public void startDownload(String url, Context context, String version, boolean isSilent, FolderType folderType, String title) {
        // A running download for the same version is not restarted. Its listener is replaced by
        // this instance's, and the caller learns whether it was started silently.
        Download running = DOWNLOADS.get(version);
        if (running != null) {
            running.progress = downloadProgress;
            downloadProgress.downloadAlreadyInProgress(running.silent);
            return;
        }
        Download download = new Download(isSilent, downloadProgress);
        DOWNLOADS.put(version, download);
        if (!isSilent) {
            // Uses the context passed in, not the stored application context.
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
        }
        File file = getFile(context, version, folderType);
        // Writing to a separate part file keeps partial data off the final path that
        // isDownloadFinished checks.
        File partFile = new File(file.getPath() + ".part");
        // call is stored before enqueue so doCleanUp can cancel it.
        download.call = CLIENT.newCall(new Request.Builder().url(url).build());
        download.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // A network failure, including cancellation through doCleanUp before a response,
                // ends as onCancel.
                finish(version, download, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The resources close when the block ends, so the part file is fully written and
                // closed before the rename below.
                try (ResponseBody body = response.body(); InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(partFile)) {
                    // A non-2xx status is handled like an I/O error: the part file is deleted and
                    // the listener gets onCancel.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // at 0.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                        output.write(buffer, 0, read);
                        done += read;
                        // Example: total 200000 and done 8192 give 819200 / 200000 = 4 percent.
                        // done * 100 is computed as a long, so large files do not overflow an int.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the whole percent changes, so the main thread gets about
                        // one update per percent, not one per buffer.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mainHandler.post(() -> {
                                // download.progress is read when the post runs, so a listener
                                // detached by onStop receives nothing, and a replacement listener
                                // receives the later updates.
                                if (download.progress != null) {
                                    download.progress.onProgressChanged(progress);
                                }
                            });
                        }
                    }
                } catch (IOException exception) {
                    // Cancelling during the read also ends here, removing the partial file.
                    partFile.delete();
                    finish(version, download, null);
                    return;
                }
                // A failed rename passes null, which the listener sees as onCancel.
                finish(version, download, partFile.renameTo(file) ? file : null);
            }
        });
    }

    /**
     * Runs on the main thread. The entry is removed even when no listener is attached, and in that
     * case the result goes unreported.
     */
    private void finish(String version, Download download, File file) {
        mainHandler.post(() -> {
            DOWNLOADS.remove(version);
            if (download.progress == null) {
                return;
            }
            if (file != null) {
                download.progress.onComplete(file.getPath(), getUri(context, file));
            } else {
                download.progress.onCancel();
            }
        });
    }

    /**
     * True from startDownload until finish has run on the main thread.
     */
    public boolean isDownloadRunning(Context context, String version) {
        return DOWNLOADS.containsKey(version);
    }

    public boolean isDownloadSilent(Context context, String version) {
        Download download = DOWNLOADS.get(version);
        return download != null && download.silent;
    }

    public boolean isDownloadFinished(Context context, String version, FolderType folderType) {
        // A file counts as finished only when no download for that version is active; the final
        // path is written only by rename.
        return !isDownloadRunning(context, version) && getFile(context, version, folderType).exists();
    }

    /**
     * Cancelling leads, through onFailure or the read's IOException, to finish, which reports
     * onCancel. Only the APP_UPDATE file is deleted, and the method returns false when that file
     * was absent.
     */
    public boolean doCleanUp(Context context, String version, boolean cancelRunning) {
        Download download = DOWNLOADS.get(version);
        if (cancelRunning && download != null) {
            download.call.cancel();
        }
        return getFile(context, version, FolderType.APP_UPDATE).delete();
    }

    public Uri getUriForDownloadedFile(Context context, String version) {
        return getUri(context, getFile(context, version, FolderType.APP_UPDATE));
    }

    // The installer may only read the file through a content Uri.
    private static Uri getUri(Context context, File file) {
        // The authority is the package name plus ".files" and must match a FileProvider declared
        // for the app, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
    }

    public String getFilePathForDownloadedFile(Context context, String version) {
        return getFile(context, version, FolderType.APP_UPDATE).getPath();
    }

    /**
     * Clears only the entries bound to this instance's listener. Those downloads carry on, and
     * finish still removes their entries.
     */
    public void onStop(Context context) {
        for (Download download : DOWNLOADS.values()) {
            if (download.progress == downloadProgress) {
                download.progress = null;
            }
        }
    }

    private File getFile(Context context, String version, FolderType folderType) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is then used under the same folder name.
        File folder = context.getExternalFilesDir(folderType.name());
        if (folder == null) {
            folder = new File(context.getFilesDir(), folderType.name());
        }
        folder.mkdirs();
        // Example: version "abc" with APP_UPDATE gives a file abc.apk inside an APP_UPDATE folder.
        return new File(folder, version + ".apk");
    }

    /**
     * State of one running download. silent is fixed at start, while the listener can be swapped
     * by startDownload or cleared by onStop.
     */
    private static class Download {
        private final boolean silent;
        private DownloadProgress progress;
        /**
         * Set in startDownload right after construction, before the request is enqueued.
         */
        private Call call;

        private Download(boolean silent, DownloadProgress progress) {
            this.silent = silent;
            this.progress = progress;
        }
    }

    public enum FolderType {
        APP_UPDATE
    }
}
