package com.zennorio.xianjian.mi.bean

/**
 * 旧版游戏中心UI所需的账号类
 *
 */
data class OldAccountBean(
    val uid: Long,// 用户唯一ID
    val mid: String?,// 用户唯一ID
    val serviceToken: String?,
    val avatar: String?,// 用户头像
    val nickName: String?,// 用户昵称
    val autoLogin: Boolean?,//是否开启自动登录配置偏好
    var loginFrom: Int =0,// 0 在游戏中心pc页面获取从TV拿取 1 登录从账号墙登录
    var loginWay: Int =0// 0 二维码登录 1 密码登录
) {
    /**
     * Values for loginFrom; its default 0 equals LOGIN_FROM_GAMECENTER_QR. loginWay uses raw 0 and
     * 1.
     */
    companion object {
        const val LOGIN_FROM_GAMECENTER_QR = 0
        const val LOGIN_FROM_MITV = 1
    }
}
