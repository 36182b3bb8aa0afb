/*
 * Network failure kinds, each with a numeric code and message. Both fields are vars, so a change
 * affects every user of that constant.
 */
package com.cloud.common.net.entity

enum class HttpExp(var code: Int, var errorMsg: String) {
    HTTP_UNKNOWN_HOST(31, "http: unknown host exception"),
    HTTP_TIMEOUT(32, "http: socket Timeout"),
    HTTP_JSON_PARSE_ERROR(33, "http: json parse exception"),
    HTTP_SERVER_ERROR(34, "http: server error"),
    HTTP_CANCELLATION(35, "http: cancellation exception"),
    HTTP_CONNECT_TIME_OUT(36, "http: server error")
}
