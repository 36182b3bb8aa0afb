package unnamed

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
}
