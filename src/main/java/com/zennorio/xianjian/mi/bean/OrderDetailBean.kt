/*
 * Immutable record of one order's details: amounts and quantity, item, place, platform, status,
 * user ids and latest timestamp.
 */
package com.zennorio.xianjian.mi.bean

data class OrderDetailBean(
    val amount: Int,
    val coupon1: Int,
    val currency: String,
    val id: Int,
    val itemName: String,
    val latestTimestamp: Long,
    val pay: Int,
    val placeId: String,
    val platform: String,
    val quantity: Int,
    val status: String,
    val tpUserId: String,
    val userId: String
)
