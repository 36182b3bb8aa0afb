package unnamed;

@FunctionalInterface
public interface ThrowingRunnable {

    /**
     * Called when it is time to execute the action.
     */
    void run() throws Throwable;
}
