/*
 * Carries one immutable Int currentRelated, which has no default value.
 */
package com.zennorio.xianjian.mi.bean.event

class EditSwitchDialogEvent(val currentRelated: Int)
