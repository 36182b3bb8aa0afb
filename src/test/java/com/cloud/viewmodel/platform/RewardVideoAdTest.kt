package com.cloud.viewmodel.platform

import android.app.Activity
import android.os.Looper
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.test.DataTestSupport
import com.cloud.test.StandInServerUser
import com.cloud.viewmodel.UserCenterViewModel
import com.miui.zeus.mimo.sdk.MimoSdk
import com.miui.zeus.mimo.sdk.RewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.AppConfig
import unnamed.MimoInitCallback
import java.time.Duration

/**
 * Job 16: the in-game menu's reward video: the ad config comes from the server, the ad loads and
 * plays to its end, and the reward the view model then asks for adds the minutes to the user's
 * play time on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RewardVideoAdTest {

    @Test
    fun watchedVideoEarnsPlayTime() {
        StandInServerUser.signIn()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        MimoSdk.init(app, MimoInitCallback())
        GameInfoManager.instance.setGameId("1001")
        val profile = UserCenterViewModel()
        profile.getMemberStatus()
        val before = DataTestSupport.awaitValue(profile.memberStatusLiveData).remainLengthOfTime!!

        val viewModel = RewardVideoAdViewModel()
        viewModel.requestRewardVideoConfig()
        val quota = DataTestSupport.awaitValue(viewModel.rewardInfoLiveData)
        assertEquals(3, quota.totalCount)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.showRewardAd(2, activity)
        // The ad loads and starts; its temporary key arrives while the video plays.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAd.VIDEO_DURATION_MS))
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
