/*
 * Wraps an HttpThrowable as a data-less response, copying its code and message.
 */
package com.cloud.common.net.entity

data class ApiErrorResponse<T>(val throwable: HttpThrowable) : ApiResponse<T>(
    null,
    code = throwable.code,
    message = throwable.errorMsg,
    error = throwable
)
