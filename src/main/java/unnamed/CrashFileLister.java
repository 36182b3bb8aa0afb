package unnamed;

import java.io.File;
import java.util.Arrays;

import evdato.CrashInitializer;

/**
 * Lists the crash files in the tombstone directory ("tombstone_" files of the Java, native and ANR
 * handlers), ordered by name, so the oldest comes first. A missing directory lists nothing.
 */
public final class CrashFileLister {

    private static final String[] ALL_SUFFIXES = new String[]{".java.evdato", ".native.evdato", ".anr.evdato"};
    private static final String[] ANR_SUFFIXES = new String[]{".anr.evdato"};

    private CrashFileLister() {
    }

    public static File[] listAllCrashFiles() {
        return list(ALL_SUFFIXES);
    }

    public static File[] listAnrFiles() {
        return list(ANR_SUFFIXES);
    }

    private static File[] list(String[] suffixes) {
        String dirPath = CrashInitializer.tombstoneDir;
        if (dirPath == null) {
            return new File[0];
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return new File[0];
        }
        File[] files = dir.listFiles(new TombstoneFilter2(suffixes));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new FileNameComparator());
        return files;
    }
}
