package com.zennorio.xianjian.mi.bean

/**
 * 虚拟轮盘菜单数据类
 *
 * 用于表示单个虚拟轮盘菜单项的配置信息
 *
 * @property menuKeyMapping 菜单按键值
 * @property menuOrder 菜单顺序，默认为1
 * @property menuKeyMappingName 菜单按键值名称，默认为空字符串
 * @property menuKeyMappingDrawableSrc 菜单按键值图片资源，默认为0
 * @property description 菜单描述，默认为空字符串
 */
data class VirtualRadialMenuBean(
    val menuKeyMapping: String = "",
    val menuOrder: Int = 1,
    var menuKeyMappingName: String = "",
    var menuKeyMappingDrawableSrc: Int = 0,
    val description: String = ""
)
