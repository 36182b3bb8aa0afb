/*
 * Response with no data and code -1, so it never counts as success.
 */
package com.cloud.common.net.entity

class ApiEmptyResponse<T> : ApiResponse<T>(code = -1)
