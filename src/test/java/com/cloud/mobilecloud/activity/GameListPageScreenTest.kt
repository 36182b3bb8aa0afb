package com.cloud.mobilecloud.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.router.mobile.AppNavigator
import com.cloud.test.DataTestSupport
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MobileGameListAdapter

/**
 * The game list page opened for a module (the extras AppNavigator.navigateGameList puts for
 * "More" on the home module "Play now") shows the module's name and its games from the stand-in
 * server, up to 15 a page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class GameListPageScreenTest {

    @Test
    fun moduleListShowsItsFirstPage() {
        DataTestSupport.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), GameListPageActivity::class.java)
            .putExtra(AppNavigator.PARAM_MODULE_ID, 31)
            .putExtra(AppNavigator.PARAM_MODULE_NAME, "Play now")
            .putExtra(AppNavigator.PARAM_FIX_MODULE, 1)
        val activity = Robolectric.buildActivity(GameListPageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as MobileGameListAdapter

        DataTestSupport.await { adapter.data.isNotEmpty() }

        assertEquals("Play now", activity.findViewById<TextView>(R.id.title_name)!!.text.toString())
        // All five games of the module fit on the first page.
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), adapter.data.map { it.gameId })
        val first = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        assertEquals("Star Harbor", first.getView<TextView>(R.id.tv_game).text.toString())
    }

    @Test
    fun aRefreshedListKeepsItsOwnModuleWhenAnotherListIsOpen() {
        DataTestSupport.signIn()
        fun open(moduleId: Int, name: String, fixModule: Int): GameListPageActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), GameListPageActivity::class.java)
                .putExtra(AppNavigator.PARAM_MODULE_ID, moduleId)
                .putExtra(AppNavigator.PARAM_MODULE_NAME, name)
                .putExtra(AppNavigator.PARAM_FIX_MODULE, fixModule)
            return Robolectric.buildActivity(GameListPageActivity::class.java, intent).setup().get()
        }
        fun recyclerOf(activity: GameListPageActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun gamesOf(activity: GameListPageActivity) = (recyclerOf(activity).adapter as MobileGameListAdapter).data
        val playNow = open(31, "Play now", 1)
        DataTestSupport.await { gamesOf(playNow).isNotEmpty() }
        // The recent games list (fixed module 3, no module id) opened on top: the user's one record.
        val recent = open(-1, "最近在玩", 3)
        DataTestSupport.await { gamesOf(recent).isNotEmpty() }
        assertEquals(listOf("1002"), gamesOf(recent).map { it.gameId })

        val refresh = playNow.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        assertTrue(refresh.autoRefresh())
        DataTestSupport.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            refresh.state == RefreshState.None
        }
        assertEquals(View.VISIBLE, recyclerOf(playNow).visibility)
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), gamesOf(playNow).map { it.gameId })
    }
}
