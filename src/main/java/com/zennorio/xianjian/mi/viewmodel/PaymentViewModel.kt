package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel

/**
 * State of the payment screen shared by PaymentActivity and its fragment: the tab it opened on
 * (PaymentActivity.TAB_FIRST or TAB_SECOND).
 */
class PaymentViewModel : BaseViewModel() {
    val tabPage = MutableLiveData<Int>()
}
