package com.zennorio.xianjian.mi.bean

/**
 * 切换账号事件
 */
class ChangeAccount
