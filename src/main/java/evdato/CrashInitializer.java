/*
 * Performs one-time setup of crash and ANR capture from a Context and InitParameters, storing the
 * package name, version, native library directory and log directory in static fields. It fills
 * missing parameters with defaults, reads /proc/<pid>/cmdline for the real process name, and turns
 * ANR handling off in any process whose name differs from the package name. It then configures
 * FileManager limits, decides from the existing log files when maintenance runs, installs
 * JavaCrashHandler as the default uncaught exception handler, optionally starts an AnrWatchdog,
 * initializes NativeHandler and finally launches maintenance. It returns NativeHandler's result, 0
 * when nothing native is enabled or on a repeat call, and -1 for a null context.
 */
package evdato;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Timer;

import unnamed.ActivityMonitor;
import unnamed.AnrModeResolver;
import unnamed.AnrWatchdog;
import unnamed.DefaultLogger;
import unnamed.FileManager;
import unnamed.InitParameters;
import unnamed.MaintainRunnable;
import unnamed.MaintainTimerTask;
import unnamed.AnrWatchdogThread;

public abstract class CrashInitializer {

    public static boolean initialized = false;
    public static DefaultLogger logger = new DefaultLogger();
    public static String processName;
    public static String versionName;
    public static String nativeLibDir;
    public static String tombstoneDir;

