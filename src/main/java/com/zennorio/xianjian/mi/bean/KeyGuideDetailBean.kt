/*
 * Describes key guides for one control mode: input device, mode type and id, single-key guides and
 * combo-key guides.
 */
package com.zennorio.xianjian.mi.bean

data class KeyGuideDetailBean(
    val supportInputDevice: String? = null,
    val controlModeType: String? = null,
    val controlModeId: Int? = 0,
    val singleKeyGuideList: List<SingleKeyGuideBean>? = null,
    val comboKeyGuideList: List<ComboKeyGuideBean>? = null,
)
