package com.cloud.viewmodel

import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App

/** The popular-games list page loads page by page (refresh, then load more). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GameListPageViewModelTest {

    @Test
    fun popularGamesArePagedIntoRefreshAndLoadMore() {
        DataTestSupport.signIn()
        val viewModel = GameListPageViewModel()

        viewModel.loadByModule(1, 2, 4)
        val first = DataTestSupport.awaitValue(viewModel.refreshLiveData).data!!
        viewModel.loadByModule(2, 2, 4)
        val second = DataTestSupport.awaitValue(viewModel.loadMoreLiveData).data!!

        assertEquals(5, first.totalCount)
        assertEquals(listOf("1001", "1002"), first.resourceList!!.map { it.gameId })
        assertEquals(listOf("1003", "1004"), second.resourceList!!.map { it.gameId })
        assertNotEquals(first.resourceList, second.resourceList)
    }
}
