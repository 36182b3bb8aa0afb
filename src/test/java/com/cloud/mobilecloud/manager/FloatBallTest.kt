package com.cloud.mobilecloud.manager

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cloud.mobilecloud.R
import com.welbenia.common.manager.AppActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.FloatWindowManager

/**
 * While the player waits in the background, the floating ball shows the queue position
 * (capped at 9999+) and then that the game is running; closing it removes the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FloatBallTest {

    @After
    fun closeBall() {
        SuspensionBallHelper.dismissSuspensionBall()
    }

    @Test
    fun queueBallFollowsTheGameStatus() {
        // The player has left the app: none of its pages is started.
        AppActivityManager.getInstance().activityCount = 0
        // As the loading page does when the queue starts and the app may go to the background.
        SuspensionBallHelper.showSuspensionBall()
        SuspensionBallHelper.updateStatus(GameStatus.QUEUE, 12000)
        shadowOf(Looper.getMainLooper()).idle()

        val ball = FloatWindowManager.getView("SuspensionBall")
        assertNotNull(ball)
        // In the background the ball is shown.
        assertEquals(View.VISIBLE, ball!!.visibility)
        val status = ball.requireViewById<TextView>(R.id.tv_game_status)
        assertEquals("9999+位", status.text.toString())

        SuspensionBallHelper.updateStatus(GameStatus.RUNNING)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("游戏中", status.text.toString())

        SuspensionBallHelper.dismissSuspensionBall()
        assertNull(FloatWindowManager.getView("SuspensionBall"))
    }
}
