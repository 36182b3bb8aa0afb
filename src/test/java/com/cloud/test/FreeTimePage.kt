package com.cloud.test

import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.fragment.GameTimeReceiveFragment
import com.cloud.viewmodel.DomainSwitchViewModel
import com.miui.zeus.mimo.sdk.MimoSdk
import com.miui.zeus.mimo.sdk.RewardVideoAd
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.MimoInitCallback

/**
 * Test helper for the free-time page of the stand-in server (RewardAdHandlers): signs a user in and
 * moves the app's page there through the server's domain list, as the home screen does at start, and
 * watches a video from it. The WebView here runs no script: the helper reads the page the WebView loaded and makes
 * the call its button makes on the app's JavaScript interface.
 */
object FreeTimePage {
    /** Signs StandInServerUser in to play [gameId], with the ad SDK started and the page on the stand-in server. */
    fun signInToPlay(gameId: String) {
        StandInServerUser.signIn()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        MimoSdk.init(app, MimoInitCallback())
        GameInfoManager.instance.setGameId(gameId)
        val server = StandInServer.start()
        DomainSwitchViewModel().requestDomainSwitchList()
        DataTestSupport.await { CloudEnvironment.timeReceivePrefix.startsWith(server) }
    }

    /** Presses the page's button and lets the video play to its end (its key arrives meanwhile). */
    fun watchVideo(page: GameTimeReceiveFragment) {
        val webView = (page.requireView() as ViewGroup).getChildAt(0) as WebView
        val html = URL(shadowOf(webView).lastLoadedUrl).readText()
        val (bridgeName, call) = Regex("""onclick="window\.(\w+)\.(\w+)\(\)"""").find(html)!!.destructured
        val bridge = shadowOf(webView).getJavascriptInterface(bridgeName)
        val method = bridge.javaClass.getMethod(call)
        assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
        method.invoke(bridge)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAd.VIDEO_DURATION_MS))
    }
}
