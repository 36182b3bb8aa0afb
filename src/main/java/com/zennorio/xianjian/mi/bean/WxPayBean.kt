/*
 * Holds an mwebUrl and a referer string, neither of which has a default.
 */
package com.zennorio.xianjian.mi.bean

data class WxPayBean(val mwebUrl: String, val referer: String)
