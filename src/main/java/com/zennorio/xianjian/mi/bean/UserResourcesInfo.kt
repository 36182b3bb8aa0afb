/*
 * Parcelable user record carrying a result code and message.
 */
package com.zennorio.xianjian.mi.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserResourcesInfo(
    val realName: Boolean = false,
    val mid: String = "",
    val userId: String = "",
    val token: String = "",
    var code: Int = 0,
    var message: String = "",
) : Parcelable {

    /**
     * Only code 1000 counts; the default 0 fails.
     */
    fun isSuccess(): Boolean = code == 1000

}
