/*
 * Static helpers that convert dp to pixels and read dimensions, colours, drawables and strings,
 * all through the application instance. BaseApplication.INSTANCE must therefore be set before any
 * call.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// 资源获取工具类
class ResUtils {

    companion object ResHelper {

        /**
         * JvmStatic exposes each helper as a static method on ResUtils for Java callers.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Int {
            val scale = BaseApplication.INSTANCE.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds to the nearest pixel: 272.32dp at density 2.0 is
            // 544.64, plus 0.5 gives 545.14, which truncates to 545.
            return (dp * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun getDimenPixelOffset(@DimenRes id: Int): Int {
            return BaseApplication.INSTANCE.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        fun getColor(@ColorRes id: Int): Int {
            return BaseApplication.INSTANCE.resources.getColor(id)
        }

        @JvmStatic
        fun getDrawable(@DrawableRes id: Int): Drawable? {
            return BaseApplication.INSTANCE.getDrawable(id)
        }

        @JvmStatic
        fun getString(@StringRes id: Int): String {
            return BaseApplication.INSTANCE.getString(id)
        }

        @JvmStatic
        fun getFormattedString(@StringRes resId: Int, vararg formateArgs: Any?): String {
            return BaseApplication.INSTANCE.getString(resId, *formateArgs)
        }
    }
}