    /**
     * Being static synchronized, concurrent callers run one at a time, so only the first sees
     * initialized false.
     */
    public synchronized static int initialize(Context ctx, InitParameters params) {
        String cmdline = null;

        //check if initialized
        if (initialized) {
            return 0;
        }
        // The flag is set before ctx is checked, so after a call with a null context every later
        // call returns 0 without doing anything.
        initialized = true;

        //check parameters
        if (ctx == null) {
            return -1;
        }

        //init packageName and version name
        Context applicationContext = ctx.getApplicationContext();
        // Falls back to the given context when it has no application context.
        if (applicationContext == null) {
            applicationContext = ctx;
        }
        String packageName = applicationContext.getPackageName();
        processName = packageName;
        if (TextUtils.isEmpty(processName)) {
            processName = "unknown";
        }
        // The version is only looked up when the caller gave none, and it is written back into
        // params so JavaCrashHandler and NativeHandler receive the same value.
        if (TextUtils.isEmpty(params.appVersion)) {
            String versionName = null;
            try {
                versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                //ignored
            }
            if (TextUtils.isEmpty(versionName)) {
                versionName = "unknown";
            }
            params.appVersion = versionName;
        }
        // Assigns the static field; the local of the same name declared above shadows it only
        // inside that block.
        versionName = params.appVersion;

        //init nativeLibDir
        nativeLibDir = applicationContext.getApplicationInfo().nativeLibraryDir;

        //init tombstoneDir
        if (TextUtils.isEmpty(params.logDir)) {
            // Default log directory is a tombstones folder under the app's internal files
            // directory.
            params.logDir = applicationContext.getFilesDir() + "/tombstones";
        }
        tombstoneDir = params.logDir;

        //read the process name
        int pid = android.os.Process.myPid();
        // cmdline is only read when the Java or ANR handler needs it; otherwise it stays null.
        if (params.enableJavaCrashHandler || params.enableAnrHandler) {
            BufferedReader reader = null;
            String line;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                line = reader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    // cmdline has no newline, so readLine returns the whole content, and trim also
                    // drops trailing NUL characters because they are below U+0020.
                    line = line.trim();
                    if (!TextUtils.isEmpty(line)) {
                        cmdline = line;
                    }
                }
            } catch (Exception e) {
                //ignored
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        //ignored
                    }
                }
            }

            if (params.enableAnrHandler) {
                // ANR handling stays on only when the process name exactly equals the package
                // name; a secondary process named package plus a suffix, or an unreadable cmdline,
                // disables it.
                if (TextUtils.isEmpty(cmdline) || !cmdline.equals(packageName)) {
                    params.enableAnrHandler = false;
                }
            }
        }

        //init FileManager
        FileManager fm = FileManager.instance;
        fm.logDir = params.logDir;
        fm.javaLogCountMax = 10;
        fm.nativeLogCountMax = 10;
        fm.anrLogCountMax = 10;
        // With placeholderCountMax 0, any clean placeholder file counts as an excess file below.
        fm.placeholderCountMax = 0;
        fm.placeholderSizeKb = 128;
        // 5000 stays as the maintenance delay if the directory is missing, cannot be listed, or no
        // branch below matches.
        fm.delayMs = 5000;
        // count the existing files to decide whether and when maintenance runs
        try {
            File dir = new File(fm.logDir);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    int javaCount = 0;
                    int nativeCount = 0;
                    int anrCount = 0;
                    int traceCount = 0;
                    int cleanCount = 0;
                    int dirtyCount = 0;
                    for (File file : files) {
                        if (file.isFile()) {
                            String name = file.getName();
                            if (name.startsWith("tombstone_")) {
                                if (name.endsWith(".java.evdato")) {
                                    javaCount++;
                                } else if (name.endsWith(".native.evdato")) {
                                    nativeCount++;
                                } else if (name.endsWith(".anr.evdato")) {
                                    anrCount++;
                                } else if (name.endsWith(".trace.evdato")) {
                                    traceCount++;
                                }
                            } else if (name.startsWith("placeholder" + "_")) {
                                if (name.endsWith(".clean.evdato")) {
                                    cleanCount++;
                                } else if (name.endsWith(".dirty.evdato")) {
                                    dirtyCount++;
                                }
                            }
                        }
                    }
                    // Example: 12 java logs against a max of 10 is above 10 but not above 20, so
                    // the third branch sets delayMs 0 and maintenance starts at once; 25 would hit
                    // the second branch and delete logs instead.
                    if (javaCount <= fm.javaLogCountMax && nativeCount <= fm.nativeLogCountMax && anrCount <= fm.anrLogCountMax
                            && traceCount <= 1 && cleanCount == fm.placeholderCountMax && dirtyCount == 0) {
                        // nothing to maintain
                        fm.delayMs = -1;
                    } else if (javaCount > fm.javaLogCountMax + 10 || nativeCount > fm.nativeLogCountMax + 10
                            || anrCount > fm.anrLogCountMax + 10 || traceCount > 11
                            || cleanCount > fm.placeholderCountMax + 10 || dirtyCount > 10) {
                        // far too many files
                        fm.deleteLogs();
                        // Logs were already deleted synchronously, so the later maintenance step
                        // is skipped.
                        fm.delayMs = -1;
                    } else if (javaCount > fm.javaLogCountMax || nativeCount > fm.nativeLogCountMax
                            || anrCount > fm.anrLogCountMax || traceCount > 1
                            || cleanCount > fm.placeholderCountMax || dirtyCount > 0) {
                        // maintain right away
                        fm.delayMs = 0;
                    }
                }
            }
        } catch (Exception e) {
            // A failure here leaves delayMs at whatever value was last set.
            Log.e("evdato", "FileManager init failed", e);
        }

        //hand the application to ActivityMonitor
        if ((params.enableJavaCrashHandler || params.enableNativeCrashHandler || params.enableAnrHandler) && (applicationContext instanceof Application)) {
            // ActivityMonitor is only initialized when the context really is an Application and at
            // least one handler is enabled.
            ActivityMonitor.instance.init((Application) applicationContext);
        }

        // java crash
        if (params.enableJavaCrashHandler) {
            JavaCrashHandler handler = JavaCrashHandler.instance;
            handler.pid = pid;
            // processName comes from cmdline, while appId holds the package name kept in the
            // static processName field.
            handler.processName = TextUtils.isEmpty(cmdline) ? "unknown" : cmdline;
            handler.appId = processName;
            handler.appVersion = params.appVersion;
            handler.rethrow = true;
            handler.logDir = params.logDir;
            handler.logcatSystemLines = 50;
            handler.logcatEventsLines = 50;
            handler.logcatMainLines = 200;
            handler.dumpFds = true;
            handler.dumpNetworkInfo = true;
            handler.dumpAllThreads = true;
            handler.dumpAllThreadsCountMax = 0;
            handler.dumpAllThreadsWhiteList = null;
            handler.callback = params.javaCallback;
            // The handler in place before this call is stored on JavaCrashHandler before it is
            // replaced.
            handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            try {
                Thread.setDefaultUncaughtExceptionHandler(handler);
            } catch (Exception e) {
                Log.e("evdato", "JavaCrashHandler setDefaultUncaughtExceptionHandler failed", e);
            }
        }

        // native crash and anr
        int ret;
        if (!params.enableNativeCrashHandler && !params.enableAnrHandler) {
            ret = 0;
        } else {
            //New ANR method
            if (AnrModeResolver.resolve(params.anrMode) == 1) {
                AnrWatchdog watchdog = new AnrWatchdog(applicationContext);
                Log.d("evdato", "setAnrTimeoutSeconds: 5");
                watchdog.maxBlockCount = 5;
                Log.d("evdato", "setPollCount: 50");
                watchdog.sampleCount = 50;
                Log.d("evdato", "setMinAnrIntervalTime: 30000");
                watchdog.timeoutMs = 30000L;
                // The watchdog's time limit for polling comes from anrTraceTimeout.
                watchdog.checkIntervalMs = params.anrTraceTimeout;
                Log.d("evdato", "start--------");
                // If the watchdog already has a callback and a worker handler, it is restarted by
                // resetting and reposting reporter; otherwise a new AnrWatchdogThread is started.
                if (watchdog.callback != null && watchdog.workerHandler != null) {
                    watchdog.resetState();
                    watchdog.workerHandler.removeCallbacks(watchdog.reporter);
                    watchdog.workerHandler.postDelayed(watchdog.reporter, 1000L);
                } else {
                    watchdog.callback = new AnrWatchdogThread(watchdog);
                    watchdog.callback.start();
                }
                Log.d("evdato", "initialize:will set anrCheckProcessState to false....");
                // Cleared before the call below reads it, so NativeHandler gets false for this
                // flag whenever the watchdog mode is used.
                params.anrCheckProcessState = false;
            }
            // Receives params after the edits above, including enableAnrHandler possibly turned
            // off for a secondary process.
            ret = NativeHandler.instance.initialize(applicationContext, processName, params.appVersion, params.logDir, params.enableNativeCrashHandler, params.nativeCrashOption, params.enableAnrHandler, params.anrMode, params.anrCheckProcessState, params.anrOption);
        }

        //start FileManager maintenance
        FileManager fileManager = FileManager.instance;
        if (fileManager.logDir != null) {
            int delayMs = fileManager.delayMs;
            // delayMs -1 skips maintenance, 0 runs it on a new thread right away, and a positive
            // value, 5000 by default, schedules it on a Timer after that many milliseconds.
            if (delayMs >= 0) {
                try {
                    if (delayMs == 0) {
                        new Thread(new MaintainRunnable(fileManager), "xcrash_file_mgr").start();
                    } else {
                        new Timer("xcrash_file_mgr").schedule(new MaintainTimerTask(fileManager), fileManager.delayMs);
                    }
                } catch (Exception e) {
                    Log.e("evdato", "FileManager maintain start failed", e);
                }
            }
        }

        // ret is 0 when neither the native nor the ANR handler is enabled, otherwise
        // NativeHandler's result.
        return ret;
    }

}
