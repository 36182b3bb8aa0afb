package unnamed;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ReadyCheck {
    /**
     * @return {@code true} if ready, {@code false} otherwise.
     */
    boolean isReady();
}
