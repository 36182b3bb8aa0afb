package unnamed

import android.app.Activity

object WindowHelper {

    /**
     * Fits the screen density as the other pad screens do, then applies what a
     * [ScreenConfigCallback] screen asks for: its orientation, and hidden system bars when immersive.
     */
    fun applyWindowSettings(activity: Activity) {
        ActivityLifecycleHelper.attach(activity)
        if (activity is ScreenConfigCallback) {
            activity.requestedOrientation = activity.screenOrientation
            if (activity.isImmersive()) {
                FullScreenHelper.hideSystemUi(activity.window)
            }
        }
    }
}
