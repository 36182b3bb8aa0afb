package com.zennorio.xianjian.mi.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.cloud.mobilecloud.databinding.ItemPaymentDiamondBinding
import com.cloud.mobilecloud.databinding.ItemPaymentVipBinding
import com.zennorio.xianjian.mi.bean.PaymentBean
import com.zennorio.xianjian.mi.bean.PriceStrategy
import com.zennorio.xianjian.mi.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.viewmodel.PaymentType
import com.zennorio.xianjian.mi.viewmodel.PaymentViewModel
import unnamed.ToastHelper
import java.util.Locale

/**
 * The content fragment PaymentActivity places in its container: the goods of the store shelf of
 * the tab the screen opened on (PaymentType by the tab's ordinal: VIP cards or diamonds), one row
 * each. A tapped row is ordered and the order handed to WeChat to pay; when the screen comes back
 * the order's status is checked.
 */
class PaymentFragment : Fragment() {

    private val paymentViewModel by activityViewModels<PaymentViewModel>()
    private val payViewModel by viewModels<PayViewModel>()

    private lateinit var rows: LinearLayout
    private var payments: List<PaymentBean> = emptyList()

    /** The order handed to WeChat; its status is checked once this screen is back. */
    private var pendingOrderId: String? = null

    companion object {
        /** The store shelf of the payment goods, the one whose tags loadShelves reads. */
        private const val SHELF_ID = "6"

        @JvmStatic
        fun create(): PaymentFragment = PaymentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A tab outside the two falls back to the first, as the activity does for a missing one.
        val type = PaymentType.values().getOrElse(paymentViewModel.tabPage.value ?: 0) { PaymentType.VIP }
        // The shelf's tags (coupon or marketing text per sku) may come before or after the goods.
        payViewModel.shelves.observe(viewLifecycleOwner) { showPayments(type) }
        payViewModel.loadPaymentsForShelf(SHELF_ID).observe(viewLifecycleOwner) {
            payments = it
            showPayments(type)
        }
        payViewModel.placeOrderResult.observe(viewLifecycleOwner) { result ->
            val order = result.data
            if (result.isSucceed && order != null) {
                pendingOrderId = order.orderId.toString()
                val pay = Uri.parse("weixin://wap/pay").buildUpon()
                    .appendQueryParameter("prepayid", order.orderId.toString()).build()
                startActivity(Intent(Intent.ACTION_VIEW, pay))
            } else {
                ToastHelper.showToastMessage("支付失败")
            }
        }
        payViewModel.loadShelves()
    }

    override fun onResume() {
        super.onResume()
        pendingOrderId?.let {
            pendingOrderId = null
            payViewModel.checkOrderStatus(it)
        }
    }

    /** The goods whose sku code names this tab's type, a row each; a tapped row is ordered. */
    private fun showPayments(type: PaymentType) {
        rows.removeAllViews()
        val tags = payViewModel.shelves.value.orEmpty().associateBy { it.skuId }
        for (payment in payments.filter { it.sku?.code == type.name }) {
            val sku = payment.sku ?: continue
            val row = if (type == PaymentType.VIP) {
                val item = ItemPaymentVipBinding.inflate(layoutInflater, rows, true)
                item.tvVipDay.text = sku.name
                item.tvDiamondNum.text = sku.introduction
                showPrice(payment.priceStrategy, item.tvCurrencyTag, item.tvCurrencyNum)
                val shelf = tags[sku.id]
                item.tvDiscountNum.visibility = if (shelf?.showTag() == true) View.VISIBLE else View.GONE
                item.tvDiscountNum.text = shelf?.getTag()
                item.root
            } else {
                val item = ItemPaymentDiamondBinding.inflate(layoutInflater, rows, true)
                item.tvDiamondNum.text = sku.name
                showPrice(payment.priceStrategy, item.tvCurrencyTag, item.tvCurrencyNum)
                item.root
            }
            row.setOnClickListener {
                payViewModel.paymentLiveData.value = payment
                payViewModel.placeOrder()
            }
        }
    }

    /** The list price, in cents, shown in the strategy's currency. */
    private fun showPrice(price: PriceStrategy?, tag: TextView, num: TextView) {
        tag.text = price?.currency
        num.text = String.format(Locale.ROOT, "%.2f", (price?.listPrice ?: 0) / 100.0)
    }
}
