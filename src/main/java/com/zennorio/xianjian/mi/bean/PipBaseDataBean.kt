package com.zennorio.xianjian.mi.bean

/**
 * data is optional and its layout depends on cmd, so read cmd first.
 */
data class PipBaseDataBean(
    val cmd: String, //指令
    val sid: String, //会话统一标识
    val ts: Long, //指令创建的时间戳
    val data: String? //数据载体，根据具体指令进行区别
)
