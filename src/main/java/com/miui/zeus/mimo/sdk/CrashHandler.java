/*
 * Process-wide uncaught-exception handler that reports crashes involving the SDK's code and then
 * passes every exception to the handler that was installed before it. The previous handler is
 * captured when the singleton is built during class initialisation, so any handler the app wants
 * chained must already be set by then. register makes this the default handler for all threads.
 */
package com.miui.zeus.mimo.sdk;

import androidx.annotation.NonNull;

import com.miui.zeus.jni.NativeUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static volatile CrashHandler INSTANCE = new CrashHandler();

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (CrashHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CrashHandler();
                }
            }
        }
        return INSTANCE;
    }

    public void register() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        String stackTrace = stackTraceToString(ex);
        // Only traces that mention the package of MimoSdk or of NativeUtils are reported, so
        // unrelated app crashes are only forwarded.
        if (StringUtils2.isNotEmpty(stackTrace)
                && (stackTrace.contains(MimoSdk.class.getPackage().getName())
                || stackTrace.contains(NativeUtils.class.getPackage().getName()))) {
            EventReporter.reportCrash(stackTrace);
        }

        // Forwarding keeps the earlier default behaviour, such as ending the process; with no
        // earlier handler nothing more happens here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private String stackTraceToString(Throwable throwable) {
        // Renders the whole trace, including causes, as printStackTrace would print it.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return stringWriter.toString();
    }

}
