package com.zennorio.xianjian.mi.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The content fragment PaymentActivity places in its container.
 */
class PaymentFragment : Fragment() {

    companion object {
        @JvmStatic
        fun create(): PaymentFragment = PaymentFragment()
    }
}
