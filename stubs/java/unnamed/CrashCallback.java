package unnamed;

/**
 * The crash library's callback (stand-in, see evdato.JavaCrashHandler): told the path of the
 * tombstone file just written (null when none could be written) and the emergency text, if any.
 */
public interface CrashCallback {
    void onCrash(String logPath, String emergency);
}
