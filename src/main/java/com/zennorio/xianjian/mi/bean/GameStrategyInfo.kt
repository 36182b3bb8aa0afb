package com.zennorio.xianjian.mi.bean

/**
 * Description: 制定游戏策略信息
 * @param gameId 游戏ID
 * @param freeTrialDuration 免费体验时长(秒)
 * @param remainingTrialDuration 剩余免费体验时长(秒)
 * @param tokenCostPerMinute 每分钟消耗余额(能量)
 */
data class GameStrategyInfo(
    val gameId: String = "",
    val freeTrialDuration: Long = 0, //免费体验时长(秒)
    val remainingTrialDuration: Long = 0, //剩余免费体验时长(秒)
    val tokenCostPerMinute: Int = 0
)
