/*
 * Answers display questions for the UI: whether night mode is on, whether the screen is landscape
 * or landscape is requested, and whether a context is in portrait. Each check reads the current
 * configuration on every call, so nothing is cached.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.res.Configuration
import android.os.Build
import com.blankj.utilcode.util.ScreenUtils

object DisplayHelper {
    // Callers reach the object under these names too.
    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: DisplayHelper
        get() = this

    @JvmStatic
    fun getInstance(): DisplayHelper = this

    /**
     * 是否暗黑模式
     */
    fun isDarkMode(): Boolean {
        // Android 10
        val isDarkMode = if (AppConfig.sdkVersion >= Build.VERSION_CODES.Q) {
            // The night bits of uiMode are masked out and compared with UI_MODE_NIGHT_YES, so an
            // undefined night setting counts as not dark.
            App.INSTANCE.baseContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
            //Android 10 以下 默认为不是暗黑模式
            false
        }
        return isDarkMode
    }

    fun isLandscapeLocked(activity: Activity?): Boolean {
        // With a null activity, only ScreenUtils.isLandscape() decides, because both orientation checks are then
        // false.
        return ScreenUtils.isLandscape() || activity?.requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE || activity?.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
    }

    fun isPortrait(context: Context?): Boolean {
        val isPortraitMode = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        val isFoldScreen = FoldDeviceUtils.isMultiDisplay() && !FoldDeviceUtils.isNormalLayout() // 是否是折叠屏
        // A multi-display device not in its normal layout is never reported as portrait, whatever
        // the context says; a null context also gives false.
        return if (isFoldScreen) false else isPortraitMode
    }
}
