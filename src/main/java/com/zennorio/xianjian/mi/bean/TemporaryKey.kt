/*
 * Wraps one temporary key string, which is required and non-null.
 */
package com.zennorio.xianjian.mi.bean

data class TemporaryKey(
    val temporaryKey: String,
)
