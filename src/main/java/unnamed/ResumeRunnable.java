package unnamed;

/**
 * Posted 2000 ms after the game screen returns to the foreground: lifts the loss and stutter
 * report suppression set by onPause, only while the activity is alive.
 */
public final class ResumeRunnable implements Runnable {

    public final GameSession controller;

    public ResumeRunnable(GameSession controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.activity != null && !controller.activity.isFinishing()) {
            controller.lostReportSuppressed = false;
        }
    }
}
