/*
 * Immutable pair of a key string and its description text.
 */
package com.zennorio.xianjian.mi.bean

data class CombineKeyBean(
    val combineKey: String,
    val combineKeyDesc: String
)
