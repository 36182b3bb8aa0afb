/*
 * Filters a directory listing down to entries matched by name alone, for use with File.list or
 * File.listFiles. The CrashReportManager passed in is kept as owner.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashDumpFilter implements FilenameFilter {
    public final CrashReportManager owner;

    public CrashDumpFilter(final CrashReportManager crashReportManager) {
        super();
        this.owner = crashReportManager;
    }

    @Override
    public final boolean accept(final File file, final String s) {
        // Accepts only names like "placeholder_x.dirty.evdato" and ignores the directory.
        return s.startsWith("placeholder_") && s.endsWith(".dirty" + "." + "evdato");
    }
}
