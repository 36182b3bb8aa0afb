/*
 * The ratio is y divided by x of dragState.startPoint, and its band code is stored in pivotY. When
 * ConfigurationUtils reports that no ratio applies, only bit 0x2000 is cleared and the other bits
 * of pivotY stay as they were.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

/**
 * 宽高比（AspectRatio）处理。
 * <p>
 * 根据 dragState 的 startPoint 计算宽高比，按比率大小分支设置标志位；
 * 不满足条件时清除 0x2000 标志位。
 */
public class AspectRatioHelper {

    /**
     * 应用“保持宽高比”功能。
     *
     * @param dragState  拖拽状态对象
     * @param context    上下文，用于获取当前 Configuration
     * @param startPoint 参考点坐标
     * @return 修改后的 dragState
     */
    @NonNull
    public static DragState applyAspectRatio(DragState dragState, Context context, Point startPoint) {
        if (!ConfigurationUtils.isRatioApplicable(context.getResources().getConfiguration(), startPoint, dragState.startPoint)) {
            // 不满足条件时清除 0x2000 标志位
            dragState.pivotY &= ~0x2000;
            return dragState;
        }

        // 计算宽高比
        Point pt = dragState.startPoint;
        // When x is zero the ratio stays 0, which snapAspectRatio maps to pivotY 0; this also
        // avoids dividing by zero.
        float aspect = 0.0f;
        if (pt.x != 0) {
            aspect = (float) pt.y * 1.0f / (float) pt.x;
        }
        return snapAspectRatio(dragState, aspect);
    }

    @NonNull
    public static DragState applyAspectRatioAgain(DragState dragState, Context context, Point startPoint) {
        // Performs the same check and snap as applyAspectRatio, with no difference in behaviour.
        return applyAspectRatio(dragState, context, startPoint);
    }

    /**
     * Every band code from 8193 to 8196 has bit 0x2000 set, the bit that the non-applicable path
     * clears. Example: x 1080 and y 1920 give about 1.778, which falls in [1.76, 1.79) and yields
     * 8193.
     */
    @NonNull
    public static DragState snapAspectRatio(DragState dragState, float aspect) {
        // 为避免浮点直接比较问题，使用区间判断。例如：0.74 ~ 0.76
        if (aspect <= 0.0f) {
            dragState.pivotY = 0;
        } else if (aspect >= 0.74f && aspect < 0.76f) {
            dragState.pivotY = 8195;
        } else if (aspect >= 1.32f && aspect < 1.34f) {
            dragState.pivotY = 8194;
        } else if (aspect >= 1.76f && aspect < 1.79f) {
            dragState.pivotY = 8193;
        } else {
            dragState.pivotY = 8196;
        }
        return dragState;
    }
}
