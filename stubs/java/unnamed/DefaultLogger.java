package unnamed;

/**
 * The crash library's logger (stand-in): evdato.CrashInitializer keeps one; its messages go to
 * android.util.Log under the tag "evdato".
 */
public final class DefaultLogger {
}
