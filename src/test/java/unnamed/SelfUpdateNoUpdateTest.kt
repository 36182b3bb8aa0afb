package unnamed

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * No-update path: when the upgrade check found no newer release, the bundle carries no
 * UpdateResult; the phone's upgrade provider then shows no dialog and lets the game loading go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfUpdateNoUpdateTest {

    class GameLoadingListener {
        var received = 0

        @Subscribe(thread = EventThread.TRAMPOLINE, tags = [Tag("GAME_LOADING")])
        fun onGameLoading(event: GameLoadingEvent) {
            received++
        }
    }

    @Test
    fun noReleaseShowsNoDialogAndGameLoadingGoesOn() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val listener = GameLoadingListener()
        RxBus.get().register(listener)
        try {
            val provider = MobileUpgradeProvider()
            val noUpdate = Bundle()

            assertFalse(provider.isShown(noUpdate))
            provider.onRestore(activity.supportFragmentManager, noUpdate)
            activity.supportFragmentManager.executePendingTransactions()

            assertNull(activity.supportFragmentManager.findFragmentByTag("UpgradeDialog"))
            assertEquals(1, listener.received)
        } finally {
            RxBus.get().unregister(listener)
        }
    }
}
