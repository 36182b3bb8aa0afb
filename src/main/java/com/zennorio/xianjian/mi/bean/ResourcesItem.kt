/*
 * Gson-parsed resource entry with a validity window given as two timestamps and a remaining
 * quantity.
 */
package com.zennorio.xianjian.mi.bean

import com.google.gson.annotations.SerializedName

data class ResourcesItem(

    val resourceId: String = "",

    val effectiveTimestamp: Long = 0,

    val resourceName: String = "",

    val expirationTimestamp: Long = 0,

    @SerializedName(value = "remainQuantity")
    val _remainQuantity: Long = 0,

    val isSubscribing: Boolean = false
) {
    /**
     * Exposes the value Gson reads from the JSON key remainQuantity.
     */
    val remainQuantity: Long
        get() = _remainQuantity
}
