package unnamed;

import android.util.Log;

/**
 * Prints AppLogger's messages to logcat.
 */
public class DefaultLogPrinter implements LogPrinter {
    private static final String TAG = "LOTTIE";

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void warning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
