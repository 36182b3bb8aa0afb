package com.cloud.mobilecloud.fragment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.MainActivity
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MainProviderAdapter
import java.time.Duration

/**
 * Job 3: the home tab loads its feed from the stand-in server, the signed-in user's recent games
 * first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class HomeFeedScreenTest {

    @Test
    fun homeTabShowsTheRecentGamesRowFirst() {
        DataTestSupport.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tag_home") as MainFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as MainProviderAdapter

        await { adapter.data.isNotEmpty() }

        // Row 0 is the recently played block (moduleType 3), from user 101's play record.
        assertTrue(adapter.data.first().moduleType == 3)
        assertTrue(adapter.data.first().gameRecordBean?.gameHistory?.isNotEmpty() == true)
    }

    /** Runs the main looper, advancing its clock, until [condition] holds (at most 10 s). */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }
}
