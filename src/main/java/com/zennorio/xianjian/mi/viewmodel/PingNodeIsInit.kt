/*
 * A private extension on LaunchGameViewModel that returns gameRepository's init check for the
 * given GameReadyInfo.
 */
package com.zennorio.xianjian.mi.viewmodel

import game.GameReadyInfo

private suspend fun LaunchGameViewModel.isInit(gameReady: GameReadyInfo): Boolean {
    return gameRepository.isInit(gameReady)
}
