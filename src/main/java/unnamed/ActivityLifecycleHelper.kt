package unnamed

import android.app.Activity
import com.welbenia.common.screenfit.ScreenFitManager

/**
 * Screen fitting for the screens that do not extend BaseActivity. They call it from onCreate and
 * onResume, the same points where BaseActivity refits itself.
 */
object ActivityLifecycleHelper {

    /**
     * Sets the density up for the current device (once the application is known) and copies the
     * target density onto the activity's metrics.
     */
    @JvmStatic
    fun attach(activity: Activity) {
        ScreenFitManager.getInstance().init(activity.application)
        ScreenFitManager.getInstance().adaptContext(activity)
    }
}
