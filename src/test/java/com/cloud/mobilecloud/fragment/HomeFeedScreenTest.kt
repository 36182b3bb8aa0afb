package com.cloud.mobilecloud.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.MainActivity
import com.cloud.mobilecloud.adapter.provider.RecentlyPlayProvider
import com.cloud.mobilecloud.util.palette.GlidePalette
import com.cloud.test.DataTestSupport
import com.welbenia.common.manager.AccountManger
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.MainProviderAdapter

/**
 * The home tab loads its feed from the stand-in server: the signed-in user's recent games
 * first, then the home page's modules, each row bound by its provider, until the page the server
 * marks as the last. The Me tab shows the play time left and the recent game's play time,
 * and a member's card the days left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class HomeFeedScreenTest {

    @Test
    fun homeTabShowsRecentGamesThenTheModules() {
        DataTestSupport.signIn()
        // A sign-in records its type; MainActivity drops the session of a guest (type 1).
        AccountManger.getInstance().recordLoginType(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tag_home") as MainFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as MainProviderAdapter

        DataTestSupport.await { adapter.data.isNotEmpty() }
        DataTestSupport.await { !adapter.loadMoreModule.isEnableLoadMore }

        // Recent games (3); "Play now" (4) with the four of its five games that fill whole rows
        // (7); "New" (4) with its two games (6); load-more's page 2 is the last, so the feed ends
        // with a spacer (2) instead of a "Loading..." footer.
        assertEquals(listOf(3, 4, 7, 7, 7, 7, 4, 6, 6, 2), adapter.data.map { it.moduleType })
        val recent = list.findViewHolderForAdapterPosition(0) as RecentlyPlayProvider.RecentlyPlayViewHolder
        assertEquals(listOf("1002"), recent.adapter.data.map { it.gameId })
        val title = list.findViewHolderForAdapterPosition(1) as BaseViewHolder
        assertEquals("Play now", title.getView<TextView>(R.id.tv_title).text.toString())

        main.switchTab("tag_mine")
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment
        val freeTime = mine.requireView().requireViewById<TextView>(R.id.tv_free_time)
        DataTestSupport.await { freeTime.text.isNotEmpty() }
        // An hour of play time left; 15 minutes played of game 1002.
        assertEquals("1小时", freeTime.text.toString())
        val records = mine.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        DataTestSupport.await { records.findViewHolderForAdapterPosition(1) != null }
        val played = records.findViewHolderForAdapterPosition(1) as BaseViewHolder
        assertEquals("Played 15分钟", played.getView<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun meTabOfAMemberShowsTheDaysLeft() {
        // User 102 of the server's data: a member until 2100-01-01.
        DataTestSupport.signInAsMember()
        AccountManger.getInstance().recordLoginType(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTab("tag_mine")
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment
        val tip = mine.requireView().requireViewById<TextView>(R.id.vip_tip)
        DataTestSupport.await { tip.text.endsWith("days left") }

        // A started day counts.
        val days = Duration.ofMillis(4102444800000L - System.currentTimeMillis()).toDays() + 1
        assertEquals("$days days left", tip.text.toString())
    }

    @Test
    fun aCardImageUnder20PixelsTallStillColoursItsCard() {
        // The feed cards take their background from the bottom of their image.
        val app = RuntimeEnvironment.getApplication()
        val card = View(app)
        val image = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        GlidePalette.create("short-card-image").intoBackground(card, 0).start(BitmapDrawable(app.resources, image))
        DataTestSupport.await { card.background is ColorDrawable }
    }
}
