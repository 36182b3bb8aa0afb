package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.test.DataTestSupport
import com.zennorio.xianjian.mi.R
import lib.cloud.game.client.viewmodel.GameLoadingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Older version, launch family: the loading screen opens on its check step and checks the user's
 * play time for the game on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class GameLaunchScreenTest {

    @Test
    fun loadingScreenChecksTheUserOnTheServer() {
        // User 101 of the server's data: not a member, an hour of play time left.
        DataTestSupport.signIn()
        GameInfoManager.getInstance().setGameId("1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), GameLoadingActivity::class.java)
        val activity = Robolectric.buildActivity(GameLoadingActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[GameLoadingViewModel::class.java]

        val status = DataTestSupport.awaitValue(viewModel.gameStatusLiveData())

        assertEquals(0, status.errCode)
        assertEquals(3600L, viewModel.trialTimeLiveData().value)
        assertEquals("正在检测网络状态…", activity.findViewById<TextView>(R.id.tv_status)!!.text.toString())
    }
}
