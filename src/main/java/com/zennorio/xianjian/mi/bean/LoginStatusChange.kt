package com.zennorio.xianjian.mi.bean

/**
 * Description: 登陆状态事件
 */
class LoginStatusChange(val hasLogin: Boolean)
