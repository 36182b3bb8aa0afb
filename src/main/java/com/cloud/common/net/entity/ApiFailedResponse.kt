/*
 * Data-less response carrying a caller-given failure code and message.
 */
package com.cloud.common.net.entity

data class ApiFailedResponse<T>(
    override val code: Int,
    override val message: String
) : ApiResponse<T>(
    null,
    code = code, message = message
) {
}
