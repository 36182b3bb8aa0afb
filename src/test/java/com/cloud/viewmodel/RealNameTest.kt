package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.cloud.test.DataTestSupport
import com.zennorio.xianjian.mi.bean.RealNameRegisterBean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.RealNameRegisterViewModel

/** An unverified user registers a real name; the verification state then reads verified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RealNameTest {

    @Test
    fun registrationChangesTheVerificationState() = runBlocking {
        DataTestSupport.signIn()
        val viewModel = RealNameRegisterViewModel()
        val registered = MutableLiveData<ApiResponse<RealNameRegisterBean>>()

        viewModel.scheduleVerify(DataTestSupport.USER_ID)
        val before = DataTestSupport.awaitValue(viewModel.realNameVerifyResult).data!!
        viewModel.requestRegisterResult(
            JSONObject().put("userId", DataTestSupport.USER_ID).put("name", "Ada Example").put("idCard", "110101199001011234"),
            registered
        )
        val registration = DataTestSupport.awaitValue(registered).data!!
        viewModel.scheduleVerify(DataTestSupport.USER_ID)
        DataTestSupport.await { viewModel.realNameVerifyResult.value?.data?.realName == true }

        assertFalse(before.realName)
        assertEquals(0, registration.retCode)
        assertTrue(registration.adult)
        assertTrue(viewModel.realNameVerifyResult.value!!.data!!.adult)
    }
}
