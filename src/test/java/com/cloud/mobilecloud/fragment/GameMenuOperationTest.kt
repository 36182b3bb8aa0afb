package com.cloud.mobilecloud.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.test.DataTestSupport
import com.hwangjr.rxbus.RxBus
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.xiaomi.onetrack.OneTrack
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.event.JumpVipEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.CloudEnvironment
import java.time.Duration

/**
 * The in-game menu opens with the game's cached menu list; the common-operations tab shows its buttons and
 * "restart game" reaches its handler, which asks for confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w914dp-h411dp-land-xxhdpi")
class GameMenuOperationTest {

    @Test
    fun restartFromTheMenuAsksForConfirmation() {
        val menu = DataTestSupport.openGameMenu()
        val activity = menu.requireActivity()

        val tab = menu.childFragmentManager.fragments.filterIsInstance<MenuCommonOperationFragment>().single()
        val label = activity.getString(R.string.re_launch_game)
        val button = findText(tab.requireView(), label) ?: throw AssertionError("no '$label' button in the menu")
        itemRoot(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<MobileCommonDialogFragment>().single()
        assertTrue(confirm.isAdded)
        assertEquals(activity.getString(R.string.dialog_restart_game), findText(confirm.requireView(), activity.getString(R.string.dialog_restart_game))?.text.toString())
    }

    @Test
    fun becomeVipShowsTheMenuTabOfTheVipPage() {
        val menu = DataTestSupport.openGameMenu(MenuTabBean(id = 4, tabType = "webUrl", tabName = "VIP", actionUrl = CloudEnvironment.vipBuyPrefix))
        val common = menu.childFragmentManager.fragments.filterIsInstance<MenuCommonOperationFragment>().single()
        val vipTab = menu.childFragmentManager.fragments.filterIsInstance<MenuWebFragment>().single()
        assertTrue(vipTab.isHidden)

        // The VIP card of the menu posts this when the user taps "become a member".
        RxBus.get().post("menu_jump_vip_h5", JumpVipEvent())
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(vipTab.isHidden)
        assertTrue(common.isHidden)
    }

    @Test
    fun aButtonScrolledIntoViewIsTrackedAsSeenNotClicked() {
        AppEventTrack.getInstance().init(RuntimeEnvironment.getApplication())
        val earlier = OneTrack.recordedEvents().size
        DataTestSupport.openGameMenu()
        // The menu checks what has come into view a moment after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val restart = OneTrack.recordedEvents().drop(earlier).filter { it.params["item_pos"] == "restartZennoRio" }.map { it.name }
        assertEquals(listOf("EVENT_VIEW"), restart)
    }

    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun itemRoot(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
