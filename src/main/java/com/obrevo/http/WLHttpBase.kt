/*
 * Models the common response envelope of code, msg and data, where success means the code string
 * equals "200" exactly. A null code or msg reads back as an empty string.
 */
package com.obrevo.http

import android.text.TextUtils

open class WLHttpBase<T>() {
    /**
     * businessCode
     */
    private var code: String? = null

    /**
     * 响应信息，接口描述
     */
    private var msg: String? = null

    /**
     * 响应数据，响应数据对应为一个对象实体或者没有数据
     */
    var data: T? = null

    /**
     * 返回码，为 null 时返回空字符串
     */
    fun getCode(): String {
        return code?:""
    }
    /**
     * 接口响应成功, 设置接口返回码 200
     * eg:
     * 接口错误信息示例如下 :
     * {
     * "code":"200",
     * "data":[{"name":"mark","age":38}],
     * "msg":"success"
     * }
     */
    open fun isResponseSuccess(): Boolean {
        // The comparison is null-safe, and a null code or "0200" does not count as success.
        return TextUtils.equals(code,"200")
    }

    open fun getErrorCode(): Int {
        // Parses the code as an integer, so "200" gives 200. A null code (read as "") or text such
        // as "E01" fails to parse and gives -1.
        val errorCode = try {
            getCode().toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            -1
        }
        return errorCode
    }

    open fun getErrorMsg(): String {
        return getMsg()
    }

    fun getMsg(): String {
        return msg?:""
    }
    fun setCode(code: String?) {
        this.code = code
    }
    fun setMsg(msg: String?) {
        this.msg = msg
    }

    override fun toString(): String {
        return "WLHttpBase{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'
    }
}
