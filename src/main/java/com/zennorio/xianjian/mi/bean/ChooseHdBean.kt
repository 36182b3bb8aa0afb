/*
 * Holds one list item whose kind comes from itemType; by default it is the HD type at SUPER_HD's
 * ordinal level.
 */
package com.zennorio.xianjian.mi.bean

import com.cloud.core.bean.GameDisplay

data class ChooseHdBean(
    var content: String? = "",
    var level: Int = GameDisplay.SUPER_HD.ordinal,
    var itemType: Int = ITEM_TYPE_HD,
    var keyProjectBean: KeyProjectBean? = null
){
    companion object {
        const val ITEM_TYPE_HD = 0

        const val ITEM_TYPE_KEY_PROJECT = 1

        const val ITEM_TYPE_COMMON = 2
    }
}
