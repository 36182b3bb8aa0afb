package com.zennorio.xianjian.mi.bean.event

/**
 * MenuFragment列表数据刷新
 */
class MenuFragmentRefreshEvent {
}
