package com.cloud.viewmodel

import com.cloud.business.net.manager.GameInfoManager
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** A Game Center reservation is made, and the status query then reports the game reserved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GameCenterSubscribeTest {

    @Test
    fun reservationIsMadeAndReportedBack() {
        DataTestSupport.signIn()
        GameInfoManager.getInstance().setGameId("1003")
        GameInfoManager.getInstance().setSubscribed(false)
        val viewModel = GameSubscribeViewModel()

        viewModel.subscribeMake()
        val made = DataTestSupport.awaitValue(viewModel.subscribeResult)
        viewModel.subscribeStatus()
        DataTestSupport.await { GameInfoManager.getInstance().isSubscribed() }

        assertEquals(0, made.errCode)
        assertEquals("subscribed", made.errMsg)
    }
}
