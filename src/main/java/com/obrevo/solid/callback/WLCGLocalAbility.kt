/*
 * Callbacks through which the remote side asks this device to change resolution, run a system
 * action, vibrate a motor pair, toggle text input or location, or open a URL.
 */
package com.obrevo.solid.callback

import kotlin.annotation.AnnotationRetention

/**
 * 用于对本端能力的修改设置
 */
interface WLCGLocalAbility {
    fun onLocalResolutionChange(width: Int, height: Int)

    fun onRemoteRequestSystemAction(@SystemAction action:Int, extraData:String)

    fun onRemoteRequestVibration(index: Int, leftMotorSpeed: Int, rightMotorSpeed: Int)

    fun onRemoteRequestInputText(reuqest:Boolean, extraData:String)

    fun onRemoteRequestLocation(reuqest:Boolean, extraData:String)

    fun onRemoteOpenUrl(url:String)


    /**
     * Binary-retained marker with no members, so it documents action but does not restrict its
     * values.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class SystemAction {
    }



}
