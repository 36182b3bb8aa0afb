/*
 * Logs each message, then passes it unchanged to WLCGConfig.sendMSGToGame.
 */
package com.zennorio.xianjian.mi.game

import unnamed.Logger
import com.obrevo.game.wlcg.WLCGConfig

internal val SendMsgToGame: (String) -> Unit = { msg: String ->
    Logger.info("sendMSGToGame: $msg")
    WLCGConfig.sendMSGToGame(msg)
}
