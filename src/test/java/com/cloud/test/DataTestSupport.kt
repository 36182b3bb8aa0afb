package com.cloud.test

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.fragment.GameMenuFragment
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.zennorio.xianjian.mi.bean.CombComponentBean
import com.zennorio.xianjian.mi.bean.CombComponentListBean
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.MenuTabListBean
import com.zennorio.xianjian.mi.bean.TransOperationList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import unnamed.MmkvInitializer
import unnamed.RouterHelper
import java.time.Duration

/**
 * Test helper for the data-side tests (run on the app's App): starts the stand-in server, opens the
 * utility library and the key-value store as start-up does, and signs in as a user of the server's
 * data file; waits for values the view models post to the main thread.
 */
object DataTestSupport {
    /**
     * ARouter keeps the first Application it was started with for the whole JVM, while every test
     * gets a new one: start it again on this test's Application, so a launch lands where the test
     * looks (ARouter only lets itself be reset in debug mode).
     */
    fun restartRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        RouterHelper.initRouter(RuntimeEnvironment.getApplication())
    }

    /** User 101 of stubs/server/data.json (not real-name verified, one play record). */
    const val USER_ID = "MTAx"
    const val TOKEN = "token-101"
    const val MID = "mid-101"

    fun signIn(): MilinkAccount {
        StandInServer.start()
        Utils.init(RuntimeEnvironment.getApplication())
        MmkvInitializer.init(RuntimeEnvironment.getApplication())
        val account = MilinkAccount()
        account.uuid = 101
        account.base64Uuid = USER_ID
        account.serviceToken = TOKEN
        account.mid = MID
        MilinkAccount.instance = account
        return account
    }

    /** Signs in as user 102 of stubs/server/data.json: a member until 2100-01-01. */
    fun signInAsMember(): MilinkAccount = signIn().apply {
        uuid = 102
        base64Uuid = "MTAy"
        serviceToken = "token-102"
        mid = "mid-102"
    }

    /**
     * Signs in as user 101 and opens the in-game menu of game 1001 in a new activity: a "Common" tab
     * with the restart button, then [moreTabs].
     */
    fun openGameMenu(vararg moreTabs: MenuTabBean): GameMenuFragment {
        signIn()
        GameInfoManager.getInstance().saveGameInfo(GameInfo(id = "1001", hansName = "Demo", superResolutionDisplayUrl = ""))
        // The loading screen caches the built menu list this way (GameMenuViewModel.fetchGameMenuList).
        val restart = MenuComponentBean(6, CombComponentListBean(1, listOf(CombComponentBean(20))))
        val common = MenuTabBean(id = 3, tabType = "commonActions", tabName = "Common",
            transOperationList = TransOperationList(listOf(restart)))
        PMMKV.instance.getMmkv()?.encode("key_menu_list_cache_1001", GsonUtils.toJson(MenuTabListBean(listOf(common, *moreTabs))))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The running screen puts the menu in its drawer and opens it from the float ball this way.
        val menu = GameMenuFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, menu, "tag_fragment_drawer").commitNow()
        menu.openMenuFromBubble("", "")
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    /** Runs the main looper until [liveData] holds a value. */
    fun <T> awaitValue(liveData: LiveData<T>): T {
        var value: T? = null
        await { liveData.value?.also { value = it } != null }
        return value!!
    }

    /**
     * Host set-up for the game screens. Robolectric draws a frame as soon as one is asked for and
     * moves the clock on by it, so a looping animation (the loading page's progress) never lets the
     * main looper idle; and it lays windows out on a frame but never draws them, so what moves in
     * draw (a drawer sliding open) never moves. From here on frames come as the clock moves, one
     * each 16 ms, and [frames] draws a window on each, as a display does.
     */
    fun displayFrames() {
        ShadowChoreographer.setPaused(true)
    }

    /** Runs [ms] of the clock in frames (see [displayFrames]), drawing [window]'s window on each. */
    fun frames(window: Activity?, ms: Long) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        for (t in 0 until ms step 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window?.window?.decorView?.draw(canvas)
        }
    }

    /** Runs frames of [window] ([step] ms of the clock a turn) until [condition] holds (at most 60 s). */
    fun awaitFrames(window: Activity?, step: Long = 16, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            frames(window, step)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }

    /** Runs the main looper until [condition] holds (at most 10 s). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }
}
