package unnamed;

import android.util.Log;

import com.obrevo.utils.log.LogAction;

/**
 * Writes each message as one plain log line.
 */
public final class SimpleLogImpl implements LogAction {
    @Override
    public final void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    @Override
    public final void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public final void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public final void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public final void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public final void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
