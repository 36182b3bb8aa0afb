/*
 * Like GameBilling but without leftMillis and kickUserMsg, and with a non-null message.
 */
package com.cloud.core.bean

data class GameStartBean(
    val gameId: String = "",
    val spendingRight: SpendingRight?,
    val availablePlayMinutes: Int = 0,
    val availablePlaySeconds: Long = 0,
    val message: String = "",
    val userId: String = "",
    val durationMessage: DurationMessage?
)
