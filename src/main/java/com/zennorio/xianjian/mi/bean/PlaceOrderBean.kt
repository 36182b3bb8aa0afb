/*
 * Immutable order record: id, list and strike prices, amount, quantity, currency, place, users and
 * creation timestamp.
 */
package com.zennorio.xianjian.mi.bean

data class PlaceOrderBean(
    val amount: Int,
    val createTimestamp: Long,
    val currency: String,
    val listPrice: Int,
    val orderId: Int,
    val placeId: String,
    val quantity: Int,
    val strikePrice: Int,
    val tpUserId: String,
    val userId: String
)
