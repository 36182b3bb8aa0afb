package com.cloud.mobilecloud.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.fragment.GameLoadingFragmentShowRewardDialog
import com.zennorio.xianjian.mi.bean.RewardInfo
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

/** Job 16: when the game is cut off for lack of time, the reward dialog shows the minutes won and counts down to the restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h914dp-xxhdpi")
class RewardVideoDialogTest {

    @Test
    fun rewardDialogShowsMinutesAndCountsDown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A device's uptime is past the dialog's 100 ms anti-shake window; Robolectric's clock starts at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        GameLoadingFragmentShowRewardDialog(activity.supportFragmentManager)
            .invoke(RewardInfo(viewedCount = 1, totalCount = 3, gameDuration = 15))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NoTimeRewardVideoDialog>().single()
        val root = dialog.requireView()
        assertEquals("15", root.requireViewById<TextView>(R.id.tv_time_length).text.toString())
        val countDown = root.requireViewById<TextView>(R.id.tv_count_down)
        assertTrue(countDown.text.toString(), countDown.text.contains("3s"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(countDown.text.toString(), countDown.text.contains("2s"))
    }
}
