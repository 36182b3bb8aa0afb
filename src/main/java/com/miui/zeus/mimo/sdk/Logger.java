/*
 * Writes Android log entries, filtered by a level that depends on whether the SDK debug flag is
 * on. Each public method first builds a tag from a shared prefix, the caller's suffix, an optional
 * app short name and the current thread's name. A plain message is split into 3000-character
 * pieces, one log call each. A message with a throwable goes out as one entry with the stack trace
 * appended, after IP addresses in the trace are masked. init sets the static prefix and short name
 * that all later tags use, so calls made before init use the default prefix.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;

public class Logger {
    /**
     * Replaced by every init call, even when the context is null; a null tag makes tags start with
     * "null".
     */
    private static String logTag = "zeus-mimo";

    /**
     * Stays null until init runs with a non-null context and isAddAppShortName true; buildTag
     * leaves it out while it is null or empty.
     */
    private static String appShortName;

    /**
     * Lower numbers are more severe. A message passes when getLogLevel() >= its level, so with
     * debug off (level 1) only ERROR (0) and WARN (1) are written.
     */
    private static final int LEVEL_ERROR = 0;
    private static final int LEVEL_WARN = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_DEBUG = 3;
    private static final int LEVEL_VERBOSE = 4;

    private static final String MAIN_THREAD_NAME = "Main";
    /**
     * Read once when the class loads; buildTag compares each caller's thread id with it to pick
     * the label "Main".
     */
    private static long mainThreadId = Looper.getMainLooper().getThread().getId();

    private static final int MAX_CHUNK_LENGTH = 3000;

    // Debug mode enables every level; otherwise only errors and warnings are logged
    private static int getLogLevel() {
        return MimoSdkInitHolder.isDebugOn() ? 1000 : 1;
    }

    public static void error(String tag, String message) {
        if (getLogLevel() >= LEVEL_ERROR) {
            logChunks(buildTag(tag), message, LEVEL_ERROR);
        }
    }

    /**
     * The throwable overloads skip chunking: message and trace go out as one entry, however long.
     */
    public static void error(String tag, String message, Throwable throwable) {
        if (getLogLevel() >= LEVEL_ERROR) {
            Log.e(buildTag(tag), formatWithStack(message, throwable));
        }
    }

    public static void warn(String tag, String message) {
        if (getLogLevel() >= LEVEL_WARN) {
            logChunks(buildTag(tag), message, LEVEL_WARN);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (getLogLevel() >= LEVEL_WARN) {
            Log.w(buildTag(tag), formatWithStack(message, throwable));
        }
    }

    public static void info(String tag, String message) {
        if (getLogLevel() >= LEVEL_INFO) {
            logChunks(buildTag(tag), message, LEVEL_INFO);
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (getLogLevel() >= LEVEL_INFO) {
            Log.i(buildTag(tag), formatWithStack(message, throwable));
        }
    }

    public static void debug(String tag, String message) {
        if (getLogLevel() >= LEVEL_DEBUG) {
            logChunks(buildTag(tag), message, LEVEL_DEBUG);
        }
    }

    /**
     * Joins the non-null arguments with no separator, e.g. ("a", null, 3) logs "a3"; a null array
     * logs nothing, and all-null arguments give an empty string that logChunks drops. A single
     * String argument resolves to debug(String, String), not to this method.
     */
    public static void debug(String tag, Object... args) {
        if (getLogLevel() >= LEVEL_DEBUG) {
            if (args != null) {
                StringBuilder builder = new StringBuilder();
                for (Object arg : args) {
                    if (arg != null) {
                        builder.append(arg.toString());
                    }
                }
                debug(tag, builder.toString());
            }
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (getLogLevel() >= LEVEL_DEBUG) {
            Log.d(buildTag(tag), formatWithStack(message, throwable));
        }
    }

    public static void verbose(String tag, String message) {
        if (getLogLevel() >= LEVEL_VERBOSE) {
            logChunks(buildTag(tag), message, LEVEL_VERBOSE);
        }
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        if (getLogLevel() >= LEVEL_VERBOSE) {
            Log.v(buildTag(tag), formatWithStack(message, throwable));
        }
    }

    public static void init(Context context, String tag) {
        init(context, tag, true);
    }

    /**
     * The short name is the text after the last ".", e.g. "com.example.app" gives "app"; with a
     * null context or the flag false, any earlier short name is kept.
     */
    public static void init(Context context, String tag, boolean isAddAppShortName) {
        if (context != null && isAddAppShortName) {
            appShortName = lastSegment(context.getPackageName(), ".");
        }
        logTag = tag;
    }

    private static String lastSegment(String src, String seg) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(seg)) {
            return null;
        }

        if (!src.contains(seg)) {
            return src;
        }
        // The +1 skips a one-character separator, which is what the "." passed from init needs.
        return src.substring(src.lastIndexOf(seg) + 1);
    }


    /**
     * Null or empty content logs nothing. The loop runs length/3000 + 1 times: 7000 characters
     * give [0,3000), [3000,6000), [6000,7000); exactly 6000 gives a third pass with start = end =
     * 6000, which the start < end check skips.
     */
    private static void logChunks(String logTag, String logContent, int level) {
        if (TextUtils.isEmpty(logContent)) {
            return;
        }

        int logCount = logContent.length() / MAX_CHUNK_LENGTH;
        for (int i = 0; i <= logCount; i++) {
            int indexStart = i * MAX_CHUNK_LENGTH;
            int indexEnd = Math.min(logContent.length(), (i + 1) * MAX_CHUNK_LENGTH);
            if (indexStart < indexEnd) {
                String chunk = logContent.substring(indexStart, indexEnd);
                // A level outside the five constants matches no case, so that chunk is not logged.
                switch (level) {
                    case LEVEL_ERROR:
                        Log.e(logTag, chunk);
                        break;
                    case LEVEL_WARN:
                        Log.w(logTag, chunk);
                        break;
                    case LEVEL_INFO:
                        Log.i(logTag, chunk);
                        break;
                    case LEVEL_DEBUG:
                        Log.d(logTag, chunk);
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(logTag, chunk);
                        break;
                }
            }
        }
    }

    /**
     * With prefix "sdk", suffix "Net" and short name "app", the main thread gets
     * "sdk-Net-app-[Main]"; a thread with an empty name gets its numeric id instead, e.g. "[42]".
     */
    public static String buildTag(String suffix) {
        String threadName;
        if (mainThreadId == Thread.currentThread().getId()) {
            threadName = MAIN_THREAD_NAME;
        } else if (TextUtils.isEmpty(Thread.currentThread().getName())) {
            threadName = String.valueOf(Thread.currentThread().getId());
        } else {
            threadName = Thread.currentThread().getName();
        }

        StringBuilder tag = new StringBuilder();
        tag.append(logTag);
        tag.append("-").append(suffix).append("-");
        if (!TextUtils.isEmpty(appShortName)) {
            tag.append(appShortName).append("-");
        }
        tag.append("[").append(threadName).append("]");
        return tag.toString();
    }

    private static String formatWithStack(String message, Throwable throwable) {
        // The trace goes on a new line; a null message is printed as "null".
        return message + "\n" + stackTraceString(throwable);
    }

    public static String stackTraceString(Throwable tr) {
        String str = Log.getStackTraceString(tr);
        // Every substring matching the platform IP-address pattern is replaced with "*.*.*.*"
        // before it reaches the log.
        return Patterns.IP_ADDRESS.matcher(str).replaceAll("*.*.*.*");
    }
}
