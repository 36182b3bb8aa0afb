/*
 * Accepts names starting with "tombstone_" and ending with the constructor's suffix; the directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class TombstoneFilter implements FilenameFilter {
    public final String suffix;
    public TombstoneFilter(String suffix) {
      this.suffix = suffix ;
    }
    @Override
    public final boolean accept(File dir, String name) {
      return name.startsWith("tombstone_")
              && name.endsWith(suffix);
    }
}
