package com.cloud.mobilecloud.manager

/**
 * States of a cloud game session, from loading and queueing through running.
 */
enum class GameStatus {
    /** 加载中 */
    LOADING,
    /** 排队中 */
    QUEUE,
    /** 排队结束 */
    QUEUE_FINISH,
    /** 游戏中 */
    RUNNING,
    DISCONNECT
}
