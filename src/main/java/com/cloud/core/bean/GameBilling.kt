/*
 * Holds billing data for a game and user; spendingRight, durationMessage and kickUserMsg may be
 * null.
 */
package com.cloud.core.bean

data class GameBilling(
    val gameId: String = "",
    val spendingRight: SpendingRight?,
    val availablePlayMinutes: Int = 0,
    val availablePlaySeconds: Long = 0,
    val leftMillis: Int = -1,
    val message: String? = "",
    val userId: String = "",
    val durationMessage: DurationMessage?,
    val kickUserMsg: String?
)
