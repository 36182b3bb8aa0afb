/*
 * Lists the two outcomes of loading a game: success or failure.
 */
package com.cloud.core.interfaces

/**
 * Description: 加载游戏状态码
 */
enum class LoadGameStatus {
    STATUS_SUCCESS,
    STATUS_FAILED
}
