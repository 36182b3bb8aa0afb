package com.cloud.viewmodel

import com.cloud.test.DataTestSupport
import com.welbenia.common.mmkv.PMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.CloudEnvironment

/**
 * The domain-switch list overrides a known page domain and keeps the API host switch for
 * the clients; the system config comes back for the current game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConfigAndDomainsTest {

    @Test
    fun domainSwitchesAreAppliedAndSystemConfigIsFetched() {
        DataTestSupport.signIn()
        val mmkv = PMMKV.getInstance().getMmkv()!!
        mmkv.remove("cache_cloud_server_domain")

        DomainSwitchViewModel().requestDomainSwitchList()
        DataTestSupport.await { mmkv.decodeString("cache_cloud_server_domain", "").orEmpty().isNotEmpty() }
        val config = DataTestSupport.awaitValue(HomeViewModel().configV2())

        val policyKey = CloudEnvironment.domainCacheKeys["https://static.zennorio.example/game/newAct/cloud-phone-policy/index.html"]!!
        assertEquals("https://static2.zennorio.example/game/newAct/cloud-phone-policy/index.html", mmkv.decodeString(policyKey, ""))
        val kept = mmkv.decodeString("cache_cloud_server_domain", "")!!
        assertTrue(kept.contains("https://zennorio-dev2.example/"))
        assertFalse(kept.contains("static2"))
        assertTrue(config.isSucceed())
        assertFalse(config.data!!.selfUpdateConfig!!)
    }
}
