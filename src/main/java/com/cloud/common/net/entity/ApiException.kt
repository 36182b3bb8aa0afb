package com.cloud.common.net.entity

/**
 * A response whose code is not success, thrown inside a request flow so the flow's retry policy
 * sees it; toResponse turns it back into a failed response for the caller.
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {

    fun <T> toResponse(): ApiResponse<T> {
        return ApiFailedResponse(code, message)
    }
}
