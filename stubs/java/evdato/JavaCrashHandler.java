package evdato;

import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import unnamed.ActivityMonitor;
import unnamed.CrashCallback;
import unnamed.CrashReportManager;
import unnamed.DateFormats;
import unnamed.LogFileWriter;

/**
 * Stand-in for the crash library's Java crash handler (the library is not in the tree), written from
 * evdato.CrashInitializer, which sets it up: for an uncaught exception it writes a tombstone file
 * "tombstone_<time>_<version>__<process>.java.evdato" into logDir (header records and a
 * "java stacktrace" section, as unnamed.CrashLogReader reads them), tells the callback the file's
 * path, then hands the exception to the handler installed before it (rethrow) or ends the process.
 */
public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final JavaCrashHandler instance = new JavaCrashHandler();

    private final Date startTime = new Date();

    public int pid;
    public String processName;
    public String appId;
    public String appVersion;
    public boolean rethrow;
    public String logDir;
    public int logcatSystemLines;
    public int logcatEventsLines;
    public int logcatMainLines;
    public boolean dumpFds;
    public boolean dumpNetworkInfo;
    public boolean dumpAllThreads;
    public int dumpAllThreadsCountMax;
    public String[] dumpAllThreadsWhiteList;
    public CrashCallback callback;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
        String logPath = null;
        try {
            logPath = writeTombstone(thread, throwable, new Date());
        } catch (Exception e) {
            Log.e("evdato", "JavaCrashHandler write tombstone failed", e);
        }
        if (callback != null) {
            try {
                callback.onCrash(logPath, null);
            } catch (Exception e) {
                Log.w("evdato", "JavaCrashHandler callback failed", e);
            }
        }
        if (rethrow && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            ActivityMonitor.instance.finishAllActivities();
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    private String writeTombstone(Thread thread, Throwable throwable, Date crashTime) {
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String path = logDir + "/tombstone_" + String.format("%020d", crashTime.getTime() * 1000) + "_" + appVersion
                + "__" + processName + ".java.evdato";
        StringBuilder header = new StringBuilder();
        header.append("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n");
        header.append("Tombstone maker: 'evdato'\n");
        header.append("Crash type: 'java'\n");
        header.append("Start time: '").append(DateFormats.ISO_DATE_FORMAT.format(startTime)).append("'\n");
        header.append("Crash time: '").append(DateFormats.ISO_DATE_FORMAT.format(crashTime)).append("'\n");
        header.append("App ID: '").append(appId).append("'\n");
        header.append("App version: '").append(appVersion).append("'\n");
        header.append("API level: '").append(Build.VERSION.SDK_INT).append("'\n");
        header.append("OS version: '").append(Build.VERSION.RELEASE).append("'\n");
        header.append("Manufacturer: '").append(Build.MANUFACTURER).append("'\n");
        header.append("Model: '").append(Build.MODEL).append("'\n");
        header.append("pid: '").append(pid).append("'\n");
        header.append("tid: '").append(thread.getId()).append("'\n");
        header.append("Process name: '").append(processName).append("'\n");
        header.append("Thread name: '").append(thread.getName()).append("'\n");
        if (!CrashReportManager.writeToFile(path, header.toString())) {
            return null;
        }
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        LogFileWriter.writeLogEntry(path, "java stacktrace", trace.toString().trim());
        return path;
    }
}
