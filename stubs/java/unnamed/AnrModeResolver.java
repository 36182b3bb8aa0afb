package unnamed;

/**
 * The crash library's ANR method choice (stand-in): mode 1 is the watchdog thread (unnamed.AnrWatchdog);
 * any other mode is the native signal method, which evdato.NativeHandler stands in for.
 */
public final class AnrModeResolver {
    public static int resolve(int anrMode) {
        return anrMode == 1 ? 1 : 0;
    }
}
