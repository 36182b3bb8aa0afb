package com.zennorio.xianjian.mi.manager

/**
 * Each value maps to its own background and label in SuspensionBallHelper.refreshBallView.
 */
enum class GameStatus {
    LOADING,        // 游戏启动中/加载中
    QUEUE,          // 排队中
    QUEUE_FINISH,   // 排队完成
    RUNNING,        // 游戏中
    DISCONNECT     // 已断开
}
