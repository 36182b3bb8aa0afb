/*
 * Describes one control layout: its name, type, id and list of key mappings, each with a default
 * when absent.
 */
package com.zennorio.xianjian.mi.bean

/**
 * 键位布局信息：布局名，布局类型，布局id，键位信息list[KeyMappingBean]
 */

data class KeyMapBean(
    val controlModeName: String? = null,
    val controlModeType: String? = null,
    val controlModeId: Int = 0,
    val keyMappingsList: List<KeyMappingBean>? = null
) {
    companion object {
        /**
         * Gamepad value for controlModeType.
         */
        const val TYPE_GAME_PAD = "gamepad"
    }
}
