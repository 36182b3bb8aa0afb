package com.cloud.mobilecloud.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.test.DataTestSupport
import com.cloud.viewmodel.util.AppPrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CloudEnvironment

/**
 * Jobs 7 and 8: a deep link (its `extra`, encrypted as the app encrypts scheme content) opens the
 * launch gate with the game it names; the gate, privacy accepted and the network up, opens the game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class DeepLinkLaunchTest {

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    @Test
    fun deepLinkOpensTheGateAndTheGateOpensTheGame() {
        DataTestSupport.signIn()
        val app = RuntimeEnvironment.getApplication()
        AppPrivacyManager.recordPrivacy(app, "test", "101")

        val extra = CloudEnvironment.encryptContent("""{"gameId":"1001"}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("migamecenter://start_cloud_game?extra=$extra"))
        Robolectric.buildActivity(GameStartSchemeActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val gate = shadowOf(app).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, gate.component?.className)
        assertEquals("1001", gate.getParcelableExtra<SchemeGameBean>(AppNavigator.KEY_SCHEME_GAME)?.gameId)

        Robolectric.buildActivity(RouterActivity::class.java, gate).setup()
        DataTestSupport.await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(GameContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
