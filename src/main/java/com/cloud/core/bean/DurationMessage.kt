/*
 * Bundles optional title, description, duration, max flag and vip text.
 */
package com.cloud.core.bean

data class DurationMessage(
    val title: String?,
    val desc: String?,
    val gameDuration: String?,
    val isMax: Boolean?,
    val vipDesc: String?
)
