/*
 * Turns raw OkHttp callbacks into two abstract outcomes: onCallbackSuccess with the body text, and
 * onFail with a code and message. Both are delivered through WLCGConfigUtils.runOnMainThread.
 * onResponse reads the body once and sends empty successful bodies and non-2xx replies into
 * onFailure, so every failure passes through one logging point. At construction it also records
 * the type argument of the subclass's parameterized superclass, if there is one.
 */
package com.obrevo.http


import com.eldanex.http.HttpCallBack
import android.text.TextUtils
import com.obrevo.utils.WLCGConfigUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Response

abstract class ResponseSuccessFulCallback : HttpCallBack {
    private val TAG = WLCGTAGUtils.buildHttpLogTAG("Callback")
    /**
     * Declared above init so that its null initializer runs first and the value set in init is not
     * overwritten.
     */
    var classType: Type? = null

    /**
     * 执行失败回调
     *
     * @param code   错误码
     * @param msg 失败信息
     */
    abstract fun onFail(code: Int, msg: String)

    /**
     * 请求成功后的回调
     *
     * @param result 请求成功后的返回结果
     */
    abstract fun onCallbackSuccess(call: Call, result: String)
    
    override fun onFailure(call: Call, errorCode: Int, message: String) {
        var url: String? = null
        try {
            url = call.request().url.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WLLog.e(TAG, "onFailure,url=$url,code=$errorCode,msg=$message")
        WLCGConfigUtils.runOnMainThread(Runnable { onFail(errorCode, message) })
    }

    override fun onResponse(call: Call, response: Response) {
        var result = ""
        try {
            // The body can be read only once. If reading fails, result stays empty.
            result = response.body?.string() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response.isSuccessful) {
            if (TextUtils.isEmpty(result)) {
                // A 2xx reply with an empty body becomes failure code -1101. A non-2xx reply
                // reports its HTTP status, such as 404, with the body text as the message.
                onFailure(call, -1101, "result string is null")
                return
            }
            val finalResult = result
            WLCGConfigUtils.runOnMainThread(Runnable { onCallbackSuccess(call, finalResult) })
        } else {
            onFailure(call, response.code, result)
        }
    }

    init {
        try {
            // classType is set only when the concrete class directly extends a parameterized type;
            // a subclass of Base<User>, for example, gives User.
            val type = this.javaClass.genericSuperclass
            if (type != null && type is ParameterizedType) {
                classType = type.actualTypeArguments[0]
            }
        } catch (e: RuntimeException) {
            WLLog.e(TAG, e.stackTraceToString())
        }
    }
}
