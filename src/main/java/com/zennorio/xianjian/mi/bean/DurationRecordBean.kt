/*
 * One page of duration changes with page counters; changes may be null.
 */
package com.zennorio.xianjian.mi.bean

data class DurationRecordBean(
    val page: Int = 0,
    val totalPage: Int = 0,
    val changes: List<DurationRecordItemBean>?
)
