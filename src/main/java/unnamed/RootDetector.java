/*
 * Checks once, at class load, whether the device looks rooted: first by test-keys in the build
 * tags, then by looking for su at two common paths.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import com.blankj.utilcode.util.LogUtils;

public class RootDetector {
    /**
     * Computed when the class loads, so later changes on the device are not seen.
     */
    public static boolean IS_ROOTED = detectRoot();

    public static boolean detectRoot() {
        boolean isRooted = false;
        //debug版本一般会带着测试key
        String buildTags = Build.TAGS;
        isRooted = buildTags != null && buildTags.contains("test-keys");
        if(!isRooted) {
            //判断常见的su的路径是否存在
            String[] paths = { "/system/bin/su", "/system/xbin/su" };
            // Stops at the first path that exists.
            for (String path : paths) {
                if (new File(path).exists()) {
                    isRooted = true;
                    break;
                }
            }
        }
        if(isRooted) {
            LogUtils.d("Current device is rooted");
        }
        return isRooted;
    }

    public static boolean isRooted() {
        return IS_ROOTED;
    }
}
