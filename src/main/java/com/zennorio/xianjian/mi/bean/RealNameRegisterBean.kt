package com.zennorio.xianjian.mi.bean

/**
 * 云游戏实名认证信息
 *   @property retCode 认证结果状态码
 *   @property msg 认证结果描述
 *   @property adult true表示已满18，false表示未满18
 *   @property age 用户年龄
 *   @property identity  用户身份
 *   @property name  用户姓名
 */
data class RealNameRegisterBean(
    val retCode: Int = 0,
    val msg: String = "",
    val adult: Boolean = false,
    val age: Long = -1,
    val identity: String = "",
    val name: String = "",
)
