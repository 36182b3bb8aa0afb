package com.cloud.mobilecloud.dialog

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.fragment.GameLoadingFragmentShowRewardDialog
import com.cloud.mobilecloud.fragment.GameTimeReceiveFragment
import com.cloud.test.DataTestSupport
import com.cloud.test.FreeTimePage
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.TimeShowFragment
import java.time.Duration

/**
 * Out of time, "Get free time" in the no-time dialog opens the free-time page; the video
 * its button plays earns the minutes, which the reward dialog shows while it counts down to the
 * restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h914dp-xxhdpi")
class RewardVideoDialogTest {

    @Test
    fun videoFromTheFreeTimePageShowsItsMinutesInTheRewardDialog() {
        FreeTimePage.signInToPlay("1001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A device's uptime is past the dialogs' 100 ms anti-shake window; Robolectric's clock starts at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // as the prepare page does: the ad positions and the user's quota
        val ads = ViewModelProvider(activity)[RewardVideoAdViewModel::class.java]
        ads.requestRewardVideoConfig()
        DataTestSupport.awaitValue(ads.rewardInfoLiveData)

        // as the loading page does when the user has no time left
        val noTime = NoPlayTimeDialog.newInstance(bundleOf("fromPage" to "加载页"))
        noTime.showWithDefaultTag(activity.supportFragmentManager)
        noTime.setRewardCallback(GameLoadingFragmentShowRewardDialog(activity.supportFragmentManager)::invoke)
        shadowOf(Looper.getMainLooper()).idle()
        noTime.requireView().requireViewById<TextView>(R.id.tv_down_load).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TimeShowFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<GameTimeReceiveFragment>().single()
        FreeTimePage.watchVideo(page)
        DataTestSupport.await { activity.supportFragmentManager.fragments.any { it is NoTimeRewardVideoDialog } }

        val root = activity.supportFragmentManager.fragments.filterIsInstance<NoTimeRewardVideoDialog>().single().requireView()
        assertTrue(noTime.isRemoving || !noTime.isAdded)
        assertEquals("15", root.requireViewById<TextView>(R.id.tv_time_length).text.toString())
        val countDown = root.requireViewById<TextView>(R.id.tv_count_down)
        assertTrue(countDown.text.toString(), countDown.text.contains("3s"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(countDown.text.toString(), countDown.text.contains("2s"))
    }
}
