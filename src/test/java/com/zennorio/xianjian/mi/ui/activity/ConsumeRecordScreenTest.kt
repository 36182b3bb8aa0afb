package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.cloud.test.DataTestSupport
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welbenia.common.network.NetworkMonitor
import com.zennorio.xianjian.mi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.cloud.game.app.adapter.ConsumeRecordAdapter
import java.time.Duration

/**
 * Older version, consume records family: the diamond record list shows the user's diamond changes;
 * pulled to refresh, it shows them again in place of the rows it had.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumeRecordScreenTest {

    @Test
    fun diamondRecordsListTheUsersDiamondChanges() {
        // User 102 of the server's data: two diamond changes and one play-time change.
        DataTestSupport.signInAsMember()
        // On the main thread the network monitor answers from its last reading off it.
        Thread { NetworkMonitor.getInstance().getNetworkType() }.apply { start(); join() }

        val intent = Intent(RuntimeEnvironment.getApplication(), ConsumeRecordListActivity::class.java)
            .putExtra(ConsumeRecordListActivity.TYPE_EXTRA_KEY, ConsumeRecordListActivity.ConsumeType.DIAMOND.name)
        val activity = Robolectric.buildActivity(ConsumeRecordListActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ConsumeRecordAdapter
        DataTestSupport.await { adapter.data.isNotEmpty() }

        assertEquals(listOf(-30, 150), adapter.data.map { it.value })

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        assertTrue(refresh.autoRefresh())
        assertNotEquals(RefreshState.None, refresh.state)
        DataTestSupport.await {
            // The pull and its end are animated: the clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            refresh.state == RefreshState.None
        }
        assertEquals(listOf(-30, 150), adapter.data.map { it.value })
    }
}
