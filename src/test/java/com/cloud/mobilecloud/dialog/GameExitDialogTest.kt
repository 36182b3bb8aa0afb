package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cloud.mobilecloud.R
import com.cloud.test.DataTestSupport
import android.view.View
import android.widget.TextView
import unnamed.FloatWindowManager
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.router.mobile.ConfigurationProperty
import com.cloud.router.mobile.SchemeGameBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowSettings
import unnamed.GameSchemeHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App

/** The exit dialog hands a confirmed exit to its listener once and closes; cancel closes without exiting. */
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

    @After
    fun closeBall() {
        SuspensionBallHelper.dismissSuspensionBall()
        GameSchemeHelper.saveSchemeGameBean(null)
    }

    @Test
    fun hangUpShowsTheBallOnlyWithOverlayPermission() {
        DataTestSupport.signIn()
        // The launching app allows the floating window.
        GameSchemeHelper.saveSchemeGameBean(SchemeGameBean(gameId = "1001",
            configurationProperty = ConfigurationProperty(disableFloatWindow = false)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun hangUp() {
            val dialog = GameExitDialogFragment.newInstance(Bundle().apply { putInt("GameStatus", 1) })
            dialog.showWithDefaultTag(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            val hangUp = dialog.requireView().requireViewById<View>(R.id.ll_hang_up)
            assertEquals(View.VISIBLE, hangUp.visibility)
            hangUp.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }

        // Without the overlay permission the player is asked for it and no ball appears.
        ShadowSettings.setCanDrawOverlays(false)
        hangUp()
        assertTrue(activity.supportFragmentManager.fragments.any { it is GameFloatWindowDialogFragment })
        assertNull(FloatWindowManager.getView("SuspensionBall"))

        // With it the game goes to the background behind a ball that says the game is running.
        ShadowSettings.setCanDrawOverlays(true)
        hangUp()
        val ball = FloatWindowManager.getView("SuspensionBall")
        assertNotNull(ball)
        assertEquals("游戏中", ball!!.requireViewById<TextView>(R.id.tv_game_status).text.toString())
    }
}
