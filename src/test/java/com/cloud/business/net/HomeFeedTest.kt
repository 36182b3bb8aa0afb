package com.cloud.business.net

import com.cloud.test.DataTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.GameCollectionConverter

/** The home feed's page modules and game collection, from the repository MainViewModel calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeFeedTest {

    @Test
    fun homePageListsItsModulesWithTheirGames() = runBlocking {
        DataTestSupport.signIn()
        val repository = BusinessRepository.getInstance()

        val page = repository.getResourcePageInfo(1, 1, 10)

        assertTrue(page.isSucceed())
        val modules = page.data!!.moduleList
        assertEquals(listOf("Play now", "New"), modules.map { it.moduleName })
        assertEquals(listOf("1004", "1005"), modules[1].resourceList!!.map { it.gameId })

        val collection = GameCollectionConverter().fetchFeedModule(repository.getResourceInfo(1))
        assertTrue(collection.data!!.moduleList.isNotEmpty())
    }
}
