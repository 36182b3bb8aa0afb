/*
 * Runnable that makes its WLCGGameAdapter reconnect with the APP_CALL call type, but only while
 * that adapter's screenAdapted flag is false.
 */
package unnamed;

import com.obrevo.solid.entity._enum.SdkMethodCallType;

public final class AppCallRunnable implements Runnable {
    public final WLCGGameAdapter target;

    public AppCallRunnable(WLCGGameAdapter callTarget) {
        this.target = callTarget;
    }

    @Override
    public final void run() {
        if (!this.target.screenAdapted) {
            this.target.reconnect(SdkMethodCallType.APP_CALL);
        }

    }
}
