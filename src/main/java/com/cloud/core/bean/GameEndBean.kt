/*
 * Unlike GameBilling, leftMillis defaults to 0, seconds are an Int and message is non-null.
 */
package com.cloud.core.bean

data class GameEndBean(
    val gameId: String = "",
    val spendingRight: SpendingRight?,
    val availablePlayMinutes: Int = 0,
    val availablePlaySeconds: Int = 0,
    val leftMillis: Int = 0,
    val message: String = "",
    val userId: String = ""
)
