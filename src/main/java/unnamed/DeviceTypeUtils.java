/*
 * Decides once whether the device counts as a tablet and caches the answer in a static field. A
 * match on a fixed set of Build.MODEL or Build.BOARD strings makes it true, as do the reflective
 * MIUI tablet flag and DensityManager.instance.isTabletLevel(). Later calls return the cached
 * value and skip all checks.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Field;

/***
 *  Tablet,Phone 等机型判断
 */
public class DeviceTypeUtils {

    /**
     * Null until the first isTablet call fills it. Because the field is public, setting it back to
     * null makes the next call run the checks again.
     */
    public static Boolean cachedIsTablet = null;

    public static boolean isTablet() {
        if (cachedIsTablet == null) {
            String model = Build.MODEL;
            boolean isMiuiTablet = isMiuiTablet();
            String board = Build.BOARD;
            Logger.log("Build.MODEL : " + model + ", isTablet:" + isMiuiTablet + "BOARD:" + board);
            // known tablet models and boards
            cachedIsTablet = "M2105K81AC".equals(model)
                    || "M2105K81C".equals(model)
                    || "21051182C".equals(model)
                    || "22081283C".equals(model)
                    || "yunluo".equals(board) || "nabu".equals(board)
                    || "enuma".equals(board) || "elish".equals(board) || "dagu".equals(board)
                    || isMiuiTablet()
                    || DensityManager.instance.isTabletLevel()
            ;

        }
        // Auto-unboxing is safe here because the branch above always assigns a non-null value
        // before this line runs.
        return cachedIsTablet;
    }

    public static boolean isMiuiTablet() {
        try {
            // Reads the static IS_TABLET field of miui.os.Build through reflection. Any Throwable,
            // such as the class being absent, makes this return false instead of propagating.
            Class<?> buildCls = Class.forName("miui.os.Build");
            Field field = buildCls.getField("IS_TABLET");
            return ((Boolean) field.get(buildCls)).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }
}
