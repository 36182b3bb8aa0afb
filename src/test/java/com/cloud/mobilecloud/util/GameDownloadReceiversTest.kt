package com.cloud.mobilecloud.util

import android.content.Intent
import android.os.Looper
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.fragment.MenuCommonOperationFragment
import com.cloud.test.DataTestSupport
import com.hwangjr.rxbus.RxBus
import org.robolectric.annotation.Config
import unnamed.App
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.zennorio.xianjian.mi.bean.GameInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GameDownloadProgressEvent
import unnamed.PackageStatus

/**
 * The download broadcasts of the app store and Game Center, received as the loading and
 * menu screens register them, reach the in-game menu; Game Center's only for the game being played.
 * The menu stops listening when it closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w914dp-h411dp-land-xxhdpi")
class GameDownloadReceiversTest {

    private val progress = mutableListOf<GameDownloadProgressEvent>()
    private val statuses = mutableListOf<PackageStatus>()
    private val gcProgress = mutableListOf<GameDownloadProgressEvent>()
    private val market = DirectMailProgressReceiver()
    private val marketStatus = DirectMailStatusReceiver()
    private val gameCenter = GCDownloadReceiver()

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_download_progress")])
    fun onProgress(event: GameDownloadProgressEvent) { progress += event }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_download_status")])
    fun onStatus(event: PackageStatus) { statuses += event }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("gc_game_download_progress")])
    fun onGameCenter(event: GameDownloadProgressEvent) { gcProgress += event }

    @After
    fun forgetGame() {
        GameInfoManager.getInstance().saveGameInfo(GameInfo(superResolutionDisplayUrl = ""))
    }

    @Test
    fun downloadBroadcastsReachTheMenu() {
        RxBus.get().register(this)
        market.register()
        marketStatus.register()
        gameCenter.register()
        GameInfoManager.getInstance().saveGameInfo(GameInfo(packageName = "com.example.game", superResolutionDisplayUrl = ""))
        val app = RuntimeEnvironment.getApplication()

        app.sendBroadcast(Intent("com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS")
            .putExtra("downloadProgress", 40).putExtra("packageName", "com.example.game"))
        app.sendBroadcast(Intent("com.xiaomi.market.DIRECT_MAIL_STATUS")
            .putExtra("statusCode", 3008).putExtra("packageName", "com.example.game"))
        for (pkg in listOf("com.other.game", "com.example.game")) {
            app.sendBroadcast(Intent("com.xiaomi.gamecenter.download.status.for_cloud")
                .putExtra("packageName", pkg).putExtra("status", "Downloading").putExtra("progress", 55.0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        RxBus.get().unregister(this)
        market.unregister()
        marketStatus.unregister()
        gameCenter.unregister()

        assertEquals(listOf(GameDownloadProgressEvent(40, "com.example.game", "Downloading")), progress)
        assertEquals(listOf(3008), statuses.map { it.status })
        assertEquals(listOf(GameDownloadProgressEvent(55, "com.example.game", "Downloading")), gcProgress)
    }

    @Test
    fun closingTheMenuLeavesNoDownloadReceiverBehind() {
        val menu = DataTestSupport.openGameMenu()
        val activity = menu.requireActivity()
        val app = RuntimeEnvironment.getApplication()
        val actions = listOf("com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS", "com.xiaomi.market.DIRECT_MAIL_STATUS",
            "com.xiaomi.gamecenter.download.status.for_cloud")
        assertTrue(menu.childFragmentManager.fragments.any { it is MenuCommonOperationFragment })
        assertTrue(actions.all { shadowOf(app).hasReceiverForIntent(Intent(it)) })

        activity.supportFragmentManager.beginTransaction().remove(menu).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), actions.filter { shadowOf(app).hasReceiverForIntent(Intent(it)) })
    }
}
