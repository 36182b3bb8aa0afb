package com.zennorio.xianjian.mi.bean

/**

指令中 step 格式为：

"step": {

"value":xx

}

其中 value 取值范围为[0~100]，0 为无操作间隔，滚动模式下 value 值越大滚动速度越

快，鼠标模式下 value 值越大鼠标移动距离越大，value 步进为 1。

指令中 switch 格式为：

"switch": true 或 "switch": false

指令中 mode 格式为：

"mode": "rocking" 或 "mode": "mouse"

指令中 chineseInput 格式为：

"chineseInput": "{chinese}"

 */
data class OperatingSettingBean(
    var type: Int,// 0指操作间隔 1指手机控制模式 2指全键位指南开关
    var content: String? = "",// 具体内容
    var controlMode: Int = 1,// 手机控制模式 1是滚动 0是鼠标
    var stepValue: Int = 0,// 操作间隔
    var keyGuide :Boolean = false,// 开启
    var keyMapBean : KeyMapBean?= null// 当前游戏的键盘映射
) {
    /**
     * Values for type. TYPE_STEP goes with stepValue, whose range is 0 to 100 with 0 meaning no
     * interval; TYPE_MODE goes with controlMode.
     */
    companion object {
        const val TYPE_STEP = 0
        const val TYPE_MODE = 1
        const val TYPE_SWITCH = 2
        const val TYPE_MORE = 3
        const val TYPE_CHINESE_INPUT = 4
    }
}
