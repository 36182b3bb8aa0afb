package com.zennorio.xianjian.mi.sdk

import android.app.Activity
import android.widget.FrameLayout
import com.eldanex.bridge.entity.ConnectTypeEnum
import com.eldanex.bridge.entity.StartGameEntity
import com.eldanex.bridge.listener.WLCGListener
import com.obrevo.game.wlcg.WLCGConfig

/**
 * The play screen's way into the streaming SDK: starts the game with the start message the queue
 * handed out, passes the account data on to the running game, and ends the game.
 */
object GameSdk {

    /**
     * protocol 1 connects over UDP, any other value over TCP.
     */
    @JvmStatic
    fun startGame(activity: Activity, container: FrameLayout, protocol: Int, sdkParams: String, listener: WLCGListener) {
        val entity = StartGameEntity()
        entity.sdkMsg = sdkParams
        entity.connectType = if (protocol == 1) ConnectTypeEnum.UDP else ConnectTypeEnum.TCP
        WLCGConfig.startGame(activity, container, entity, listener)
    }

    /**
     * Sent to the game over the data channel, as UTF-8 bytes.
     */
    @JvmStatic
    fun setPipData(pipData: String) {
        val bytes = pipData.toByteArray(Charsets.UTF_8)
        WLCGConfig.sendDataToGame(bytes, bytes.size)
    }

    @JvmStatic
    fun release() {
        WLCGConfig.exitGame()
    }
}
