/*
 * Adds a reified Gson extension that parses JSON into T through GsonUtils. Any Exception is
 * printed and yields null.
 */
package com.zennorio.xianjian.mi.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson

/**
 * json串解析
 */
inline fun <reified T> Gson.fromJson(json: String): T? {
    var result: T? = null
    try {
        result = GsonUtils.fromJson(json, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}
