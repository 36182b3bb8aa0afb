/*
 * Runs one loop step, then posts connectRunnable on workHandler 1 ms later. It does this only
 * while the session's activity exists and is not finishing.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;

public final class GameLoopRunnable implements Runnable {
  public final GameSession target;

  public GameLoopRunnable(GameSession gameSession) {
    this.target = gameSession;
  }

  @Override
  final public void run() {
    if (target.activity != null && !target.activity.isFinishing()) {
      ((GameActivity) this.target).runOnce();
      this.target.workHandler.postDelayed(this.target.connectRunnable, 1L);
    }
  }
}
