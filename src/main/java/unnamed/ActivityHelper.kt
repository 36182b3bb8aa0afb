package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Window setup every page runs in onCreate: a transparent status and navigation bar the content
 * draws under, and the screen kept on while the page is shown.
 */
object ActivityHelper {

    @JvmStatic
    fun applyStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun adjustWindow(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
