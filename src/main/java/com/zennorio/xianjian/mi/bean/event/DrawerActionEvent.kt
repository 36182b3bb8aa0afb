/*
 * Carries one immutable Int action, which has no default value.
 */
package com.zennorio.xianjian.mi.bean.event

class DrawerActionEvent(val action: Int)
