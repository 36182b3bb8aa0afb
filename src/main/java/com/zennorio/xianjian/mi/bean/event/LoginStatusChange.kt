package com.zennorio.xianjian.mi.bean.event

/**
 * 登录态变更
 */
class LoginStatusChange(val hasLogin: Boolean)
