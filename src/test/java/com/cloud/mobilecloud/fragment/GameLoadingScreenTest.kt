package com.cloud.mobilecloud.fragment

import android.content.Intent
import android.content.pm.FeatureInfo
import android.os.Looper
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import com.cloud.mobilecloud.activity.RouterActivity
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.test.DataTestSupport
import com.cloud.test.StandInServerUser
import com.cloud.viewmodel.util.AppPrivacyManager
import com.welbenia.common.manager.AccountManger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppStartup

/**
 * Job 12: the game container the launch gate opens shows the loading page, which shows the place
 * in the queue the stand-in server gives and a non-member's play time left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class GameLoadingScreenTest {
    private var container: GameContainerActivity? = null

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    /** Leaving the game stops the queue's polling and the SDK's work before the next test. */
    @After
    fun leaveTheGame() {
        container?.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadingPageShowsTheQueuePlace() {
        // User 103 of the server's data: real-name verified, not a member, half an hour of play
        // time (which the play-time tests spend and earn by minutes).
        val account = StandInServerUser.signIn()
        AccountManger.getInstance().saveAccount(account)
        val app = RuntimeEnvironment.getApplication()
        // The queue request describes the device, its features included.
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = "android.hardware.touchscreen" })
        AppPrivacyManager.recordPrivacy(app, "test", "101")
        AppStartup.startAsync(app)

        val gate = Intent(app, RouterActivity::class.java)
            .putExtra(AppNavigator.KEY_SCHEME_GAME, SchemeGameBean(gameId = "1001"))
        Robolectric.buildActivity(RouterActivity::class.java, gate).setup()
        DataTestSupport.await { shadowOf(app).peekNextStartedActivity() != null }
        val container = Robolectric.buildActivity(GameContainerActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get().also { this.container = it }

        // The places the loading page shows: the first is the place the server gives.
        val places = mutableListOf<String>()
        val page = container.supportFragmentManager.findFragmentByTag("tag_game_loading")!!.requireView()
        page.requireViewById<TextView>(R.id.tv_cur_position).doAfterTextChanged { places += it.toString() }
        DataTestSupport.await { places.isNotEmpty() }
        assertEquals("2", places.first())
        // The play time left, in hours and minutes (the server counts minutes, not milliseconds).
        val remain = page.requireViewById<TextView>(R.id.tv_remain_time)
        DataTestSupport.await { remain.text.isNotEmpty() }
        assertTrue(remain.text.toString(), Regex("Free time left: (\\d+小时(\\d+分)?|\\d+分)").matches(remain.text))
    }
}
