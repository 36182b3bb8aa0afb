package unnamed;

import android.util.Log;

import com.obrevo.utils.log.LogAction;

/**
 * Writes each message followed by the stack of the code that logged it.
 */
public final class StackTrackLogImpl implements LogAction {

    private static String withStack(String msg) {
        StringBuilder builder = new StringBuilder(String.valueOf(msg));
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stack) {
            String cls = element.getClassName();
            if (cls.startsWith("java.") || cls.startsWith("dalvik.") || cls.equals(StackTrackLogImpl.class.getName())
                    || cls.equals("com.obrevo.utils.log.WLLog")) {
                continue;
            }
            builder.append("\n\tat ").append(element);
        }
        return builder.toString();
    }

    @Override
    public final void v(String tag, String msg) {
        Log.v(tag, withStack(msg));
    }

    @Override
    public final void d(String tag, String msg) {
        Log.d(tag, withStack(msg));
    }

    @Override
    public final void i(String tag, String msg) {
        Log.i(tag, withStack(msg));
    }

    @Override
    public final void w(String tag, String msg) {
        Log.w(tag, withStack(msg));
    }

    @Override
    public final void e(String tag, String msg) {
        Log.e(tag, withStack(msg));
    }

    @Override
    public final void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, withStack(msg), throwable);
    }
}
