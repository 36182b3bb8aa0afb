/*
 * Downloads a URL to a local file on a pool of four worker threads and reports the result through
 * the inherited notifyCompleted and notifyFailed hooks. download adds the URL to a shared
 * synchronized set before queuing a DownloadTask2, and the task removes it on every exit path. As
 * a result only one download per URL is in flight at a time, and a URL that has finished can be
 * requested again. Exceptions thrown while writing the file are also sent to the diagnosis tracker
 * under the callback's up id.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader extends BaseDownloader {
    private static final String TAG = "f2";
    /**
     * Three times the connect limit from Constants2; passed to HttpClient.execute as the request
     * timeout.
     */
    public static final int TIMEOUT = Constants2.MAXIMUM_CONNECT_TIME * 3;

    private ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Synchronized because download adds to it on the caller's thread while tasks remove from it
     * on pool threads.
     */
    private Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<>());

    private Context context;

    public FileDownloader(Context context) {
        // Keeps the application context instead of the one passed in, so a short-lived component
        // passed as context is not held by the downloader.
        this.context = context.getApplicationContext();
    }

    public static String getTag() {
        return TAG;
    }

    public static Set getPendingUrls(FileDownloader downloader) {
        return downloader.pendingUrls;
    }

    @Override
    public void download(String url, String targetFile, @NonNull CacheKeyConfig callback) {
        // A URL that is already pending is ignored, and so is an empty target path. No callback is
        // made in either case.
        // The URL is marked pending before the task is queued, so a repeat call made before the
        // task runs is dropped.
        if (TextUtils.isEmpty(targetFile) || !pendingUrls.add(url)) {
            return;
        }
        executor.execute(new DownloadTask2(url, targetFile, callback));
    }

    public class DownloadTask2 implements Runnable {
        private String url;
        private String filePath;
        private @NonNull
        CacheKeyConfig callback;

        public DownloadTask2(String url, String filePath, @NonNull CacheKeyConfig callback) {
            this.url = url;
            this.filePath = filePath;
            this.callback = callback;
        }

        @Override
        public void run() {
            // The callback's up id goes into the request and is used later to tag diagnosis
            // records.
            HttpRequest httpRequest = HttpRequest.create(url, callback.getUpId(), true);
            HttpClient httpClient = new HttpClient();
            HttpResponse response = httpClient.execute(httpRequest, TIMEOUT);
            if (response != null && response.isSuccess()) {
                InputStream inputStream = response.getStream();
                if (inputStream != null) {
                    FileOutputStream oStream = null;

                    try {
                        // On API 26 and up, Files.copy streams the body into the file and replaces
                        // any file already there; older devices copy it by hand through a byte
                        // buffer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Files.copy(inputStream, Paths.get(filePath), StandardCopyOption.REPLACE_EXISTING);
                        } else {
                            byte[] b = new byte[8192];
                            int len = -1;
                            oStream = new FileOutputStream(filePath);

                            while ((len = inputStream.read(b, 0, 1024)) != -1) {
                                oStream.write(b, 0, len);
                            }
                        }
                    } catch (Exception e) {
                        // Any error while opening or writing the file is logged, reported as
                        // failed with code -1 and recorded as a diagnosis entry. The finally block
                        // then closes both streams and frees the URL.
                        Logger.error(TAG, "Failed to download because of " + e.getMessage() + ", url = " + url);
                        notifyFailed(url, -1);
                        AdTracker.track(callback.getUpId(), AdDiagnosisRecord.ofThrowable(DiagnosisStep.KEY_EXCEPTION_WHEN_DOWNLOAD_TO_FILE, e));
                        return;
                    } finally {
                        IoUtils.closeQuietly(oStream);
                        IoUtils.closeQuietly((Closeable) inputStream);
                        // Frees the URL whether the copy succeeded or failed, so a later download
                        // call for it is accepted again.
                        if (getPendingUrls(FileDownloader.this) != null && !getPendingUrls(FileDownloader.this).isEmpty()) {
                            getPendingUrls(FileDownloader.this).remove(url);
                        }
                    }
                }
                pendingUrls.remove(url);
                notifyCompleted(url, callback);
            } else {
                // Both a null response and a non-success status end up here. The status message is
                // logged only when it is non-empty.
                if (response == null) {
                    Logger.error(TAG, " Failed to download because of response is null");
                } else {
                    if (TextUtils.isEmpty(response.getStatusMessage())) {
                        Logger.error(TAG, "Failed to download because of invalid response, statusCode = " + response.getStatusCode()
                                + ", url = " + url);
                    } else {
                        Logger.error(TAG, "Failed to download because of invalid response, statusCode = " + response.getStatusCode()
                                + ", statusMessage = " + response.getStatusMessage()
                                + ", url = " + url);
                    }
                }
                // Removed before notifyFailed so the failure callback can request the same URL
                // again without it being ignored.
                pendingUrls.remove(url);
                notifyFailed(url, -1);
            }
        }
    }
}
