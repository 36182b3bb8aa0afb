package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.ui.fragment.PaymentFragment
import com.zennorio.xianjian.mi.viewmodel.PaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Older version, payment family: the payment screen opens on the tab it was started with. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {

    @Test
    fun paymentScreenOpensOnTheRequestedTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("tab_page", PaymentActivity.TAB_SECOND)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = ViewModelProvider(activity)[PaymentViewModel::class.java]
        assertEquals(PaymentActivity.TAB_SECOND, viewModel.tabPage.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) is PaymentFragment)
    }
}
