/*
 * Carries a mutable goFullScreen flag and a url, both required at construction.
 */
package com.zennorio.xianjian.mi.bean.event

class BubbleGameCenterEvent(
    var goFullScreen: Boolean,
    var url: String
) {
}
