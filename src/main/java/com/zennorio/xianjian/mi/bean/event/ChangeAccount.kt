package com.zennorio.xianjian.mi.bean.event

// 切号
class ChangeAccount
