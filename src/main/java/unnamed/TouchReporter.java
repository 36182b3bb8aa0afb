/*
 * Throttles touch-down reports for a game session. shouldReport is true for an ACTION_DOWN only
 * when enough wall-clock time has passed since the last reported one, and only reported downs
 * advance the interval. Other lifecycle callbacks do nothing; onGameExit restores the initial
 * state so the next session starts again from the shortest interval.
 */
package unnamed;

import android.view.MotionEvent;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * Reports a touch-down at most once per interval; the interval in seconds grows
 * along the Fibonacci sequence and is capped at 1800.
 */
public final class TouchReporter implements GameStateCallback {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportTouchFibona");

    /**
     * Starting from (0, 1) with lastTapTime 0, the first down is always reported, since the
     * current time is far past zero.
     */
    public int prevInterval = 0, interval = 1, nextInterval = 0;
    public long lastTapTime = 0;

    public final boolean shouldReport(MotionEvent motionEvent) {
        final boolean can;
        boolean should = false;
        if (motionEvent == null) {
            WLLog.e(TAG, "motionEvent is null!!! ");
            return false;
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            final long curTapTime = System.currentTimeMillis();
            // Trace: required gaps run 1, 2, 3, 5, 8 seconds as prevInterval and interval shift
            // after each report. Once the sum reaches 1800 it is capped and the pair stops
            // advancing, so every later report needs 1800 s. A down that comes too early changes
            // nothing.
            nextInterval = prevInterval + interval;
            if (nextInterval >= 1800) {
                nextInterval = 1800;
            }
            // nextInterval*1000 is int math; the cap keeps it at most 1800000, well inside int
            // range.
            if (curTapTime - lastTapTime >= nextInterval*1000) {
                if (nextInterval < 1800) {
                    prevInterval = interval;
                    interval = nextInterval;
                }
                should = true;
                lastTapTime = curTapTime;
            }

            can = should;
        } else {
            can = false;
        }
        return can;
    }

    @Override
    public final void onGameStart(GameSchemeEnum schemeEnum) {

    }

    @Override
    public final void onGamePause() {

    }

    @Override
    public final void onGameResume() {

    }

    @Override
    public final void onGameExit(boolean forceExit) {
        // Resets to the constructor values so the next game does not inherit a long interval.
        lastTapTime = 0;
        prevInterval = 0;
        interval = 1;
        nextInterval = 0;
    }
}
