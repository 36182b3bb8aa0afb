/*
 * Thin wrappers over android.util.Log for the upgrade feature: every message is dropped unless the
 * UpgradeTool singleton has debug on, empty messages are skipped, and an empty or null tag falls
 * back to "Upgrade".
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class UpgradeLog {


  // Levels: 0 error, 1 warn, 2 info, 3 debug.
  public static void logWithLevel(byte level, String tag, String msg) {
    // getInstance throws IllegalStateException when init has not run, so logging before
    // initialisation throws instead of being silent.
    if (!UpgradeTool.getInstance().isDebug()) {
      return;
    }
    // Level values outside 0 to 3 log nothing.
    switch (level) {
      case 3:
        Log.d(tag, msg);
        break;
      case 2:
        Log.i(tag, msg);
        break;
      case 1:
        Log.w(tag, msg);
        break;
      case 0:
        Log.e(tag, msg);
        break;
        default:break;
    }
  }

  public static void logError(String error) {
    if (TextUtils.isEmpty(error)) {
      return;
    }
    logWithLevel((byte) 0, "Upgrade", error);
  }

  public static void logErrorWithTag(String tag, String error) {
    if (TextUtils.isEmpty(error)) {
      return;
    }
    logWithLevel((byte) 0, TextUtils.isEmpty(tag) ? "Upgrade" : tag, error);
  }

  public static void logInfo(String logMsg) {
    if (TextUtils.isEmpty(logMsg)) {
      return;
    }
    logWithLevel((byte) 2, "Upgrade", logMsg);
  }

  public static void logInfoWithTag(String tag, String logMsg) {
    if (TextUtils.isEmpty(logMsg)) {
      return;
    }
    logWithLevel((byte) 2, TextUtils.isEmpty(tag) ? "Upgrade" : tag, logMsg);
  }
}
