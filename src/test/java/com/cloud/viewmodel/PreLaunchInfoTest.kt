package com.cloud.viewmodel

import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** The start-tip dialog's compliance, permissions and registration info of a game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PreLaunchInfoTest {

    @Test
    fun complianceAndRegistrationAreLookedUp() {
        DataTestSupport.signIn()
        val viewModel = GameStartTipViewModel()

        viewModel.requestGameCompliance("1001")
        val compliance = DataTestSupport.awaitValue(viewModel.gameComplianceInfo).data!!
        val registration = DataTestSupport.awaitValue(viewModel.requestAppRegisInfo("com.example.starharbor")).data!!

        assertEquals("com.example.starharbor", compliance.packageName)
        assertEquals("2.3.1", compliance.versionName)
        assertFalse(compliance.permissions.isNullOrEmpty())
        assertEquals("REG-1001-A", registration.registrationNumber)
    }
}
