/*
 * Immutable end-of-game record; only spendingRight must be passed, and every count field is an
 * Int.
 */
package com.zennorio.xianjian.mi.bean

data class GameEndBean(
    val gameId: String = "",
    val spendingRight: SpendingRight?,
    val availablePlayMinutes: Int = 0,
    val availablePlaySeconds: Int = 0,
    val leftMillis: Int = 0,
    val message: String = "",
    val userId: String = ""
)
