package util;

import android.text.TextUtils;

import com.calbetra.agileplugin.PluginInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * Downloads a plugin apk to a file. The bytes go to "&lt;file&gt;.tmp", which is renamed once complete
 * and, when the plugin info has an md5, checked. Gives the failure, or null on success.
 */
public class ApkDownloadTask implements Callable<Exception> {

    public interface ProgressListener {
        void onProgress(long done, long total);
    }

    private final PluginInfo mPluginInfo;
    private final String mUrl;
    private final String mFilePath;
    private final ProgressListener mListener;

    public ApkDownloadTask(PluginInfo pluginInfo, String url, String filePath, ProgressListener listener) {
        mPluginInfo = pluginInfo;
        mUrl = url;
        mFilePath = filePath;
        mListener = listener;
    }

    @Override
    public Exception call() {
        File partFile = new File(mFilePath + ".tmp");
        try {
            if (TextUtils.isEmpty(mUrl)) {
                throw new IOException("no download url");
            }
            URLConnection connection = new URL(mUrl).openConnection();
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download " + mUrl + " failed: " + ((HttpURLConnection) connection).getResponseCode());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (mListener != null) {
                        mListener.onProgress(done, total);
                    }
                }
            }
            if (mPluginInfo != null && !TextUtils.isEmpty(mPluginInfo.md5)
                    && !mPluginInfo.md5.equalsIgnoreCase(FileChecksum.getFileCheckCode(partFile))) {
                throw new IOException("md5 of " + mUrl + " does not match");
            }
            if (!partFile.renameTo(new File(mFilePath))) {
                throw new IOException("can not move download to " + mFilePath);
            }
            return null;
        } catch (Exception e) {
            partFile.delete();
            return e;
        }
    }
}
