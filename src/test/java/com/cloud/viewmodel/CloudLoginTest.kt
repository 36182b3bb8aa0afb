package com.cloud.viewmodel

import com.cloud.test.DataTestSupport
import com.zennorio.xianjian.mi.bean.LoginParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** The cloud login gives the account's uid and token; a wrong token is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CloudLoginTest {

    @Test
    fun loginReturnsUidAndTokenAndRefusesAWrongToken() = runBlocking {
        DataTestSupport.signIn()
        val viewModel = HomeViewModel()
        var uid = 0L
        var token = ""
        var succeeded = false
        var failed = false

        viewModel.loginV2(LoginParams(userId = "MTAy", token = "token-102"), false,
            { fUid, t -> uid = fUid; token = t }, { succeeded = true }, { _, _, _ -> }, {})
        viewModel.loginV2(LoginParams(userId = "MTAy", token = "wrong"), false,
            { _, _ -> }, {}, { _, _, _ -> failed = true }, {})

        assertEquals(102L, uid)
        assertEquals("token-102", token)
        assertTrue(succeeded)
        assertTrue(failed)
    }
}
