/*
 * Base response type for network calls, holding optional data plus two code and message pairs.
 * Success is decided by either pair: code 0 or errCode 200.
 */
package com.cloud.common.net.entity

import java.io.Serializable

open class ApiResponse<T>(
    open var data: T? = null,
    open val code: Int = -1,
    open val message: String = "",
    open val error: Throwable? = null,
    open val errCode: Int = -1,
    open val errMsg: String = ""
) : Serializable {

    companion object {
        const val CODE_SSO_LOGIN_NO_DATA = -999999
        const val CODE_SSO_LOGIN_DECODE_FAIL = -999998
        const val CODE_SSO_LOGIN_GSON_FAIL = -999997
    }

    /**
     * Same test as isSuccess(). ApiSuccessResponse passes because its code is 0, while
     * ApiEmptyResponse has -1 in both codes and fails.
     */
    fun isSucceed(): Boolean {
        return this.code == 0 || this.errCode == 200
    }

    fun isSuccess(): Boolean {
        return this.code == 0 || this.errCode == 200
    }

    // Callers also read the two checks as properties.
    val isSucceed: Boolean
        @JvmName("isSucceedValue") get() = isSucceed()

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    /**
     * Prints code and message under error labels even on success, and leaves out errCode and
     * errMsg.
     */
    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$code, errorMsg=$message, error=$error)"
    }


}
