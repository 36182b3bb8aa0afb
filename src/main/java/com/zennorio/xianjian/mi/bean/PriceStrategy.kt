/*
 * Immutable price offer record whose fields all default to zero or empty, so it can be built
 * without arguments.
 */
package com.zennorio.xianjian.mi.bean

data class PriceStrategy(
    val imageWidth: Int = 0,
    val imageUrl: String = "",
    val placeId: String = "",
    val name: String = "",
    val opTag: String = "",
    val expirationTimestamp: Long = 0,
    val currency: String = "",
    val id: Int = 0,
    val introduction: String = "",
    val imageHeight: Int = 0,
    val listPrice: Int = 0,
    val strikePrice: Int = 0
)
