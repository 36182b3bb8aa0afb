package evdato;

/**
 * Stand-in for the crash library's store of crash files (its core is not in the tree): the crash
 * directory is the tombstone directory evdato.CrashInitializer set up, where the handlers write
 * their "tombstone_*.evdato" files.
 */
public final class CrashStore {

    private CrashStore() {
    }

    /** The directory the crash files are written to; null before CrashInitializer ran. */
    public static String getCrashDir() {
        return CrashInitializer.tombstoneDir;
    }
}
