package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import com.blankj.utilcode.util.Utils

/**
 * Reads the display mode the app is shown in.
 */
object DisplayModeChecker {

    /**
     * True while the screen is being shared: a presentation display (screen casting or mirroring)
     * is connected.
     */
    @JvmStatic
    fun isOnScreenShareMode(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            ?: return false
        return manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty()
    }

    /**
     * Whether the app may draw the floating ball over other apps (the overlay permission).
     */
    @JvmStatic
    fun canShowFloatWindow(context: Context): Boolean =
        PermissionUtil.hasPermission(context, "android.permission.SYSTEM_ALERT_WINDOW")

    /**
     * Whether the queue ball can float over other apps while the player waits in the queue.
     */
    @JvmStatic
    fun canShowQueueBall(context: Context): Boolean = canShowFloatWindow(context)

    @JvmStatic
    fun isMultiWindowMode(activity: Activity): Boolean = FoldDeviceUtils.isInMultiWindow(activity)

    @JvmStatic
    fun isTabletLevel(): Boolean = DensityManager.getInstance().isTabletLevel()

    @JvmStatic
    fun isFoldScreen(): Boolean = FoldDeviceUtils.isFoldDevice()

    /**
     * Run when the game page comes back to the front: floating windows left from the background
     * are closed once the overlay permission has been taken away meanwhile.
     */
    @JvmStatic
    fun check(activity: Activity) {
        if (!canShowFloatWindow(activity)) {
            FloatWindowManager.floatWindows.keys.toList().forEach { FloatWindowManager.dismiss(it, true) }
        }
    }
}
