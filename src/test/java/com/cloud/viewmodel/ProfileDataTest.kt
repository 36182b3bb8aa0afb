package com.cloud.viewmodel

import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** The profile's member status and play-time records of the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileDataTest {

    @Test
    fun memberStatusAndConsumeRecordsOfTheUser() {
        DataTestSupport.signIn()
        val viewModel = UserCenterViewModel()

        viewModel.getMemberStatus()
        val member = DataTestSupport.awaitValue(viewModel.memberStatusLiveData)
        val records = DataTestSupport.awaitValue(viewModel.getConsumeRecordV2(1)).data!!

        assertEquals(0, member.membership)
        // An hour, in the minutes the client reads.
        assertEquals(60L, member.remainLengthOfTime)
        assertEquals(1, records.totalPage)
        assertEquals(listOf(60), records.changes!!.map { it.value })
    }
}
