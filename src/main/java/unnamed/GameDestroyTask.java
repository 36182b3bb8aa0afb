package unnamed;

/**
 * Releases the ended game's session off the caller's thread (posted on ThreadDispatcher by
 * exitGame).
 */
public final class GameDestroyTask implements Runnable {
    private final GameSession session;

    public GameDestroyTask(GameSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.releaseGame();
    }
}
