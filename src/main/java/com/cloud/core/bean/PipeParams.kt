/*
 * Pairs two required, non-null strings: globalId and cloudChannelId.
 */
package com.cloud.core.bean

data class PipeParams(val globalId: String, val cloudChannelId: String) {
}
