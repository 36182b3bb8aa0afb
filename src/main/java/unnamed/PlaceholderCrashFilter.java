package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PlaceholderCrashFilter implements FilenameFilter {

    public final CrashReportManager crashReportManager;

    public PlaceholderCrashFilter(CrashReportManager crashReportManager) {
        this.crashReportManager = crashReportManager;
    }

    /**
     * Accepts only names with both the "placeholder_" prefix and the ".clean.evdato" suffix, such
     * as "placeholder_1.clean.evdato". The directory argument is never read.
     */
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        crashReportManager.getClass();
        if (name.startsWith("placeholder_")) {
            crashReportManager.getClass();
            if (name.endsWith(".clean.evdato")) {
                return true;
            }
        }
        return false;
    }
}
