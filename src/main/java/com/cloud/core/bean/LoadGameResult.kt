/*
 * Bundles a game-load outcome: its status, optional start and custom data, code and message.
 */
package com.cloud.core.bean

import com.cloud.core.interfaces.LoadGameStatus

data class LoadGameResult(val status: LoadGameStatus, val startBean: GameStartBean?, val customData: CustomData?, val code: Int?, val msg: String?)
