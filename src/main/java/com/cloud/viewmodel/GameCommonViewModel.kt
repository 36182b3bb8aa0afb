/*
 * Keeps the current game session's id, vendor id and SDK message, which setSessionInfo writes
 * together, and gives access to network signal information.
 */
package com.cloud.viewmodel

import unnamed.BaseViewModel
import unnamed.NetworkSignalManager

class GameCommonViewModel : BaseViewModel() {
    /**
     * 会话的id
     */
    var sessionId = ""
        private set

    /**
     * 供应商id
     */
    private var vendorId = ""

    /**
     * sdk消息
     */
    var sdkMsg = ""
        private set

    /**
     * The manager is built on first access, whether through getNetworkSignal or a direct read of
     * this property.
     */
    val networkSignalManager by lazy {
        NetworkSignalManager()
    }

    /**
     * 获取网络信息对象
     */
    fun getNetworkSignal() = networkSignalManager.getNetworkSignal()

    /**
     * 设置sessionid等信息
     */
    fun setSessionInfo(sessionId: String, vendorId: String, sdkMsg: String) {
        this.sessionId = sessionId
        this.vendorId = vendorId
        this.sdkMsg = sdkMsg
    }
}
