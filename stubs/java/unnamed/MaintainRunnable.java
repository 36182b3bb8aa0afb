package unnamed;

/**
 * Runs the crash log directory's upkeep on its own thread (stand-in, see unnamed.FileManager).
 */
public final class MaintainRunnable implements Runnable {
    private final FileManager fileManager;

    public MaintainRunnable(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    @Override
    public void run() {
        fileManager.maintain();
    }
}
