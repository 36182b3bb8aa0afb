package evdato;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.Date;
import java.util.Map;

import unnamed.CrashReportManager;
import unnamed.DateFormats;
import unnamed.LogFileWriter;

/**
 * Stand-in for the crash library's native crash and signal-based ANR handler (a native library the
 * tree does not hold, and nothing loads one). It installs nothing and answers 0, as the library does
 * when it has nothing to set up, so evdato.CrashInitializer goes on with the Java handler only.
 * dumpTrace (asked by the ANR watchdog, evdato.AnrCheckRunnable) writes the Java threads' stacks
 * into an ANR tombstone "tombstone_<time>_<version>__<process>.anr.evdato" in the log directory
 * ("other threads" section, as unnamed.AnrCrashParser reads it).
 */
public final class NativeHandler {
    public static final NativeHandler instance = new NativeHandler();

    private String appId;
    private String appVersion;
    private String logDir;

    public int initialize(Context context, String appId, String appVersion, String logDir, boolean crashEnable,
                          int crashOption, boolean anrEnable, int anrMode, boolean anrCheckProcessState, int anrOption) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.logDir = logDir;
        Log.i("evdato", "native crash/anr capture is not available (crash=" + crashEnable + ", anr=" + anrEnable + ")");
        return 0;
    }

    public void dumpTrace() {
        if (logDir == null || !(new java.io.File(logDir).exists() || new java.io.File(logDir).mkdirs())) {
            return;
        }
        Date time = new Date();
        String path = logDir + "/tombstone_" + String.format("%020d", time.getTime() * 1000) + "_" + appVersion
                + "__" + appId + ".anr.evdato";
        String header = "Tombstone maker: 'evdato'\n" + "Crash type: 'anr'\n"
                + "Crash time: '" + DateFormats.ISO_DATE_FORMAT.format(time) + "'\n"
                + "App ID: '" + appId + "'\n" + "App version: '" + appVersion + "'\n"
                + "pid: '" + Process.myPid() + "'\n";
        if (!CrashReportManager.writeToFile(path, header)) {
            return;
        }
        StringBuilder threads = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            threads.append('"').append(entry.getKey().getName()).append("\" tid=").append(entry.getKey().getId()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                threads.append("    at ").append(element).append('\n');
            }
        }
        LogFileWriter.writeLogEntry(path, "other threads", threads.toString().trim());
    }
}
