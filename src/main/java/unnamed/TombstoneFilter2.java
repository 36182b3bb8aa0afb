/*
 * Accepts file names that start with "tombstone_" and end with any of the given suffixes. The
 * directory argument is ignored, and an empty suffix array rejects every name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class TombstoneFilter2 implements FilenameFilter {
    public final String[] suffixes;

    public TombstoneFilter2(String[] suffixes) {
        this.suffixes = suffixes;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        if (!name.startsWith("tombstone_")) {
            return false;
        }
        for (String suffix : this.suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
