/*
 * Immutable holder of a short description string that defaults to empty.
 */
package com.zennorio.xianjian.mi.bean

data class Detail(val shortDesc: String = "")
