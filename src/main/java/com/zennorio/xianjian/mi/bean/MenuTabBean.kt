/*
 * Describes one menu tab; every field has a default, so incomplete data still constructs.
 */
package com.zennorio.xianjian.mi.bean

data class MenuTabBean(
    val id: Int = 0,
    val tabType: String = "",
    val tabName: String = "",
    val actionUrl: String = "",
    val componentList: List<ComponentItemBean>? = null,

    var transOperationList: TransOperationList? = null,
    var hasDefinitionItem: Boolean = false
) {}
