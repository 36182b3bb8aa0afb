/*
 * Measures how much of a View is on screen with getGlobalVisibleRect and checks whether siblings
 * drawn later cover it. A ViewGroup by default draws children in index order, so only siblings
 * after the view's own index can sit on top. For that reason isObscured and getCoveringRatio walk
 * up the parent chain scanning just those siblings. isObscured gives a yes or no against a
 * threshold. getVisibleRatio returns a number, optionally reduced by the first covering sibling
 * within five levels.
 */
package com.miui.zeus.mimo.sdk;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class ViewVisibilityUtils {
    public static boolean isMostlyVisible(View view, @FloatRange(from = 0.0, to = 1.0) float percent) {
        return isMostlyVisible(view, (Rect) null, percent);
    }

    /**
     * Multiplies the visible height fraction by the visible width fraction, which equals visible
     * area over full area. For example, a 100×200 view showing 100×150 gives 0.75 and fails a 0.8
     * threshold. A non-null visibleRect is filled in place so the caller can reuse it.
     */
    public static boolean isMostlyVisible(View view, Rect visibleRect, @FloatRange(from = 0.0, to = 1.0) float percent) {
        if (view == null) {
            return false;
        }

        if (!view.isShown()) {
            return false;
        }

        if (visibleRect == null) {
            visibleRect = new Rect();
        }

        if (!view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }
        float visibleRatio = (float) visibleRect.height() / view.getHeight() * ((float) visibleRect.width() / view.getWidth());
        return visibleRatio >= percent;
    }

    public static boolean isObscured(View view) {
        return isObscured(view, (Class<?>)null);
    }

    public static boolean isObscured(View view, Class<?> excludeParentClass) {
        return isObscured(view, excludeParentClass, 0f);
    }

    /**
     * 判断View是否被遮挡，判断规则为：
     * 自身可见比例小于 1 - overlapRatio，或任意层级中排在其后的可见兄弟视图
     * 与其重叠的比例超过 overlapRatio，则判定为当前 View 被遮挡。
     * 向上查找到 excludeParentClass 类型的父视图时停止。
     *
     * @param view               View 自身
     * @param excludeParentClass 停止查找的父视图类型
     * @param overlapRatio       可接受的被遮挡比例
     * @return view 是否被遮挡
     */
    public static boolean isObscured(View view, Class<?> excludeParentClass, @FloatRange(from = 0.0, to = 1.0) float overlapRatio) {

        // selfRect ends up holding the view's global visible rect for the sibling comparisons.
        // With overlapRatio 0 the view must be fully visible to pass.
        Rect selfRect = new Rect();
        // 参数 1.0f - overlapRatio 代表该View要求的最小可见比例
        if (!ViewVisibilityUtils.isMostlyVisible(view, selfRect, 1.0f - overlapRatio)) {
            return true;
        }

        Rect parentRect = new Rect();

        // 逐层向上判断，每一层中 view 为当前层级的视图，curParentView 为其父视图
        ViewGroup curParentView;
        for (; view != null && view.getParent() instanceof ViewGroup; view = curParentView) {
            // 根据图层的渲染机制，我们只需要判断比当前View下面的视图，是否可见，
            // 即取自己在 ParentView 中的索引，再遍历索引之后的同级元素在屏幕上是否可见。
            // 由于View 的 父布局处理了图层的问题，所以我们直接查找ViewGroup View的 索引即可
            curParentView = (ViewGroup) view.getParent();
            int startIndex = curParentView.indexOfChild(view);
            // A view that its parent does not list is treated as obscured.
            if (startIndex < 0) {
                return true;
            }
            // parentRect is reused for each sibling; invisible siblings and those with nothing on
            // screen are skipped.
            for (int index = startIndex + 1; index < curParentView.getChildCount(); index++) {
                View siblingView = curParentView.getChildAt(index);
                if (siblingView.getVisibility() != View.VISIBLE) {
                    continue;
                }

                if (!siblingView.getGlobalVisibleRect(parentRect)) {
                    continue;
                }
                if (ViewVisibilityUtils.isIntersectionAbove(selfRect, parentRect, overlapRatio)) {
                    return true;
                }
            }
            // 遇到排除的父视图类型时停止向上查找
            if (excludeParentClass != null && excludeParentClass.isInstance(curParentView)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Overlap area over the view's visible area must be strictly greater than overlapRatio. For
     * example, a 100×100 view with a 30×50 overlap gives 0.15: obscured at 0.1, but not at 0.15 or
     * 0.2.
     */
    private static boolean isIntersectionAbove(Rect selfGlobalVisibleRect,
                                               Rect siblingGlobalVisibleRect, @FloatRange(from = 0.0, to = 1.0) float overlapRatio) {
        if (selfGlobalVisibleRect == null || siblingGlobalVisibleRect == null) {
            return false;
        }
        if (!Rect.intersects(selfGlobalVisibleRect, siblingGlobalVisibleRect)) {
            return false;
        }

        float selfVisibleArea =
            selfGlobalVisibleRect.width() * selfGlobalVisibleRect.height();
        return (float) (Math.min(selfGlobalVisibleRect.right, siblingGlobalVisibleRect.right) - Math
            .max(selfGlobalVisibleRect.left, siblingGlobalVisibleRect.left)) * (Math
            .min(selfGlobalVisibleRect.bottom, siblingGlobalVisibleRect.bottom) - Math
            .max(selfGlobalVisibleRect.top, siblingGlobalVisibleRect.top)) / selfVisibleArea > overlapRatio;
    }

    /**
     * 计算View在屏幕上的可见比例，可选考虑兄弟View的遮挡
     * @param targetView 目标View
     * @param withOverlap 是否考虑兄弟View的遮挡
     * @return 可见比例
     */
    public static float getVisibleRatio(View targetView, boolean withOverlap) {
        if (targetView == null || !targetView.isShown()) return 0;

        Rect visibleRect = new Rect();
        if (!targetView.getGlobalVisibleRect(visibleRect)) return 0;

        float visibleArea = visibleRect.height() * visibleRect.width() * 1f;
        float totalArea = targetView.getHeight() * targetView.getWidth();
        float baseRatio = visibleArea / totalArea;

        // Takes the smaller of the plain ratio and the uncovered share: base 0.9 with 0.3 covered
        // gives min(0.9, 0.7) = 0.7.
        if (withOverlap) {
            float coveredRatio = getCoveringRatio(targetView, visibleRect);
            return Math.min(baseRatio, 1 - coveredRatio);
        }
        return baseRatio;
    }

    /**
     * 计算被更高兄弟View覆盖的比例（最多向上查找5层）
     */
    private static float getCoveringRatio(@NonNull View targetView, @NonNull Rect visibleRect) {
        Rect siblingRect = new Rect();
        ViewGroup parentGroup;

        // 最多向上查找5层
        for (int i = 0; targetView.getParent() instanceof ViewGroup && i < 5; i++, targetView = parentGroup) {
            parentGroup = (ViewGroup) targetView.getParent();
            int startIndex = parentGroup.indexOfChild(targetView);

            if (startIndex < 0) return 0; // 异常情况

            // 遍历比当前View更晚绘制的兄弟View（在它们之上）
            for (int j = startIndex + 1; j < parentGroup.getChildCount(); j++) {
                View siblingView = parentGroup.getChildAt(j);
                if (siblingView.getVisibility() != View.VISIBLE) continue;

                // The overlap is computed even when the sibling has no visible rect, but isOverlap
                // then discards it.
                boolean isOverlap = siblingView.getGlobalVisibleRect(siblingRect);
                float overlapRatio = getOverlapRatio(visibleRect, siblingRect);
                if (isOverlap && overlapRatio > 0) {
                    return overlapRatio; // 返回第一个有重叠的兄弟View的覆盖比例
                }
            }
        }
        return 0;
    }

    /**
     * 计算两个Rect的重叠比例 （rectB对rectA的覆盖比例）
     */
    private static float getOverlapRatio(Rect rectA, Rect rectB) {
        if (rectA == null || rectB == null || !Rect.intersects(rectA, rectB)) {
            return 0;
        }

        float areaA = rectA.width() * rectA.height() * 1f;
        float overlapArea = (float) (Math.min(rectA.right, rectB.right) - Math.max(rectA.left, rectB.left))
            * (Math.min(rectA.bottom, rectB.bottom) - Math.max(rectA.top, rectB.top));

        // Clamped to 0..1, so getVisibleRatio's 1 - coveredRatio never goes negative.
        return Math.min(Math.max(overlapArea / areaA, 0), 1); // 限制在0-1之间
    }

}
