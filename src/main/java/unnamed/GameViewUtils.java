/*
 * Applies display settings to a DragState, then corrects its drag point from sarPoint unless bit
 * 13 (0x2000) of pivotY is set; for example, pivotY 0x2004 skips the correction. The helpers test
 * bits 13 and 12.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

public class GameViewUtils {

    public static void applyDisplayConfig(Context context, DragState dragState, Point sarPoint) {
        DragStateConfigurator.configure(dragState, context, sarPoint);
        
        // 未设置标志位 0x2000 时才调整
        boolean hasSarFlag = hasFlagBit13(dragState.pivotY);
        if (!hasSarFlag) {
            DragPointAdjuster.adjust(dragState, sarPoint);
        }
    }

    // 检查是否有某个标志位
    public static boolean hasFlagBit13(int value) {
        return (value & 8192) != 0;
    }

    // 检查是否有第12位标志
    public static boolean hasFlagBit12(int value) {
        return (value & 4096) != 0;
    }
}
