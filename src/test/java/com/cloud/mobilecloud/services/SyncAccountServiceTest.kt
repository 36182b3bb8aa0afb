package com.cloud.mobilecloud.services

import com.cloud.test.DataTestSupport
import com.welbenia.common.manager.MilinkAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * When the sign-in of another process stores a new session, the sync service the game
 * screens start makes the main process take it up.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAccountServiceTest {

    @Test
    fun syncTakesUpTheStoredSession() {
        val app = RuntimeEnvironment.getApplication()
        val stale = DataTestSupport.signIn()
        MilinkAccount.createFromLogin("202", "token-202", "mid-202")
        MilinkAccount.instance = stale

        SyncAccountService.startSyncService(app)
        val started = shadowOf(app).nextStartedService
        assertNotNull(started)
        Robolectric.buildService(SyncAccountService::class.java, started).create().startCommand(0, 1)

        DataTestSupport.await { MilinkAccount.getInstance().serviceToken == "token-202" }
        assertEquals(202L, MilinkAccount.getInstance().uuid)
    }
}
