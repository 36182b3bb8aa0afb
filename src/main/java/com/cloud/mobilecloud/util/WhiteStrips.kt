/*
 * Keeps a host's navigation-bar handling in step with the global "force_fsg_nav_bar" setting.
 * attachActivity sets up the wiring: it registers a ContentObserver for that setting, adds the
 * instance as a lifecycle observer and applies the state once. Each later change of the setting
 * runs applyNavBarState again, and onDestroy unregisters the observer and drops both references.
 * Hosts are held through weak references, and attachActivity sets only activityRef.
 */
package com.cloud.mobilecloud.util

import android.app.Activity
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Applies the navigation bar mode ("force_fsg_nav_bar": 0 = three buttons)
 * to an Activity or DialogFragment.
 */
class WhiteStrips : DefaultLifecycleObserver {

    var activityRef: WeakReference<Activity>? = null
    var fragmentRef: WeakReference<DialogFragment>? = null
    /**
     * The main looper makes onChange, and therefore the window and listener calls, run on the main
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())

    fun interface NavBarListener {
        fun onNavigationModeChanged(isThreeButton: Boolean)
    }

    val settingsObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            applyNavBarState()
        }
    }

    /**
     * The observer is unregistered through the same owner's content resolver it was registered on,
     * and the references are cleared so that any late onChange returns early.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        when (owner) {
            is Activity -> {
                owner.contentResolver.unregisterContentObserver(settingsObserver)
            }
            is DialogFragment -> {
                owner.context?.contentResolver?.unregisterContentObserver(settingsObserver)
            }
        }
        activityRef = null
        fragmentRef = null
    }

    private fun applyNavBarState() {
        val activity = activityRef?.get()
        val dialog = fragmentRef?.get()
        // Both references may already be cleared, either by onDestroy or by garbage collection.
        if (activity == null && dialog == null) return

        val resolver = activity?.contentResolver ?: dialog?.context?.contentResolver ?: return
        val forceFsg = Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0)
        // A missing setting defaults to 0 and counts as three-button; any other value, such as 1,
        // counts as gesture navigation.
        val isThreeButton = forceFsg == 0

        // A host that implements NavBarListener handles the change itself, and the activity is
        // checked before the dialog. Otherwise, on API 29 and above, the translucent-navigation
        // flag is cleared for three-button mode and added for gesture mode, and below API 29
        // nothing changes.
        when {
            activity is NavBarListener -> activity.onNavigationModeChanged(isThreeButton)
            dialog is NavBarListener -> dialog.onNavigationModeChanged(isThreeButton)
            else -> {
                //Fallback Android 10+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val win = activity?.window ?: dialog?.dialog?.window
                    if (isThreeButton) {
                        win?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    } else {
                        win?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Applies the mode to the activity now and again on each change of the setting, until the
         * activity is destroyed.
         */
        fun attachActivity(activity: ComponentActivity) {
            val strips = WhiteStrips()
            strips.activityRef = WeakReference(activity)
            activity.contentResolver.registerContentObserver(
                Settings.Global.getUriFor("force_fsg_nav_bar"), false, strips.settingsObserver
            )
            activity.lifecycle.addObserver(strips)
            // Applied once now, because the observer fires only on later changes of the setting.
            strips.applyNavBarState()
        }
    }

}
