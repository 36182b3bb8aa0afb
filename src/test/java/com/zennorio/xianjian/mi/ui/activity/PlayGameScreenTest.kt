package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.os.Looper
import com.cloud.business.net.manager.GameInfoManager
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Older version, play family: the play screen hands the start message to the streaming SDK. */
@RunWith(RobolectricTestRunner::class)
class PlayGameScreenTest {

    @After
    fun forgetTheGame() {
        GameInfoManager.getInstance().clear()
    }

    @Test
    fun playScreenStartsTheGameThroughTheSdkAndShowsItsAnswer() {
        val activity = openPlayScreen()

        assertEquals("Game 1001", activity.mBinding.includeLoading.tvGameName.text.toString())
        // The SDK front took the start message; no launch screen has set the SDK up in this test,
        // so the SDK answers "missing parameter: application" (6100), and the screen shows it.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GameCommonDialogFragment>().single()
        assertEquals(activity.getString(R.string.dialog_content_resource_error, "6100"), dialog.content)
    }

    @Test
    fun statisticsCallbackWithoutDataLeavesThePlayScreenRunning() {
        val activity = openPlayScreen()

        // The SDK reports its statistics with no data.
        activity.listener.showGameStatisticsData(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, activity.isFinishing)
    }

    /** Opens the play screen of game 1001 with an SDK start message, as the launch screen does. */
    private fun openPlayScreen(): PlayGameActivity {
        GameInfoManager.getInstance().saveGameInfo(GameInfo(hansName = "Game 1001", id = "1001", superResolutionDisplayUrl = ""))
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayGameActivity::class.java)
            .putExtra(PlayGameActivity.SDK_PARAMS_KEY, "start-message")
            .putExtra(PlayGameActivity.SDK_SESSION_ID_KEY, "session-1")
            .putExtra(PlayGameActivity.SDK_VENDOR_CODE_KEY, "vendor-1")
        val activity = Robolectric.buildActivity(PlayGameActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
