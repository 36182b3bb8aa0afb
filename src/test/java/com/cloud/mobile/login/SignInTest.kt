package com.cloud.mobile.login

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 9, sign-in: the app's login wrapper starts the game SDK's sign-in and hands its answer to the
 * listener once: the account on success, the cancel code without an account when the user closes
 * the sign-in page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private val codes = mutableListOf<Int>()
    private val accounts = mutableListOf<MiAccountInfo?>()
    private val listener = OnLoginProcessListener { code, account -> codes += code; accounts += account }

    private fun startLogin() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        // MiAuthLogin reports the user's agreement before each sign-in.
        MiCommplatform.getInstance().onUserAgreed(activity.applicationContext)
        MiAuthLoginWrap.getInstance().addLoginProcessListener(listener)
        MiAuthLoginWrap.getInstance().startLogin(activity)
    }

    @Test
    fun signInGivesTheAccountAndCancelGivesNone() {
        startLogin()
        MiCommplatform.getInstance().completeLogin(MiAccountInfo("2001", "session-2001"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0), codes)
        assertEquals("2001", accounts[0]?.uid)
        assertEquals("session-2001", accounts[0]?.sessionId)

        startLogin()
        MiCommplatform.getInstance().cancelLogin()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, MiCommplatform.CODE_LOGIN_CANCEL), codes)
        assertNull(accounts[1])
    }
}
