package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.utils.AppLogger
import com.obrevo.game.wlcg.WLCGConfig

/**
 * Logged before forwarding, so attempts appear even if the send throws.
 */
internal val SendMsgToGame: (String) -> Unit = { msg: String ->
    AppLogger.logger.info("sendMSGToGame: $msg")
    WLCGConfig.sendMSGToGame(msg)
}
