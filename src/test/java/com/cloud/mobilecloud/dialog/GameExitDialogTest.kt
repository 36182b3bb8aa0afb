package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cloud.mobilecloud.R
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App

/** Job 18: the exit dialog hands a confirmed exit to its listener once and closes; cancel closes without exiting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h914dp-xxhdpi")
class GameExitDialogTest {

    @Test
    fun exitIsConfirmedOnceAndCancelDoesNotExit() {
        DataTestSupport.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var exits = 0
        // GameContainerActivity.showExitDialog opens it this way (phone layout, game running).
        fun open(): GameExitDialogFragment {
            val dialog = GameExitDialogFragment.newInstance(Bundle().apply {
                putString("fromPage", "游戏页")
                putInt("GameStatus", 1)
            })
            dialog.showWithDefaultTag(activity.supportFragmentManager)
            dialog.setListener(object : GameExitDialogFragment.ExitListener {
                override fun onExitConfirmed() { exits++ }
            })
            shadowOf(Looper.getMainLooper()).idle()
            return dialog
        }

        val cancelled = open()
        cancelled.requireView().requireViewById<android.view.View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, exits)
        assertTrue(activity.supportFragmentManager.fragments.none { it is GameExitDialogFragment })

        val confirmed = open()
        confirmed.requireView().requireViewById<android.view.View>(R.id.tv_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, exits)
        assertTrue(activity.supportFragmentManager.fragments.none { it is GameExitDialogFragment })
    }
}
