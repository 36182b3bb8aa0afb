package com.welbenia.common.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.App
import java.time.Duration

/**
 * Network state: the main thread reads the type the last off-main query found (the launch gate
 * queries off the main thread), and the change listeners hear it when the network goes or switches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NetworkStateTest {
    private val heard = mutableListOf<Int>()
    private val listener = NetworkMonitor.NetworkChangeListener { heard.add(it) }

    @After
    fun removeListener() {
        NetworkMonitor.removeListener(listener)
    }

    @Test
    fun aLostNetworkReachesMainThreadReadersAndListeners() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE))
        assertTrue(offMain { NetworkHelper.isConnected() })
        assertEquals("mobile", 1, NetworkHelper.currentNetworkType)

        connectivity.setActiveNetworkInfo(null)
        assertFalse(offMain { NetworkHelper.isConnected() })
        assertEquals("no network", 0, NetworkHelper.currentNetworkType)

        NetworkMonitor.addListener(listener)
        NetworkMonitor.getInstance().onReceive(
            app, Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), heard)
    }

    @Test
    fun aSwitchToWifiReachesListenersAfterTheWait() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE))
        assertTrue(offMain { NetworkHelper.isConnected() })
        connectivity.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI))

        NetworkMonitor.addListener(listener)
        NetworkMonitor.getInstance().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("wifi", listOf(2), heard)
    }

    private fun connected(type: Int): NetworkInfo =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)

    private fun <T> offMain(read: () -> T): T {
        var value: T? = null
        Thread { value = read() }.apply { start() }.join()
        return value!!
    }
}
