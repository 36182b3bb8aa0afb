package com.cloud.mobile.login

import androidx.fragment.app.FragmentActivity
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.test.DataTestSupport
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in: a game tap while signed out (gamePreLogin) opens the game SDK's sign-in through
 * MiAuthLogin; the SDK account is exchanged with the cloud server (loginCloudServerV2) for the
 * app's account and the game opens. Closing the sign-in page leaves the user signed out.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInOpensTheGameAndCancelDoesNot() {
        DataTestSupport.signIn()
        MilinkAccount.clearSession()
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        var opened = 0

        gamePreLogin(activity) { opened++ }
        assertTrue(MiCommplatform.getInstance().cancelLogin())
        DataTestSupport.await { true }
        assertEquals(0, opened)
        assertFalse(AccountManger.getInstance().hasValidCachedLogin())

        gamePreLogin(activity) { opened++ }
        // User 102 of stubs/server/data.json signs in to the SDK with its mid and service token.
        assertTrue(MiCommplatform.getInstance().completeLogin(MiAccountInfo("mid-102", "st-102")))
        DataTestSupport.await { opened == 1 }
        assertEquals(102L, MilinkAccount.getInstance().uuid)
        assertEquals("token-102", MilinkAccount.getInstance().serviceToken)
        assertTrue(AccountManger.getInstance().hasValidCachedLogin())
    }
}
