package com.zennorio.xianjian.mi.bean.event

/**
 * 操作设置编辑/完成状态变更
 */
class OperationSettingEdit(val isEdit: Boolean)
