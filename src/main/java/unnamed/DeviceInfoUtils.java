/*
 * Reports device memory and data-partition sizes in whole megabytes, using ActivityManager memory
 * info and StatFs block counts for the data directory. Results are truncated by integer division,
 * not rounded.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class DeviceInfoUtils {
    public static DecimalFormat integerFormat = new DecimalFormat("#0");
    public static DecimalFormat decimalFormat = new DecimalFormat("#0.#");
    /**
     * Bytes per megabyte (1,048,576); dividing by it truncates, so 1,572,864 bytes gives 1.
     */
    private static final int size = 1024 * 1024;

    public static long getTotalMemoryMb(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem / size;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // Reached only when the service lookup or memory query throws, so 0 means unknown rather
        // than no memory.
        return 0;
    }

    public static long getTotalDataMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long bSize = statFs.getBlockSize();
        long bCount = statFs.getBlockCount();
        // Multiplies before dividing so partial megabytes are not lost per block; e.g. 4096-byte
        // blocks times 262,144 blocks is 1,073,741,824 bytes, giving 1024.
        return bSize * bCount / size;
    }

    public static long getAvailableDataMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long bSize = statFs.getBlockSize();
        long availBlocks = statFs.getAvailableBlocks();
        // Counts only blocks available to apps, so this can be lower than the filesystem's total
        // free space.
        return bSize * availBlocks / size;
    }
}
