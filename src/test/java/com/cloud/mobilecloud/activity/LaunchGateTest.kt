package com.cloud.mobilecloud.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.test.DataTestSupport
import com.cloud.viewmodel.util.AppPrivacyManager
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launch gate refuses without a network: it shows the network-error dialog and opens no game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class LaunchGateTest {

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    @Test
    fun withoutNetworkTheGateShowsTheErrorAndOpensNoGame() {
        DataTestSupport.signIn()
        val app = RuntimeEnvironment.getApplication()
        AppPrivacyManager.recordPrivacy(app, "test", "101")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val gate = Intent(app, RouterActivity::class.java)
            .putExtra(AppNavigator.KEY_SCHEME_GAME, SchemeGameBean(gameId = "1001"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, gate).setup().get()

        DataTestSupport.await { router.supportFragmentManager.fragments.any { it is MobileCommonDialogFragment } }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
