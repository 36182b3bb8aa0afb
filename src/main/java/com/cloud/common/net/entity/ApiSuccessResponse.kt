/*
 * Response holding the given data with code 0, so isSucceed() is true.
 */
package com.cloud.common.net.entity

data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(response, 0)
