/*
 * Calls refreshGameStatus with true once start-game information has come back.
 */
package com.cloud.mobilecloud.fragment

/**
 * 启动游戏信息回调后刷新游戏状态
 * */
internal fun GameRunningFragment.refreshGameStatusAfterCallback() {
    refreshGameStatus(true)
}
