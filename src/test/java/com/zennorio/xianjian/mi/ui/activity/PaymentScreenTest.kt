package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cloud.test.DataTestSupport
import com.tencent.mm.WapPayActivity
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.ui.fragment.PaymentFragment
import com.zennorio.xianjian.mi.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.viewmodel.PaymentViewModel
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Older version, payment family: the payment screen opens on the tab it was started with and lists
 * that tab's goods; a chosen one is ordered and handed to WeChat, which leaves it unpaid, and the
 * order's status, checked on return, stays waiting.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {

    @Test
    fun diamondTabOrdersTheChosenPackAndTheOrderStaysUnpaid() {
        DataTestSupport.signInAsMember()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PaymentActivity::class.java).putExtra("tab_page", PaymentActivity.TAB_SECOND)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PaymentActivity.TAB_SECOND, ViewModelProvider(activity)[PaymentViewModel::class.java].tabPage.value)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as PaymentFragment
        val rows = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        DataTestSupport.await { rows.childCount > 0 }
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_diamond_num)!!.text.toString() }
        assertEquals(listOf("60 diamonds", "300 diamonds"), names)

        rows.getChildAt(0).performClick()
        var handOff: Intent? = null
        DataTestSupport.await { handOff = shadowOf(app).nextStartedActivity; handOff != null }
        val pay = ViewModelProvider(fragment)[PayViewModel::class.java]
        val orderId = pay.placeOrderResult.value!!.data!!.orderId.toString()
        assertEquals("weixin://wap/pay?prepayid=$orderId", handOff!!.dataString)

        // WeChat takes the order; the user goes back without paying.
        controller.pause().stop()
        Robolectric.buildActivity(WapPayActivity::class.java, handOff).setup()
        controller.restart().start().resume()
        assertEquals(1, pay.pollCount)
        // The status is polled every 3 s until the checks run out.
        DataTestSupport.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            pay.pollCount == 0
        }

        assertFalse(WapPayActivity.orders().last().paid)
        assertNotEquals(true, pay.paySuccess.value)
        val order = runBlocking { ApiClient.apiService().getOrderDetail("MTAy", orderId) }.data!!
        assertEquals("waiting", order.status)
        assertEquals("60 diamonds", order.itemName)
    }
}
