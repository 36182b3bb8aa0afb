/*
 * Wraps one DurationMessage, which is referenced by its fully qualified name rather than imported.
 */
package com.zennorio.xianjian.mi.bean

class TimeRewardEvent(
    val durationMessage: com.zennorio.xianjian.mi.bean.DurationMessage
)
