package com.cloud.mobilecloud.dialog

import android.content.pm.PermissionInfo
import android.content.res.Resources
import android.os.Looper
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.cloud.mobile.R
import com.cloud.mobilecloud.activity.GameDetailActivity
import com.cloud.mobilecloud.activity.MainActivity
import com.cloud.mobilecloud.activity.PermissionListActivity
import com.cloud.mobilecloud.fragment.MainFragment
import com.cloud.test.DataTestSupport
import com.welbenia.common.manager.AccountManger
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MainProviderAdapter
import unnamed.PermissionPreferenceFragment

/**
 * A tapped home game opens the start tip with the game's info from the stand-in server;
 * its permission link lists the game's permissions and its introduction link shows the detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class PreLaunchScreenTest {

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    @Test
    fun startTipLeadsToPermissionsAndDetail() {
        DataTestSupport.signIn()
        AccountManger.getInstance().recordLoginType(2)
        // Past the dialogs' anti-shake window after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tag_home") as MainFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as MainProviderAdapter
        DataTestSupport.await { adapter.data.isNotEmpty() }

        val row = adapter.data.indexOfFirst { it.moduleType == 7 && it.feedResBean?.gameId == "1001" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = home.childFragmentManager.fragments.filterIsInstance<GameStartTipDialog>().single()
        val tipView = tip.requireView()
        DataTestSupport.await { tipView.text(R.id.gameinfo_developer) == "Example Games" }
        assertEquals("Star Harbor", tipView.text(R.id.dialog_title))
        assertEquals("2.3.1", tipView.text(R.id.gameinfo_version))
        assertEquals("REG-1001-A", tipView.text(R.id.gameinfo_record_number))

        val app = RuntimeEnvironment.getApplication()
        // The device's platform permissions (Robolectric's package manager lists none).
        platformPermission("android.permission.INTERNET", "createNetworkSockets")
        platformPermission("android.permission.VIBRATE", "vibrate")
        tipView.findViewById<TextView>(R.id.gameinfo_permission)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val permissions = Robolectric.buildActivity(PermissionListActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val listed = permissions.supportFragmentManager.fragments.filterIsInstance<PermissionPreferenceFragment>().single()
        assertEquals(
            app.getString(Resources.getSystem().getIdentifier("permlab_vibrate", "string", "android")),
            listed.findPreference<Preference>("android.permission.VIBRATE")!!.title
        )
        assertNotNull(listed.findPreference<Preference>("android.permission.INTERNET"))

        tipView.findViewById<TextView>(R.id.gameinfo_desc)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val detailView = detail.findViewById<android.view.View>(R.id.fl_root)!!
        assertEquals("Star Harbor", detailView.text(R.id.game_name))
        assertEquals("2.3.1", detailView.text(R.id.gameinfo_version_content))
        assertEquals("A trading and building game set on a space harbour.", detailView.text(R.id.game_desc))
        assertEquals("New docks and routes.", detailView.text(R.id.game_update_desc))
    }

    private fun platformPermission(name: String, label: String) {
        val res = Resources.getSystem()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addPermissionInfo(PermissionInfo().also {
            it.name = name
            it.packageName = "android"
            it.labelRes = res.getIdentifier("permlab_$label", "string", "android")
            it.descriptionRes = res.getIdentifier("permdesc_$label", "string", "android")
        })
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
}
