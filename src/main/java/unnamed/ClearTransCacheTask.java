/*
 * Deletes old files from the "wl_arm_trans" folder under the app cache directory, creating the
 * folder first so the cleanup always has a directory to scan; CacheCleaner.deleteOldFiles decides
 * which files go.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;

public final class ClearTransCacheTask implements Runnable {
    public final CacheCleaner owner;

    public ClearTransCacheTask(CacheCleaner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WLLog.d(CacheCleaner.logTag, "start clearTransCache");
        File transCacheDir = new File(WLCGStartService.appContext.getCacheDir(), "wl_arm_trans");
        FileUtils.createOrExistsDir(transCacheDir);
        CacheCleaner.deleteOldFiles(transCacheDir);
    }
}
