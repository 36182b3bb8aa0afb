/*
 * Pairs two non-null strings, a web URL and a referer, as one immutable value.
 */
package com.cloud.core.bean

data class WxPayBean(
    val mwebUrl: String,
    val referer: String
)
