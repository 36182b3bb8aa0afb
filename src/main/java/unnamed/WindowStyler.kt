/*
 * Helpers that change a window's system UI. They hide the system bars in sticky immersive mode and
 * reapply that state whenever visibility changes. They also toggle the window's not-focusable flag
 * and let content extend into the short-edge display cutout.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class WindowStyler {
    companion object {
        fun enableImmersiveMode(window: Window) {
            val decorView = window.decorView
            // Only navigation hiding is set at first. The listener below applies the full flag set
            // on the next visibility change.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Any reported visibility, including bars shown again, triggers hideSystemUi. The
            // visibility value itself is ignored.
            decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
                reapplyImmersive(window, visibility)
            }
        }

        private fun reapplyImmersive(window: Window, visibility: Int) {
            hideSystemUi(window)
        }

        /**
         * Despite the name, this clears FLAG_NOT_FOCUSABLE, so the window can take input focus
         * again.
         */
        fun clearFullscreenFlag(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        fun setFullscreenFlag(window: Window){
            // Mask and value are the same flag, so only FLAG_NOT_FOCUSABLE is set and the window
            // stops taking focus.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        fun hideSystemUi(window: Window) {
            var flags = 0
            // Sticky immersive with the layout flags keeps content laid out full-screen, so the
            // view does not resize when the bars briefly appear.
            flags = flags or (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.decorView.systemUiVisibility = flags
        }

        fun enableShortEdgesCutout(window: Window) {
            // Android 9.0 或更高版本，设置短边模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // The changed attributes only take effect once they are assigned back to the
                // window.
                window.attributes = lp
            }
        }
    }
}
