package com.zennorio.xianjian.mi.bean

//重新获取服务器token的数据结构
data class RefreshServiceTokenBean(
    val passToken: String, //				小米账号通行令牌，用于和小米账号服务器通信
    val serviceToken: String, //				小米服务器token
)
