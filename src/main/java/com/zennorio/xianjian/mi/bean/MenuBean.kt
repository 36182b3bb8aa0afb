/*
 * Describes one menu row; the defaults start the display level at the ordinal of
 * GameDisplay.SUPER_HD and the network view closed.
 */
package com.zennorio.xianjian.mi.bean

import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.UserInfoBean

data class MenuBean(
    val itemType: Int,
    val type: Int,
    val text: String? = "",
    val userInfoBean: UserInfoBean? = null,
    var openNetView: Boolean = false,
    var curDisplayLevel: Int = GameDisplay.SUPER_HD.ordinal
) {
    companion object {
        /**
         * ITEM_TYPE_ values go in itemType and TYPE_ values in type; numbers overlap across the
         * two sets.
         */
        const val ITEM_TYPE_USER_INFO = 0
        const val ITEM_TYPE_COMMON = 1

        const val TYPE_USER_INFO = 0
        const val TYPE_PIC_CHOOSE = 1
        const val TYPE_NET = 2
        const val TYPE_MORE = 3
        const val TYPE_TXT = 4
        const val TYPE_EXIT = 5
    }

}
