package com.cloud.mobilecloud.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.OperationTipDialog
import com.cloud.test.DataTestSupport
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.welbenia.common.mmkv.PMMKV
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemes
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemesList
import com.zennorio.xianjian.mi.bean.event.SwitchVirtualScheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.IconViewManager
import unnamed.OperationSettingFragment
import java.time.Duration

/**
 * In the menu's virtual-key tab the scheme picked in the scheme dialog is kept for the game and shown,
 * and the hide-buttons choice is kept and shown; its guide button opens the operation guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w914dp-h411dp-land-xxhdpi")
class VirtualKeysTest {

    /** What the game screen was told to switch to (GameRunningFragment.onSwitchGameVirtualSchemes): keyboard or not. */
    private val switched = mutableListOf<Boolean>()

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("switch_virtual_scheme")])
    fun onSwitch(event: SwitchVirtualScheme) { switched += event.isKeyboardScheme }

    @After
    fun clearSchemes() {
        AppGlobal.instance.defaultKeySchemes = null
    }

    @Test
    fun chosenSchemeAndHideModeAreKeptAndShown() {
        DataTestSupport.signIn()
        GameInfoManager.getInstance().saveGameInfo(GameInfo(id = "1001", hansName = "Demo", superResolutionDisplayUrl = ""))
        // The loading screen keeps the game's key schemes this way, and the first one is selected.
        AppGlobal.instance.defaultKeySchemes = GameVirtualKeySchemesList(gameVirtualKeySchemes = listOf(
            GameVirtualKeySchemes(id = 11, virtualSchemesName = "Pad", virtualSchemesType = "Gamepad"),
            GameVirtualKeySchemes(id = 12, virtualSchemesName = "Keys", virtualSchemesType = "KeyboardAndMouse")))
        val mmkv = PMMKV.instance.getMmkv()!!
        mmkv.encode("cache_select_virtual_scheme_id1001", 11)
        mmkv.encode("quick_global_status", 2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // GameMenuFragment builds the "virtualKeySettings" tab this way.
        val tab = OperationSettingFragment.newInstance(Bundle().apply { putInt("pageId", 3) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val name = tab.requireView().requireViewById<TextView>(R.id.current_scheme_name)
        assertEquals("Pad", name.text.toString())

        RxBus.get().register(this)
        tab.requireView().requireViewById<View>(R.id.ll_scheme_name).performClick()
        idle()
        clickRow(activity, "Keys")
        RxBus.get().unregister(this)
        assertEquals(12, mmkv.decodeInt("cache_select_virtual_scheme_id1001", -1))
        assertEquals("Keys", name.text.toString())
        // "Keys" is the keyboard-and-mouse scheme, so the game switches to keyboard keys.
        assertEquals(listOf(true), switched)

        tab.requireView().requireViewById<View>(R.id.ll_hide_global_button).performClick()
        idle()
        val hide = activity.getString(R.string.item_dialog_hide_button)
        clickRow(activity, hide)
        assertEquals(1, mmkv.decodeInt("quick_global_status", -1))
        assertEquals(hide, tab.requireView().requireViewById<TextView>(R.id.tv_hide_type).text.toString())
    }

    @Test
    fun guideOpensForAGameWithNoGuidesCached() {
        DataTestSupport.signIn()
        GameInfoManager.getInstance().saveGameInfo(GameInfo(id = "1001", hansName = "Demo", superResolutionDisplayUrl = ""))
        PMMKV.instance.getMmkv()!!.removeValueForKey("Operation_Guide1001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = OperationSettingFragment.newInstance(Bundle().apply { putInt("pageId", 3) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Past the dialogs' anti-shake window after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        tab.requireView().requireViewById<View>(R.id.tv_guide).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is OperationTipDialog && it.isAdded })
    }

    @Test
    fun loadedSchemeKeepsItsViewSensitivity() {
        // The game screen loads the selected scheme through copyScheme and steers the stick with its sensitivity.
        val pad = GameVirtualKeySchemes(id = 11, virtualSchemesName = "Pad", virtualSchemesType = "Gamepad", viewSensitivity = "0.5")
        assertEquals(0.5f, pad.copyScheme().checkAndGetValidViewSensitivity())
        val keys = GameVirtualKeySchemes(id = 12, virtualSchemesName = "Keys", virtualSchemesType = "KeyboardAndMouse", viewSensitivity = "2.5")
        assertEquals(2.5f, keys.copyScheme().checkAndGetValidViewSensitivity())
    }

    @Test
    fun recoveringTheDefaultSchemeRestoresItsViewSensitivity() {
        DataTestSupport.signIn()
        GameInfoManager.getInstance().saveGameInfo(GameInfo(id = "1001", hansName = "Demo", superResolutionDisplayUrl = ""))
        AppGlobal.instance.defaultKeySchemes = GameVirtualKeySchemesList(gameVirtualKeySchemes = listOf(
            GameVirtualKeySchemes(id = 12, virtualSchemesName = "Keys", virtualSchemesType = "KeyboardAndMouse", viewSensitivity = "1.5")))
        PMMKV.instance.getMmkv()!!.encode("cache_select_virtual_scheme_id1001", 12)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the game screen's key layer loads the selected scheme
        val icons = IconViewManager(activity, FrameLayout(activity), 1280, 720)
        icons.refreshScheme()
        // the user moves the view sensitivity to 2.5, then recovers the scheme's default
        icons.setSensitivity(25, false)
        icons.recoverScheme()
        assertEquals(1.5f, icons.getViewSensitivity())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the list row showing [text] in the dialog that is open, which closes it. */
    private fun clickRow(activity: FragmentActivity, text: String) {
        val dialog = activity.supportFragmentManager.fragments.last()
        var row: View = findText(dialog.requireView(), text) ?: throw AssertionError("no row '$text'")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
        assertEquals(false, dialog.isAdded)
    }

    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
