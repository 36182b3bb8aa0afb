package com.zennorio.xianjian.mi.bean

/**
 * 实名认证结果信息
 */
data class RealNameVerifyResultInfo(
    val realName: Boolean = false, //是否是实名账号
    val name: String = "", //姓名脱敏
    val identity: String = "", //保存身份证号前4位和后4位，中间以10个*号填充
    val age: Long = -1L,//年龄
    val adult: Boolean = true,// 是否成年
)
