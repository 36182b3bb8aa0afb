/*
 * Holds trial durations and a per-minute token cost for a game, all defaulting to zero.
 */
package com.cloud.core.bean

data class GameStrategyInfo(
    val gameId: String = "",
    val freeTrialDuration: Long = 0,
    val remainingTrialDuration: Long = 0,
    val tokenCostPerMinute: Int = 0
)
