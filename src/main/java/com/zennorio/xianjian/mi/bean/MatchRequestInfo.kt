/*
 * Immutable pair of a path and a pattern, both non-null.
 */
package com.zennorio.xianjian.mi.bean

data class MatchRequestInfo(val originPath: String, val pattern: String)
