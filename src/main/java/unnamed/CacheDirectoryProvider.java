/*
 * Supplies the directory for cache files; implementations must not return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface CacheDirectoryProvider {
    @NonNull
    File getCacheDirectory();
}
