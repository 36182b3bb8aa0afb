package com.zennorio.xianjian.mi.bean.event

/**
 * 编辑开关相关
 */
class EditSwitchActionRelatedEvent(val targetRelated: Int)
