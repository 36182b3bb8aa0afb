package evdato;

/**
 * Stand-in for the crash library's store of crash files (its core is not in the tree): the crash
 * directory is the tombstone directory evdato.CrashInitializer set up, where the handlers write
 * their "tombstone_*.evdato" files; the collect switches a switch config sets (three, all closed
 * until opened).
 */
public final class CrashStore {

    private CrashStore() {
    }

    /** The directory the crash files are written to; null before CrashInitializer ran. */
    public static String getCrashDir() {
        return CrashInitializer.tombstoneDir;
    }

    /** The three collect switches of a switch config. */
    public static final class CollectSwitches {
        private final boolean[] open = new boolean[3];

        public void openFirstSwitch() {
            open[0] = true;
        }

        public void openSecondSwitch() {
            open[1] = true;
        }

        public void openThirdSwitch() {
            open[2] = true;
        }

        public void closeFirstSwitch() {
            open[0] = false;
        }

        public void closeSecondSwitch() {
            open[1] = false;
        }

        public void closeThirdSwitch() {
            open[2] = false;
        }
    }
}
