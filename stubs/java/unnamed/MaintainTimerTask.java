package unnamed;

import java.util.TimerTask;

/**
 * Runs the crash log directory's upkeep after a delay (stand-in, see unnamed.FileManager).
 */
public final class MaintainTimerTask extends TimerTask {
    private final FileManager fileManager;

    public MaintainTimerTask(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    @Override
    public void run() {
        fileManager.maintain();
    }
}
