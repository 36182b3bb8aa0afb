/*
 * Mutable pair of detail style and support strings, both required and non-null.
 */
package com.zennorio.xianjian.mi.bean

data class DeeplinkAbility(var detailStyle: String, var support: String)
