package unnamed;

/**
 * Clears the SDK's cached files (CacheCleaner), registered under this key.
 */
public interface CleanupTask {
}
