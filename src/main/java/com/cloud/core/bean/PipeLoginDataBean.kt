/*
 * Groups login values: a Long fUid and four nullable strings.
 */
package com.cloud.core.bean

data class PipeLoginDataBean(
    val fUid: Long,
    val mid: String?,
    val serviceToken: String?,
    val platform: String?,
    val localInfo: String?
)
