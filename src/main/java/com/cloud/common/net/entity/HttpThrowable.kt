/*
 * Throwable carrying a numeric code and message that ApiErrorResponse copies into its fields.
 */
package com.cloud.common.net.entity

class HttpThrowable(val code: Int, val errorMsg: String) : Throwable()
