/*
 * Holds a command string with an optional sid and data, plus a Long timestamp.
 */
package com.cloud.core.bean

data class PipeBaseDataBean(
    val cmd: String,
    val sid: String?,
    val ts: Long,
    val data: String?
) {
}
