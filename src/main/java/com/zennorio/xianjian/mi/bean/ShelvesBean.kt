package com.zennorio.xianjian.mi.bean

import android.text.TextUtils

data class ShelvesBean(
    val skuId: Int? = 0,
    val opTag: String? = "",
    val couponName: String? = ""
) {
    // The coupon name, when present, takes precedence over the marketing tag
    fun getTag(): String {
        return if (!TextUtils.isEmpty(couponName)) {
            couponName ?: ""
        } else {
            opTag ?: ""
        }
    }

    /**
     * True exactly when getTag() returns a non-empty string, since either field being set yields
     * that field's text.
     */
    fun showTag(): Boolean {
        return !TextUtils.isEmpty(opTag) || !TextUtils.isEmpty(couponName)
    }
}
