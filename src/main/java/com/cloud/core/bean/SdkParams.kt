package com.cloud.core.bean

/**
 * Only customData has no default, so it must always be passed, even as null.
 */
data class SdkParams(
    //游戏ID
    val gameId: String = "",
    //厂商ID
    val vendorId: Int = 0,
    //客户自定义数据
    val customData: CustomData?,
    //uuid
    val userId: String = ""
)
