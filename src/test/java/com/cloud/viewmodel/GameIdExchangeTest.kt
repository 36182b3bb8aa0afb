package com.cloud.viewmodel

import com.cloud.business.net.BusinessRepository
import com.cloud.test.DataTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** An app id is exchanged for its game id, and a game id for the game's ids and package. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GameIdExchangeTest {

    @Test
    fun appIdAndGameIdAreExchanged() = runBlocking {
        DataTestSupport.signIn()

        val byAppId = GamePrepareViewModel().exchangeGameIdReq("2882303763")
        val byGameId = BusinessRepository.getInstance().exchangeId("1003")
        val unknown = GamePrepareViewModel().exchangeGameIdReq("1")

        assertEquals("1003", byAppId.data!!.gameId)
        assertEquals(2882303763L, byGameId.data!!.appId)
        assertEquals("com.example.castlecards", byGameId.data!!.packageName)
        assertFalse(unknown.isSucceed())
    }
}
