/*
 * Process-wide singleton that manages per-file LogWriter tasks and uploads of leftover log files.
 * init must run first: it sets logDir under the external cache directory and installs the info
 * provider. start creates a timestamped file under logDir/type/file, registers a LogWriter under
 * the key "type/file" and runs it on a cached thread pool. appendLog queues lines to one writer or
 * to all of them, and logEnd marks a writer finished and unregisters it. notifyUpload sets the
 * upload flag and queues a sweep of files on disk. That sweep runs on the same single upload
 * thread as each writer's final upload, so uploads happen one at a time. While uploadEnabled is
 * false, start and appendLog return without doing anything.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RuntimeLogger {
    public static final String DEFAULT = "default";
    public static final int MAX_LOG_FILE_SIZE = 4;
    public static final int MAX_LOG_WRITER_SIZE = 10;
    public static final int MAX_UPLOAD_SIZE = 100;
    public static final String TAG = "RuntimeLogger";
    public static final RuntimeLogger instance = new RuntimeLogger();
    public final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public String logDir;
    /**
     * Registry of active writers keyed by "type/file" in insertion order. When an eleventh entry
     * is added, the oldest is marked finished and evicted, so at most 10 stay registered. An
     * evicted writer still drains its queue and uploads.
     */
    public final Map<String, LogWriter> logWriters = Collections.synchronizedMap(new LinkedHashMap<String, LogWriter>() {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, LogWriter> eldest) {
            if (size() <= 10) {
                return false;
            }
            eldest.getValue().finished = true;
            return true;
        }
    });
    public LoggerInfoProvider loggerInfoProvider;
    /**
     * A single thread, so pending-file uploads and writers' final uploads run one at a time in
     * submission order.
     */
    public final ExecutorService uploadExecutor = Executors.newFixedThreadPool(1);
    public boolean uploadEnabled = true;

    public static RuntimeLogger getInstance() {
        return instance;
    }

    public void init(Context context, LoggerInfoProvider provider) {
        this.logDir = context.getExternalCacheDir() + File.separator + "runtime";
        setLoggerInfoProvider(provider);
        LogConfigHolder.getInstance().logUrls = new LogUrls(provider);
    }

    public ExecutorService getUploadExecutor() {
        return this.uploadExecutor;
    }

    /**
     * The flag is set at once on the caller's thread. The sweep runs later on the upload thread
     * and reads the flag at that point.
     */
    public void notifyUpload(boolean enabled) {
        this.uploadEnabled = enabled;
        this.uploadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                RuntimeLogger.this.uploadPendingLogs();
            }
        });
    }

    /**
     * Walks every file under logDir, newest first. With upload on, files that belong to a
     * registered writer are skipped, and at most 100 others are queued for LogFileUploader. For
     * example, with 150 idle files, the 100 newest are queued and the 50 oldest are deleted. With
     * upload off the in-use check never runs, so every file is deleted.
     */
    private void uploadPendingLogs() {
        List<File> files = listLogFiles(this.logDir);
        if (files != null) {
            int count = 0;
            for (File file : files) {
                boolean skip = false;
                if (this.uploadEnabled) {
                    Iterator<LogWriter> it = this.logWriters.values().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (TextUtils.equals(it.next().filePath, file.getAbsolutePath())) {
                            skip = true;
                            break;
                        }
                    }
                }
                // Files that are neither in use nor handed to an uploader are deleted
                if (this.uploadEnabled && !skip && count < 100) {
                    count++;
                    this.uploadExecutor.execute(new LogFileUploader(file.getAbsolutePath(), true, this.loggerInfoProvider));
                } else if (!skip) {
                    file.delete();
                }
                // Files over 4194304 bytes are deleted whatever the branch above decided,
                // including ones just queued or in use.
                if (file.length() > 4194304) {
                    file.delete();
                }
            }
        }
    }

    public boolean isEnabledUpload() {
        return this.uploadEnabled;
    }

    public void setLoggerInfoProvider(LoggerInfoProvider loggerInfoProvider) {
        this.loggerInfoProvider = loggerInfoProvider;
    }

    /**
     * Builds the registry key with the platform separator, for example "default/login" when the
     * separator is "/".
     */
    public final String logKey(String type, String file) {
        return type + File.separator + file;
    }

    /**
     * Creates logDir/type/file as a directory if it is missing, and returns a path inside it named
     * by the current milliseconds plus ".log", so each start gets a fresh file.
     */
    public final String createLogFilePath(String type, String file) {
        StringBuilder sb = new StringBuilder();
        String dir = this.logDir + File.separator + type + File.separator + file;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        sb.append(dir).append(File.separator).append(System.currentTimeMillis()).append(".log");
        return sb.toString();
    }

    /**
     * Uses the fixed type "default". As in the two-argument form, the writer's own type string is
     * the file argument.
     */
    public void start(String file) {
        if (!this.uploadEnabled) {
            return;
        }
        String filePath = createLogFilePath("default", file);
        LogWriter lw = new LogWriter(filePath, file, this.loggerInfoProvider);
        this.logWriters.put(logKey("default", file), lw);
        this.cachedExecutor.execute(lw);
    }

    public void start(String type, String file) {
        if (!this.uploadEnabled) {
            return;
        }
        String filePath = createLogFilePath(type, file);
        LogWriter lw = new LogWriter(filePath, file, this.loggerInfoProvider);
        this.logWriters.put(logKey(type, file), lw);
        this.cachedExecutor.execute(lw);
    }

    /**
     * Removes logDir and everything under it. Children go first because File.delete does not
     * remove a non-empty directory.
     */
    public void clearAllFiles() {
        File logDirFile = new File(this.logDir);
        if (logDirFile.exists()) {
            deleteRecursively(logDirFile);
        }
    }

    private void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * An empty file name broadcasts the line to every registered writer; if iteration throws, the
     * rest of the broadcast is silently skipped. Otherwise only the "default" writer for that file
     * receives it, and lines for unknown or ended writers are dropped.
     */
    public void appendLog(String file, String line) {
        if (!this.uploadEnabled) {
            return;
        }
        if (TextUtils.isEmpty(file)) {
            try {
                for (LogWriter lw : this.logWriters.values()) {
                    lw.lines.offer(line);
                }
            } catch (Exception e) {
            }
        } else {
            LogWriter lw = getLogWriter("default", file);
            if (lw != null) {
                lw.lines.offer(line);
            }
        }
    }

    public void appendLog(String type, String file, String line) {
        if (!this.uploadEnabled) {
            return;
        }
        // An empty type or file broadcasts to every registered writer, as in the one-name form.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(file)) {
            try {
                for (LogWriter lw : this.logWriters.values()) {
                    lw.lines.offer(line);
                }
            } catch (Exception e) {
            }
        } else {
            LogWriter lw = getLogWriter(type, file);
            if (lw != null) {
                lw.lines.offer(line);
            }
        }
    }

    /**
     * Sets finished before removal, so the writer still drains its queued lines before ending.
     * Unknown names are ignored.
     */
    public void logEnd(String file) {
        LogWriter lw = getLogWriter("default", file);
        if (lw != null) {
            lw.finished = true;
            this.logWriters.remove(logKey("default", file));
        }
    }

    public void logEnd(String type, String file) {
        LogWriter lw = getLogWriter(type, file);
        if (lw != null) {
            lw.finished = true;
            this.logWriters.remove(logKey(type, file));
        }
    }

    public LogWriter getLogWriter(String type, String file) {
        return this.logWriters.get(logKey(type, file));
    }

    /**
     * Maps the active network to a label: NULL_CM, NULL_NETWORK, UN_CONNECTED, WIFI, WIMAX, a 2G
     * to 5G generation for mobile, or UN_KNOWN_TYPE. Unlisted mobile subtypes return the subtype
     * name, except TD-SCDMA, WCDMA and CDMA2000, which count as 3G. It needs the info provider to
     * be set and to have a context.
     */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) this.loggerInfoProvider.getContext().getSystemService("connectivity");
        if (cm == null) {
            return "NULL_CM";
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            String str = "";
            if (info == null) {
                return "NULL_NETWORK";
            }
            if (!info.isConnected()) {
                str = "UN_CONNECTED";
            }
            return str;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIMAX) {
                return "WIMAX";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String simpleName = info.getSubtypeName();
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    default:
                        if (simpleName.equalsIgnoreCase("TD-SCDMA") || simpleName.equalsIgnoreCase("WCDMA") || simpleName.equalsIgnoreCase("CDMA2000")) {
                            return "3G";
                        }
                        return simpleName;
                }
            } else {
                return "UN_KNOWN_TYPE";
            }
        }
    }

    /**
     * Returns null for an empty path or a non-directory. Otherwise it returns every regular file
     * found recursively, newest modification first; an empty directory gives an empty list.
     */
    public final List<File> listLogFiles(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        File fileDir = new File(dir);
        if (!fileDir.isDirectory()) {
            return null;
        }
        File[] files = fileDir.listFiles();
        List<File> fileList = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    List<File> list = listLogFiles(file.getAbsolutePath());
                    if (list != null && list.size() > 0) {
                        fileList.addAll(list);
                    }
                } else {
                    fileList.add(file);
                }
            }
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File l, File r) {
                    // Compares the sign of the long difference instead of casting it to int, which
                    // could overflow. If l is 5 ms newer, the difference is 5, so compare returns
                    // -1 and l sorts first.
                    long result = l.lastModified() - r.lastModified();
                    if (result > 0) {
                        return -1;
                    }
                    return result == 0 ? 0 : 1;
                }
            });
        }
        return fileList;
    }
}
