/*
 * Holds an optional price strategy and sku; either may be null.
 */
package com.zennorio.xianjian.mi.bean

data class PaymentBean(
    val priceStrategy: PriceStrategy?,
    val sku: Sku?
)
