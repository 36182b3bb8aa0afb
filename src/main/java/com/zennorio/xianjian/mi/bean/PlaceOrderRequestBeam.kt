/*
 * Order request: source page, place, platform, price strategy and sku ids, and users.
 */
package com.zennorio.xianjian.mi.bean

data class PlaceOrderRequestBeam(
    val fromPage: String,
    val placeId: String,
    val platform: String,
    val priceStrategyId: Int,
    val skuId: Int,
    val tpUserId: String,
    val userId: String
)
