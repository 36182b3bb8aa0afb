/*
 * Four nullable fields, and isMax allows null besides true and false.
 */
package com.zennorio.xianjian.mi.bean

data class DurationMessage(val title:String?,val desc:String?,val gameDuration:String?,val isMax:Boolean?)
