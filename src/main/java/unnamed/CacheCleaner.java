/*
 * Deletes regular files older than one day throughout a directory tree, recursing into
 * subdirectories and deleting any directory whose listing comes back empty; each outcome is logged
 * under logTag.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;

public final class CacheCleaner implements CleanupTask {
  public static final String logTag =
      WLCGTAGUtils.INSTANCE.buildLogTAG("ClearCacheData");

  public CacheCleaner() {
    WLLog.d(logTag, "create");
  }

  /**
   * Directories that still hold files afterwards are kept, because only an empty listing leads to
   * deleting the directory itself.
   */
  public static void deleteOldFiles(File parentDir) {
    WLLog.d(logTag, "will delFiles in " + parentDir);
    File[] files = parentDir.listFiles();
    if (files != null && files.length > 0) {
      for (File file : files) {
        if (file.isFile()) {
          // Age in milliseconds; 86400000 is 24 × 60 × 60 × 1000, so a file modified 25 hours ago
          // is deleted and one modified 23 hours ago stays.
          long absTime = System.currentTimeMillis() - file.lastModified();
          // files older than one day are removed
          if (absTime > 86400000L) {
            boolean delResult;
            try {
              delResult = file.delete();
            } catch (Exception e) {
              e.printStackTrace();
              delResult = false;
            }
            WLLog.d(logTag,
                "will delete [" + file.getAbsolutePath() + "],delete=" + delResult);
          } else {
            WLLog.d(logTag, "this file [" + file.getAbsolutePath() + "] will still cached");
          }
        } else if (file.isDirectory()) {
          deleteOldFiles(file);
        } else {
          WLLog.d(logTag, "delFile: unknow file " +file.getAbsolutePath());
        }
      }
    } else {
      // Reached when listFiles returns null or nothing, so parentDir itself is deleted if
      // possible, including the top-level directory passed in.
      boolean delResult = false;
      try {
        delResult = parentDir.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }
      WLLog.d(logTag, "dir [" + parentDir.getAbsolutePath() + "] is empty dir \uff0cdel=" + delResult);
    }
  }
}
