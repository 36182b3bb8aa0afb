/*
 * Event carrying a pageId; the companion also defines two negative constants, -100 and -101, that
 * can be passed as pageId.
 */
package com.zennorio.xianjian.mi.bean.event

class SwitchResTab(val pageId: Int) {

    companion object {
        const val DEFAULT_SECOND_PAGE_ID = -100
        const val PAGE_MINE = -101 // 我的页面的特殊标记
    }
}
