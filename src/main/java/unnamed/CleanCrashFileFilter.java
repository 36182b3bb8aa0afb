package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class
 CleanCrashFileFilter
 implements FilenameFilter {

    public final CrashReportManager value;

    public CleanCrashFileFilter(CrashReportManager crashreportmanager) {
        this.value = crashreportmanager;
    }

    @Override
    public final boolean accept(File file, String name) {
        // Accepts names starting with "placeholder_" and ending ".clean.evdato". The directory
        // argument is ignored.
        if(name.startsWith("placeholder_")
                && name.endsWith(".clean.evdato"))
            return true;
        else
            return false;
    }
}
