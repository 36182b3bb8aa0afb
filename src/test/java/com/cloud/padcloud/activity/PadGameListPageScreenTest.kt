package com.cloud.padcloud.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.GameTransferActivity
import com.cloud.padcloud.dialog.GameStartTipDialog
import com.cloud.router.mobile.AppNavigator
import com.cloud.test.DataTestSupport
import com.cloud.test.TabletDevice
import com.welbenia.common.manager.AccountManger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GameListAdapter
import java.time.Duration

/**
 * Jobs 4 and 5 on a tablet: the pad game list route shows a module's first page from the stand-in
 * server; a tapped game opens the pad start tip with the game's compliance details, and its start
 * button opens the game in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class PadGameListPageScreenTest {

    @get:Rule
    val tablet = TabletDevice()

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    @Test
    fun listShowsTheModuleAndATapOpensTheStartTip() {
        val account = DataTestSupport.signIn()
        AccountManger.getInstance().saveAccount(account)
        val app = RuntimeEnvironment.getApplication()
        AppNavigator.getInstance().navigatePadGameList(31, "Play now", 1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GameListPageActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(GameListPageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as GameListAdapter
        DataTestSupport.await { adapter.data.isNotEmpty() }
        assertEquals("Play now", activity.requireViewById<TextView>(R.id.title_name).text.toString())
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), adapter.data.map { it.gameId })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val first = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        assertEquals("Star Harbor", first.getView<TextView>(R.id.tv_game).text.toString())
        first.getView<View>(R.id.fl_root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("fragment_game_list_page")!!
        val tip = page.childFragmentManager.fragments.filterIsInstance<GameStartTipDialog>().single()
        val view = tip.requireView()
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
        DataTestSupport.await { text(R.id.gameinfo_developer) == "Example Games" }
        assertEquals("Star Harbor", text(R.id.dialog_title))
        assertEquals("2.3.1", text(R.id.gameinfo_version))
        assertEquals("12岁以上", text(R.id.gameinfo_age_tip))
        assertEquals("REG-1001-A", text(R.id.gameinfo_record_number))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.requireViewById<View>(R.id.start_game).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val game = shadowOf(app).nextStartedActivity
        assertEquals(GameTransferActivity::class.java.name, game.component?.className)
        assertEquals("1001", game.getStringExtra(AppNavigator.KEY_GAME_ID))
    }
}
