/*
 * Immutable billing record; leftMillis defaults to -1, and the three nullable fields without
 * defaults must always be passed explicitly.
 */
package com.zennorio.xianjian.mi.bean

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
