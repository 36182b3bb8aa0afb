/*
 * Immutable holder of one icon string that defaults to empty.
 */
package com.zennorio.xianjian.mi.bean

data class DInfo(val icon: String = "")
