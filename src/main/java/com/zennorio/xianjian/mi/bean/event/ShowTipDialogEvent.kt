/*
 * Event holding a FeedResBean reference, which the type declares non-null.
 */
package com.zennorio.xianjian.mi.bean.event

import com.zennorio.xianjian.mi.bean.FeedResBean

class ShowTipDialogEvent(val feedResBean: FeedResBean)
