/*
 * Describes one change to a play-time balance, exposing its type as the list item type.
 */
package com.zennorio.xianjian.mi.bean

import unnamed.ItemTypeProvider

data class DurationRecordItemBean(
    val resourceId: Int? = 0,
    val resourceName: String? = "",
    val type: Int = 0,  // 类型：1购买 2消耗  5赠送
    val timestamp: Long? = 0,
    val value: Int = 0,
    val skuName: String? = "",
    val gameId: String? = "",
    val gameName: String? = "",
    val startTime: Long? = 0,
    val endTime: Long? = 0,
    val gameDuration: Int? = 0
) : ItemTypeProvider {
    /**
     * Returns type unchanged, so each code gets its own item type.
     */
    override val itemType: Int
        get() {
            return type
        }

    companion object {
        /**
         * Codes 1 to 5; the comment on type omits 3 and 4.
         */
        const val DURATION_BUY = 1
        const val DURATION_CONSUME = 2
        const val DURATION_FREE = 3
        const val DURATION_FREE_EXPIRE = 4
        const val DURATION_DONATE = 5

        const val VIP_RESOURCE_ID = 500
        const val DEMO_RESOURCE_ID = 1000
    }
}
