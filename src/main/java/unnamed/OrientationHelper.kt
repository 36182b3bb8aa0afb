package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo

object OrientationHelper {

    /**
     * Below tablet level the screen is locked to portrait; tablets keep the orientation the system
     * gives them.
     */
    fun screenOrientation(activity: Activity): Int {
        return if (DensityManager.isTabletLevel()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
