package com.cloud.mobilecloud.util

import android.os.Looper
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.activity.GameTransferActivity
import com.cloud.router.mobile.AppNavigator
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How a game opens. Without a Game Center that can start cloud games, a tapped game opens in
 * the app through the launch gate, whatever the open-type setting says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class OpenGameTest {

    @Before
    fun routerOnThisApplication() {
        DataTestSupport.restartRouter()
    }

    @Test
    fun withoutGameCenterTheGameOpensInTheApp() {
        DataTestSupport.signIn()
        AppGlobal.getInstance().setOpenGameInner(false)

        openGame("1001", "homePage", false)
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameTransferActivity::class.java.name, next.component?.className)
        assertEquals("1001", next.getStringExtra(AppNavigator.KEY_GAME_ID))
        assertEquals("", pendingGameId)
    }
}
