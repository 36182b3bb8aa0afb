package com.cloud.padcloud.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.SplashActivity
import com.cloud.mobilecloud.widget.MainBottomBar
import com.cloud.padcloud.fragment.MainFragment
import com.cloud.padcloud.fragment.MineFragment
import com.cloud.test.DataTestSupport
import com.cloud.test.TabletDevice
import com.welbenia.common.manager.AccountManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MainAdapter
import unnamed.PrivacyDialogFragment
import java.time.Duration

/**
 * Jobs 2, 3 and 19 on a tablet: after privacy consent the launcher opens the tablet home, whose
 * home tab shows the feed and whose profile tab shows the signed-in user and leads to the
 * settings and personal pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class PadStartTest {

    @get:Rule
    val tablet = TabletDevice()

    @Test
    fun splashOpensTheTabletHome() {
        SPUtils.getInstance("app_privacy").clear(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().single()
        dialog.requireView().requireViewById<View>(R.id.bt_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentByTag("tag_home")
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine")
        assertTrue(home is MainFragment && home.isAdded && !home.isHidden)
        assertTrue(mine is MineFragment && mine.isAdded && mine.isHidden)
        // The widest screens get the side bar instead of the bottom bar.
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.main_left_bar).visibility)
        assertEquals(View.GONE, main.requireViewById<View>(R.id.main_bottom_bar).visibility)
    }

    @Test
    fun homeShowsTheFeedAndProfileTheUser() {
        val account = DataTestSupport.signIn()
        AccountManger.getInstance().recordLoginType(2)
        AccountManger.getInstance().saveAccount(account)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tag_home") as MainFragment
        val adapter = home.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter as MainAdapter
        DataTestSupport.await { adapter.data.isNotEmpty() }
        // The signed-in user's recent games come first.
        assertEquals(3, adapter.data.first().moduleType)

        // A tap on the side bar's second item shows the profile tab.
        val bar = main.requireViewById<MainBottomBar>(R.id.main_left_bar)
        bar.onItemClicked(bar.itemList[1], 1)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment
        assertTrue(!mine.isHidden && home.isHidden)
        val name = mine.requireView().requireViewById<TextView>(R.id.user_name)
        DataTestSupport.await { name.text.toString() == "Ada" }
        // The member card of a non-member: an hour of play time left.
        val freeTime = mine.requireView().requireViewById<View>(R.id.ic_inactive).requireViewById<TextView>(R.id.tv_free_time)
        DataTestSupport.await { freeTime.text.isNotEmpty() }
        assertEquals("1小时", freeTime.text.toString())

        mine.requireView().requireViewById<View>(R.id.ic_setting).performClick()
        assertEquals(PreferenceSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        name.performClick()
        assertEquals(PreferencePersonalActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
