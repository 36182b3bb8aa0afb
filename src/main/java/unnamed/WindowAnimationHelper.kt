package unnamed

import android.animation.Animator
import android.view.View
import android.view.WindowManager

/**
 * 根据 [WindowAnimationConfig] 中的配置（动画工厂、显示方向）创建打开/关闭动画
 *
 * @param view 浮窗根视图，用于创建打开/关闭动画
 * @param layoutParams 浮窗布局参数，用于创建打开/关闭动画
 * @param windowManager 窗口管理器，用于创建打开/关闭动画
 * @param config 动画配置，包含动画器工厂和显示方向
 *
 * @see WindowAnimationConfig
 */
internal class WindowAnimationHelper(
    val view: View,
    val layoutParams: WindowManager.LayoutParams,
    val windowManager: WindowManager,
    val config: WindowAnimationConfig
) {

    /**
     * 创建进入动画
     * @return 有动画器工厂时返回动画；否则返回 null
     */
    fun createEnterAnimator(): Animator? {
        // Only creates the animator and does not start it. Without a factory this returns null,
        // and callers must handle that.
        return config.animatorFactory?.createEnterAnimator(
            view = view,
            layoutParams = layoutParams,
            windowManager = windowManager,
            sidePattern = config.sidePattern
        )
    }

    /**
     * 创建退出动画
     * @return 有动画器工厂时返回动画；否则返回 null
     */
    fun createExitAnimator(): Animator? {
        // Same as the enter animator: null when there is no factory, and not started here.
        return config.animatorFactory?.createExitAnimator(
            view = view,
            layoutParams = layoutParams,
            windowManager = windowManager,
            sidePattern = config.sidePattern
        )
    }
}
