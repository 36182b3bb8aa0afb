/*
 * Holds one divider height, which defaults to zero when omitted.
 */
package com.zennorio.xianjian.mi.bean

data class EmptyViewBean(
    val dividerHeight: Int = 0
)
