package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cloud.business.net.manager.AppGlobal
import com.cloud.core.bean.NodeResultItem
import com.cloud.mobilecloud.R
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountInconsistentDialog
import unnamed.AnnouncementDialogFragment
import unnamed.App
import unnamed.ZennoRioClient

/** The dialogs of the loading screen: node list, account mismatch, announcement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w914dp-h411dp-land-xxhdpi")
class LoadingDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): FragmentActivity {
        DataTestSupport.signIn()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun pickedNodeIsUsedForTheNextQueue() {
        val activity = screen()
        ZennoRioClient.init(RuntimeEnvironment.getApplication())
        val nodes = arrayListOf(
            NodeResultItem(nodeName = "A", nodeId = "n1", queueNumber = 1, needWaitSeconds = 5, nodeDisplayStatus = 1),
            NodeResultItem(nodeName = "B", nodeId = "n2", queueNumber = 2, needWaitSeconds = 9, nodeDisplayStatus = 1))
        var requeued = 0
        // NewGameLoadingDialogCenter.showNodeListDialog opens it this way.
        val dialog = NodeListDialogFragment.newInstance(nodes, 0, false)
        dialog.setDismissCallback { requeued++ }
        dialog.showWithDefaultTag(activity.supportFragmentManager)
        idle()
        val list = dialog.requireView().requireViewById<RecyclerView>(R.id.rv_list)
        list.getChildAt(1).performClick()
        dialog.requireView().requireViewById<View>(R.id.tv_right_button).performClick()
        idle()

        assertEquals("n2", AppGlobal.instance.nodeId)
        assertEquals(1, requeued)
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun aNodeWaitOfAnHourAndThreeMinutesShowsOnePointOneHours() {
        val activity = screen()
        // 3780 s is 1.05 h, which rounds half up to 1.1.
        val nodes = arrayListOf(NodeResultItem(nodeName = "A", nodeId = "n1", queueNumber = 90, needWaitSeconds = 3780, nodeDisplayStatus = 3))
        val dialog = NodeListDialogFragment.newInstance(nodes, 0, false)
        dialog.showWithDefaultTag(activity.supportFragmentManager)
        idle()
        val row = dialog.requireView().requireViewById<RecyclerView>(R.id.rv_list).getChildAt(0)
        assertEquals("预计等待1.1小时", row.requireViewById<TextView>(R.id.tv_wait_time).text.toString())
    }

    @Test
    fun accountMismatchShowsOneLayoutAndReportsTheChosenAccount() {
        val activity = screen()
        var lastAccount: Boolean? = null
        // GamePrepareFragment.showAccountInconsistentDialog opens it this way.
        val dialog = AccountInconsistentDialog.newInstance(SchemeGameBean(fUid = 7, nickName = "Current", gameId = "1001"))
        dialog.onConfirmCallback = { lastAccount = it }
        dialog.showDefault(activity.supportFragmentManager)
        idle()
        val root = dialog.requireView()
        // A phone in landscape shows the landscape layout only.
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.ic_land).visibility)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.ic_port).visibility)

        val land = root.requireViewById<View>(R.id.ic_land)
        land.requireViewById<View>(R.id.rl_right).performClick()
        land.requireViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(false, lastAccount)
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun nicknameWrapsBeforeTheNicknameViewIsLaidOut() {
        val activity = screen()
        val dialog = AccountInconsistentDialog.newInstance(SchemeGameBean(fUid = 7, nickName = "Current", gameId = "1001"))
        // Not laid out yet: no width, so every character is wider than the line.
        val nickname = TextView(activity)
        var wrapped: String? = null
        val wrapping = Thread { wrapped = dialog.wrapTextToWidth(nickname, "Player") }
        wrapping.isDaemon = true
        wrapping.start()
        wrapping.join(5000)
        assertEquals("P\nl\na\ny\ne\nr", wrapped)
    }

    @Test
    fun announcementOpens() {
        val activity = screen()
        // MobileGameLoadingFragment and the menu open it this way.
        AnnouncementDialogFragment.newInstance(Bundle()).showDialog(activity.supportFragmentManager)
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AnnouncementDialogFragment>().single()
        dialog.requireView().requireViewById<View>(R.id.iv_close).performClick()
        idle()
        assertTrue(!dialog.isAdded)
    }
}
