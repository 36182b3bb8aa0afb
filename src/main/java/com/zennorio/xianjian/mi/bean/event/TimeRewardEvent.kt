/*
 * Event wrapping a DurationMessage from com.cloud.core.bean, declared non-null.
 */
package com.zennorio.xianjian.mi.bean.event

import com.cloud.core.bean.DurationMessage

class TimeRewardEvent(val durationMessage: DurationMessage)
