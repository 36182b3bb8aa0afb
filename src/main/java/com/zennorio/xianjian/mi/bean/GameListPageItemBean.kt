/*
 * Holds one game-list module; totalCount falls back to Int.MAX_VALUE when absent, and resourceList
 * has no default, so callers must pass it.
 */
package com.zennorio.xianjian.mi.bean

data class GameListPageItemBean(
    val moduleId: Int? = null,
    val moduleType: Int? = null,
    val moduleName: String? = null,
    val totalCount: Int = Int.MAX_VALUE,
    val resourceList: MutableList<GameItemBean>?
)
