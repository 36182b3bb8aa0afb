package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash library's log directory keeper (stand-in, set up by evdato.CrashInitializer): keeps at
 * most the configured number of tombstone files of each kind (the newest, by name, which starts with
 * the time) and of clean placeholder files, and drops dirty placeholders and all traces but one.
 */
public final class FileManager {
    public static final FileManager instance = new FileManager();

    public String logDir;
    public int javaLogCountMax;
    public int nativeLogCountMax;
    public int anrLogCountMax;
    public int placeholderCountMax;
    public int placeholderSizeKb;
    public int delayMs;

    /** Deletes every tombstone and placeholder file of the log directory. */
    public void deleteLogs() {
        for (File file : list("tombstone_", "")) {
            file.delete();
        }
        for (File file : list("placeholder_", "")) {
            file.delete();
        }
    }

    public void maintain() {
        keepNewest(list("tombstone_", ".java.evdato"), javaLogCountMax);
        keepNewest(list("tombstone_", ".native.evdato"), nativeLogCountMax);
        keepNewest(list("tombstone_", ".anr.evdato"), anrLogCountMax);
        keepNewest(list("tombstone_", ".trace.evdato"), 1);
        keepNewest(list("placeholder_", ".clean.evdato"), placeholderCountMax);
        keepNewest(list("placeholder_", ".dirty.evdato"), 0);
    }

    private void keepNewest(List<File> files, int max) {
        for (int i = 0; i < files.size() - max; i++) {
            files.get(i).delete();
        }
    }

    private List<File> list(String prefix, String suffix) {
        List<File> result = new ArrayList<>();
        File[] files = logDir == null ? null : new File(logDir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                if (file.isFile() && name.startsWith(prefix) && name.endsWith(suffix)) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
