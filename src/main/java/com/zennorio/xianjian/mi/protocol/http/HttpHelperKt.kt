package com.zennorio.xianjian.mi.protocol.http

import unnamed.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * API调用高阶函数
 * 
 * @param T 返回数据类型
 * @param call 挂起的API调用函数
 * @return ResponseResult<T> 统一的响应结果
 */
suspend inline fun <T> apiCall(crossinline call: suspend CoroutineScope.() -> ResponseResult<T>): ResponseResult<T> {
    return withContext(Dispatchers.IO) {
        coroutineScope {
            val result = try {
                call()
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.tag("HTTP_LOG")
                Logger.e("request error:${e.message}")
                // A thrown error is logged and becomes an error ResponseResult instead of being
                // rethrown, so callers get a result either way.
                ApiException.from(e).toResponse()
            }
            Logger.tag("HTTP_LOG")
            Logger.i("response $result")
            result
        }
    }
}
