/*
 * Ties a tab's tag, position and menu type to an optional Fragment.
 */
package com.zennorio.xianjian.mi.bean

import androidx.fragment.app.Fragment

data class MenuTabInfoBean(
    val tag: String = "",
    val position: Int = 0,
    val menuType: String = "",
    val targetFragment: Fragment?
) {}
