package com.obrevo.file_downloader.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.eldanex.storage.AsyncTask;
import com.obrevo.file_downloader.Progress;
import com.obrevo.http.HttpRequestFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.DownloadProgressNotifier;
import unnamed.DownloadStartNotifier;
import unnamed.ProgressDispatcher;
import unnamed.ProgressNotifier2;

/**
 * Downloads one URL into a folder on a network thread and tells its listeners: start, progress,
 * then finish with the file or error.
 */
public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    public final Progress progress = new Progress();
    private boolean postOnMainThread = true;
    private volatile boolean running;

    DownloadTask(String tag, String url, String folder) {
        progress.tag = tag;
        progress.url = url;
        progress.folder = folder;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask postOnMainThread(boolean postOnMainThread) {
        this.postOnMainThread = postOnMainThread;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask unRegister(Object tag) {
        listeners.remove(tag);
        return this;
    }

    public DownloadTask save() {
        progress.status = Progress.WAITING;
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        AsyncTask.run(this, AsyncTask.NETWORK_WORK);
    }

    @Override
    public void run() {
        File file = null;
        try {
            String name = progress.fileName;
            if (TextUtils.isEmpty(name)) {
                name = Uri.lastSegment(progress.url);
                progress.fileName = name;
            }
            File dir = new File(progress.folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, name);
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            post(new DownloadStartNotifier(this, progress));
            Request request = new Request.Builder().url(progress.url).build();
            try (Response response = HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().getOkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("http code " + response.code());
                }
                progress.totalSize = body.contentLength();
                byte[] buffer = new byte[8192];
                long lastNotify = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) {
                            progress.fraction = progress.currentSize * 1f / progress.totalSize;
                        }
                        long now = System.currentTimeMillis();
                        if (now - lastNotify > 300) {
                            lastNotify = now;
                            post(new ProgressNotifier2(this, progress));
                        }
                    }
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(new ProgressDispatcher(this, progress, file));
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(new DownloadProgressNotifier(this, progress));
        } finally {
            running = false;
            FileDownload.getInstance().removeTask(String.valueOf(progress.tag));
        }
    }

    private void post(Runnable runnable) {
        if (postOnMainThread) {
            MAIN.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static class Uri {
        static String lastSegment(String url) {
            String path = url;
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            int slash = path.lastIndexOf('/');
            String name = slash >= 0 ? path.substring(slash + 1) : path;
            return TextUtils.isEmpty(name) ? "download.tmp" : name;
        }
    }
}
