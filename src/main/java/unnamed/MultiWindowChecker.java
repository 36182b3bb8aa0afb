/*
 * Self-rescheduling check that, every 2000 ms on the session's work handler, copies the activity's
 * multi-window state into the game config. It stops rescheduling itself once a connect is in
 * progress.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

public final class MultiWindowChecker implements Runnable {

    public final GameSession controller;

    public MultiWindowChecker(GameSession controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!controller.connectInProgress) {
            // isInMultiWindowMode exists only from API 24 (N); on older devices the flag is left
            // unchanged, but polling still continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Activity activity = controller.activity;
                if (activity != null) {
                    controller.gameConfig.inMultiWindowMode = activity.isInMultiWindowMode();
                }
            }
            controller.workHandler.postDelayed(this, 2000);
        }
    }
}
