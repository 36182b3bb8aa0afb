/*
 * Static logging facade over three lazily created LogAction sinks. The level methods v, d, i, w
 * and e print only when logging is open and the configured minimum level is at or below their own
 * level. They then prefix the tag and forward to the simple sink. stackLog and printJson check
 * only the open flag and go to the stack-trace and JSON sinks. All settings are static, so openLog
 * changes output for every caller in the process.
 */
package com.obrevo.utils.log;

import android.text.TextUtils;
import android.util.Log;

import unnamed.StackTrackLogImpl;
import unnamed.SimpleLogImpl;
import unnamed.AndroidLogAction;

public class WLLog {

    private static LogAction mSimpleLogImpl;
    private static LogAction mStackTrackLogImpl;//带堆栈信息的log
    private static LogAction mJsonLogImpl;
    /**
     * Master switch read by every emitting method; defaults to on.
     */
    private static boolean openLog = true;
    /**
     * Minimum Android level that still prints, compared with the android.util.Log constants
     * (VERBOSE 2 up to ERROR 6). Example: after openLog(true, Log.WARN), d checks 5 <= 3 and is
     * dropped, while w checks 5 <= 5 and prints.
     */
    private static int logLevel = Log.VERBOSE;
    private static final String DEBUGSDK_SUFFIX = "_debugSdk";
    private static final String TAG_PREFIX = "WL:";

    public static void v(String tag, String msg) {
        if (openLog && logLevel <= Log.VERBOSE) {
            getSimpleLogImpl().v(setTAG(tag), msg);
        }

    }

    public static void i(String tag, String msg) {
        if (openLog && logLevel <= Log.INFO) {
            getSimpleLogImpl().i(setTAG(tag), msg);
        }
    }

    public static void d(String tag, String msg) {
        if (openLog && logLevel <= Log.DEBUG) {
            getSimpleLogImpl().d(setTAG(tag), msg);
        }
    }

    public static void debug_d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
        if (openLog && logLevel <= Log.WARN) {
            getSimpleLogImpl().w(setTAG(tag), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (openLog && logLevel <= Log.ERROR) {
            getSimpleLogImpl().e(setTAG(tag), msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (openLog && logLevel <= Log.ERROR) {
            getSimpleLogImpl().e(setTAG(tag), msg, tr);
        }
    }

    /**
     * Ignores logLevel: the message goes out at error level through the stack-trace sink whenever
     * logging is open.
     */
    public static void stackLog(String tag, String msg) {
        if (openLog) {
            getStackTrackLogImpl().e(setTAG(tag), msg);
        }
    }

    public static void debug_stackLog(String tag, String msg) {
    }

    public static void printJson(String tag, String json) {
        if (openLog) {
            getJsonLogImpl().d(setTAG(tag), json);
        }
    }

    public static void debug_jsonLog(String tag, String json) {
    }

    /**
     * Each getter creates its sink on the first call and returns that same instance afterwards.
     */
    public static LogAction getSimpleLogImpl() {
        if (mSimpleLogImpl == null) {
            mSimpleLogImpl = new SimpleLogImpl();
        }
        return mSimpleLogImpl;
    }

    public static LogAction getStackTrackLogImpl() {
        if (mStackTrackLogImpl == null) {
            mStackTrackLogImpl = new StackTrackLogImpl();
        }
        return mStackTrackLogImpl;
    }

    public static LogAction getJsonLogImpl() {
        if (mJsonLogImpl == null) {
            mJsonLogImpl = new AndroidLogAction();
        }
        return mJsonLogImpl;
    }

    public static boolean getLogOpened() {
        return openLog;
    }

    /**
     * Replaces both settings at once, so a caller that only toggles the switch must pass the
     * current level again.
     */
    public static void openLog(boolean openLog, int logLevel) {
        WLLog.openLog = openLog;
        WLLog.logLevel = logLevel;
    }

    /**
     * TAG_PREFIX is a non-empty constant, so in practice every tag gains it: "Net" becomes
     * "WL:Net".
     */
    private static String setTAG(String originTag) {
        if (TextUtils.isEmpty(TAG_PREFIX)) {
            return originTag;
        } else {
            return TAG_PREFIX + originTag;
        }
    }

    public static void debug_i(String tag, String msg) {
    }

    public static void debug_v(String tag, String msg) {
    }

    public static void debug_w(String tag, String msg) {
    }

    public static void debug_e(String tag, String msg) {
    }
}
