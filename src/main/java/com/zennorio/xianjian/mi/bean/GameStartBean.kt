/*
 * Immutable game-start record; spendingRight and durationMessage lack defaults and must be passed,
 * possibly as null.
 */
package com.zennorio.xianjian.mi.bean

data class GameStartBean(
    val gameId: String = "",
    val spendingRight: SpendingRight?,
    val availablePlayMinutes: Int = 0,
    val availablePlaySeconds: Long = 0,
    val message: String = "",
    val userId: String = "",
    val durationMessage: DurationMessage?
)
