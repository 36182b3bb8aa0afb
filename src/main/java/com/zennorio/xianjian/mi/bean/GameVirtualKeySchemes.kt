/*
 * Holds one virtual key mapping scheme, either gamepad or keyboard-and-mouse, with its list of key
 * mappings and its view sensitivity stored as text. copyScheme fills in blank or NaN mapping
 * fields and replaces an invalid sensitivity before building a new scheme from the current values.
 * checkAndGetValidViewSensitivity turns the sensitivity text into a number limited to the range
 * for the scheme type. Both methods can write back into this object, so calling either one changes
 * the original scheme.
 */
package com.zennorio.xianjian.mi.bean

import android.text.TextUtils

data class GameVirtualKeySchemes(
    var id: Int =0,
    var virtualSchemesName: String = "",
    val virtualSchemesType: String = "",//区分Gamepad和KeyboardAndMouse
    val virtualSchemesDisplay: Int = 0,//0 代表不在热门方案列表的方案 1 代表在热门方案列表
    val screenRatioMaximum: String = "",
    val screenRatioMinimum: String = "",//最小屏幕比例
    var viewSensitivity: String = "",
    var shockType: Int =0,//0 没有震动，1 震动
    var keyMappingsList: List<SimulationIconBean>? = null,
    var isUserScheme: Boolean = false,//是否为用户按键
    var blankAreaTouchType: Int=0, //空白区0禁用，1启用
    var viewType:Int=0,//0动态灵敏度(Dynamic)，1独立灵敏度(Custom)
    var originViewSensitivity: Float=-1f, //原厂的视角灵敏度, 不会经过移动过程改变
) {
    companion object{
        const val TYPE_GAMEPAD = "Gamepad" //游戏手柄
        const val TYPE_VIRTUAL_SCHEMES_TYPE = "KeyboardAndMouse" //键盘和鼠标

        const val GAME_MOUSE_SCHEME_VIEW_SENSITIVITY = "game_mouse_scheme_view_sensitivity"
    }

    /**
     * Fills gaps in a mapping in place: a blank associatedViewSensitivity becomes "0.5", blank
     * related-key strings become empty, and NaN radii and coordinates become 0. copyScheme calls
     * it before each copy, so the beans in the original list change as well.
     */
    private fun checkNullProperty(bean : SimulationIconBean){
        if(bean.associatedViewSensitivity.isNullOrEmpty()) {
            bean.associatedViewSensitivity = 0.5f.toString()
        }
        if(bean.aimKeyMappingRelated.isNullOrEmpty()) {
            bean.aimKeyMappingRelated = ""
        }
        if(bean.aimKeyMappingRelatedRadius.isNaN()) {
            bean.aimKeyMappingRelatedRadius = 0f
        }
        if(bean.fireKeyMappingRelated.isNullOrEmpty()) {
            bean.fireKeyMappingRelated = ""
        }
        if(bean.fireKeyMappingRadius.isNaN()) {
            bean.fireKeyMappingRadius = 0f
        }
        if(bean.mouseMappingCoordinateX.isNaN()) {
            bean.mouseMappingCoordinateX = 0f
        }
        if(bean.mouseMappingCoordinateY.isNaN()) {
            bean.mouseMappingCoordinateY = 0f
        }
        if(bean.mouseMappingRadius.isNaN()) {
            bean.mouseMappingRadius = 0f
        }
    }

    /**
     * 判断是否开启游戏震动
     */
    fun enableGameVibration(): Boolean{
        // Only a shockType of 1 turns vibration on; any other value leaves it off.
        return shockType == 1
    }

    /**
     * 判断是否为键盘方案
     */
    fun isKeyboardScheme(): Boolean{
        // Only the exact text "KeyboardAndMouse" counts as a keyboard scheme; the gamepad type and
        // any other value do not.
        return TextUtils.equals( TYPE_VIRTUAL_SCHEMES_TYPE, virtualSchemesType)
    }

    /**
     * 是否显示自定义灵敏度选项
     */
    fun judgeShowCustomSensitivity():Boolean{
        //只有键盘方案才区分视角灵敏度
        return isKeyboardScheme() && viewType == 1
    }

    fun showSchemes() : Boolean {
        // Only a value of 1 puts the scheme in the popular list.
        return virtualSchemesDisplay == 1
    }

    /**
     * Builds a new list holding a copy of each mapping, and a null list gives an empty one. It
     * also rewrites this scheme's viewSensitivity when that value is blank or not numeric.
     */
    fun copyScheme(): GameVirtualKeySchemes{
        val copyKeyMappingsList = arrayListOf<SimulationIconBean>()
        keyMappingsList?.let {
            for(mapping in it){
                checkNullProperty(mapping)
                copyKeyMappingsList.add(mapping.copy())
            }
        }

        // The default is "2" for keyboard schemes and "1" for every other type.
        var defaultSensitivity = "2"
        if(isKeyboardScheme()){
            defaultSensitivity = "2"
        } else {
            defaultSensitivity = "1"
        }

        //视角灵敏度为空或不是数字时使用默认值
        if(this.viewSensitivity.isNullOrEmpty()){
            this.viewSensitivity = defaultSensitivity
        }else{
            // Only numeric values are kept here. Anything else is replaced by "2" for keyboard schemes and
            // "1" otherwise.
            val value = this.viewSensitivity.toFloatOrNull()
            if(value == null) {
                this.viewSensitivity = defaultSensitivity
            }
        }

        // Arguments are passed by position in constructor order. originViewSensitivity is not
        // passed, so the copy gets -1f.
        return GameVirtualKeySchemes(this.id,
            this.virtualSchemesName,
            this.virtualSchemesType,
            this.virtualSchemesDisplay,
            this.screenRatioMaximum,
            this.screenRatioMinimum,
            this.viewSensitivity,
            this.shockType,
            copyKeyMappingsList,
            this.isUserScheme,
            this.blankAreaTouchType,
            this.viewType
        )
    }

    //获取并校验视角灵敏度
    fun checkAndGetValidViewSensitivity(): Float {
        var valueResult = 2f //键盘方案的默认值

        // 校验viewSensitivity，如果无效，将valueResult的默认值返回
        if(this.viewSensitivity.isNullOrEmpty() || this.viewSensitivity.toFloatOrNull() == null){
            if(!isKeyboardScheme()){
                valueResult = 1f
            }
            this.viewSensitivity = valueResult.toString()
            return valueResult
        }

        // Out-of-range values only change the return value and are not stored. For example,
        // keyboard "12" returns 2f and gamepad "0.05" returns 1f, while viewSensitivity keeps its
        // original text.
        if(isKeyboardScheme()){
            //键盘方案取值范围（0.1-10）
            if(this.viewSensitivity.toFloat() in 0.1f..10f){
                valueResult = this.viewSensitivity.toFloat()
            }

            //手柄方案取值范围(0.1-1)
        }else{
            if(this.viewSensitivity.toFloat() in 0.1f..1f){
                valueResult = this.viewSensitivity.toFloat()
            }else{
                valueResult = 1f
            }
        }
        return valueResult
    }
}
