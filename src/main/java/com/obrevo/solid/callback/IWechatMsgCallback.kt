package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 手机扫码作为手柄/触控接入时的回调：二维码、手柄按键与摇杆、触控、接入与断开
 * */
@Keep
interface IWechatMsgCallback {
    fun onShowQrCode(qrData: String)

    fun onWechatGamePadAxisEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int)

    fun onWechatGamePadOnkKey(userIndex: Int, keyCode: Int, action: Int)

    fun onWechatTouch(eventId: Int, x: Int, y: Int)

    fun onWechatVirtualConnect(userIndex: Int, avatar: String, nick: String)

    fun onWechatVirtualDisConnect(userIndex: Int, avatar: String, nick: String)
}
