package com.cloud.viewmodel.platform

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cloud.mobilecloud.fragment.GameTimeReceiveFragment
import com.cloud.test.DataTestSupport
import com.cloud.test.FreeTimePage
import com.cloud.viewmodel.UserCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import java.time.Duration

/**
 * The in-game menu's free-time page starts a reward video: the ad config comes from the
 * server, the ad loads and plays to its end, and the reward the view model then asks for adds the
 * minutes to the user's play time on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RewardVideoAdTest {

    @Test
    fun watchedVideoEarnsPlayTime() {
        FreeTimePage.signInToPlay("1001")
        val profile = UserCenterViewModel()
        profile.getMemberStatus()
        val before = DataTestSupport.awaitValue(profile.memberStatusLiveData).remainLengthOfTime!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RewardVideoAdViewModel::class.java]
        viewModel.requestRewardVideoConfig()
        val quota = DataTestSupport.awaitValue(viewModel.rewardInfoLiveData)
        assertEquals(3, quota.totalCount)

        // the menu's "rewardDuration" tab, as the menu builds it
        val tab = GameTimeReceiveFragment.newInstance(bundleOf("IS_LAND" to false, "URL" to ""))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        FreeTimePage.watchVideo(tab)
        var reward = viewModel.rewardLiveData.value
        val end = System.currentTimeMillis() + 10_000
        while (reward == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            reward = viewModel.rewardLiveData.value
        }

        assertTrue(reward?.message, reward!!.isSucceed())
        val info = reward.data!!
        assertEquals(2, info.from)
        assertEquals(15, info.gameDuration)
        assertEquals(quota.viewedCount + 1, info.viewedCount)
        assertEquals(before + 15, info.remainLengthOfTime)
    }
}
