package com.cloud.mobilecloud.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import com.cloud.mobilecloud.dialog.PadGameExitDialogFragment
import com.cloud.mobilecloud.dialog.PadNoPlayTimeDialog
import com.cloud.test.DataTestSupport
import com.cloud.test.TabletDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GameSchemeHelper
import java.time.Duration

/**
 * Jobs 12, 15 and 18 on a tablet: the game container shows the pad loading page; its exit dialog
 * closes on cancel and leaves the game on exit; the no-time dialog the loading page opens for a
 * user without play time leaves the game when closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class PadGameContainerTest {

    @get:Rule
    val tablet = TabletDevice()

    @Before
    fun signedInWithoutPendingLaunch() {
        DataTestSupport.signIn()
        // No launch pending and no game chosen (earlier screens leave theirs): the container opens
        // without starting a session.
        GameSchemeHelper.saveSchemeGameBean(null)
        GameInfoManager.getInstance().clear()
        GameInfoManager.getInstance().setGameId(null)
        // The user info of an earlier screen outlives it; this user has no membership.
        UserInfoManager.getInstance().userInfo = null
        // The dialogs drop clicks within their anti-shake window after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The app was opened from its own home (leaving a game started from outside ends the app).
        AppGlobal.getInstance().ready = true
    }

    @After
    fun notReady() {
        AppGlobal.getInstance().ready = false
    }

    private fun openContainer(): GameContainerActivity {
        val container = Robolectric.buildActivity(GameContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return container
    }

    @Test
    fun loadingPageOpensAndTheExitDialogLeavesOnExit() {
        val container = openContainer()
        val loading = container.supportFragmentManager.findFragmentByTag("tag_game_loading")
        assertTrue(loading is PadGameLoadingFragment && loading.isVisible)
        assertEquals(container.requireViewById<View>(R.id.game_loading_container), loading!!.requireView().parent)

        fun exitDialog(): PadGameExitDialogFragment {
            container.showExitDialog()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return container.supportFragmentManager.fragments.filterIsInstance<PadGameExitDialogFragment>().single()
        }
        exitDialog().requireView().requireViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.supportFragmentManager.fragments.none { it is PadGameExitDialogFragment })
        assertFalse(container.isFinishing)

        exitDialog().requireView().requireViewById<View>(R.id.tv_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.isFinishing)
        // Leaving checks 300 ms later, on a background thread, whether the app is still ready;
        // let it run within this test (the paused clock is shared with the next ones).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
    }

    @Test
    fun moreMenuKeepsTheDividerGapUnderEachEntryButTheLast() {
        val container = openContainer()
        val loading = container.supportFragmentManager.findFragmentByTag("tag_game_loading")!!.requireView()
        loading.requireViewById<View>(R.id.menu_btn).requireViewById<View>(R.id.ll_more_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(container.application).latestPopupWindow
        val menu = popup.contentView.requireViewById<RecyclerView>(R.id.rv_menu)
        val gaps = (0 until menu.childCount).map { menu.layoutManager!!.getBottomDecorationHeight(menu.getChildAt(it)) }
        // Close the menu and leave the game, as the other cases do, so neither outlives the test.
        popup.dismiss()
        container.finish()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(List(gaps.size - 1) { 2 } + 0, gaps)
    }

    @Test
    fun noTimeDialogLeavesTheGameWhenClosed() {
        val container = openContainer()
        val loading = container.supportFragmentManager.findFragmentByTag("tag_game_loading") as PadGameLoadingFragment
        loading.dispatchNoPlayTime()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = loading.childFragmentManager.fragments.filterIsInstance<PadNoPlayTimeDialog>().single()
        val view = dialog.requireView()
        assertEquals(container.getString(R.string.no_play_time_dialog_tip), view.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(container.getString(R.string.immediately_buy), view.requireViewById<TextView>(R.id.tv_buy).text.toString())

        view.requireViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.isFinishing)
    }
}
