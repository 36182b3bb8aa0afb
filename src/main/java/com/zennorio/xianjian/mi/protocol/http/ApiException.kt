package com.zennorio.xianjian.mi.protocol.http

import unnamed.HttpErrorMapper

/**
 * A failed request as code and message: either a response whose code is not success, or a
 * thrown error mapped by HttpErrorMapper (HTTP status, unknown host, time-out, cancellation, bad
 * JSON, else server error). toResponse turns it into a failed ResponseResult for the caller.
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {

    fun <T> toResponse(): ResponseResult<T> {
        return ResponseResult(code, message, null)
    }

    companion object {
        /**
         * An ApiException is kept as it is; any other throwable is mapped to its error code.
         */
        @JvmStatic
        fun from(e: Throwable): ApiException {
            if (e is ApiException) {
                return e
            }
            val error = HttpErrorMapper.toHttpError(e)
            return ApiException(error.code, error.errorMsg)
        }

        // Callers reach the same mapping under these names.
        @JvmStatic
        fun fromThrowable(e: Throwable): ApiException = from(e)

        @JvmStatic
        fun create(e: Throwable): ApiException = from(e)

        @JvmStatic
        fun handle(e: Throwable): ApiException = from(e)

        @JvmStatic
        fun handleException(e: Throwable): ApiException = from(e)

        @JvmStatic
        fun checkException(e: Throwable): ApiException = from(e)

        @JvmStatic
        fun convert(e: Throwable): ApiException = from(e)
    }
}
