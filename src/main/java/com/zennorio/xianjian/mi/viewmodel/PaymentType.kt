/*
 * Lists the two payment kinds, VIP and DB, as plain constants.
 */
package com.zennorio.xianjian.mi.viewmodel

enum class PaymentType {
    VIP,
    DB,
}
