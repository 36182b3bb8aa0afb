/*
 * Holds a game's virtual key schemes and two flags, and works out which scheme the game currently
 * uses. getSelectSchemes reads the selected id cached for the game in MMKV. It then prefers a
 * user-edited copy stored there as JSON, but only while the server list still has a scheme with
 * that id. Otherwise it falls back to the list entry. Each flag counts as on only when it equals
 * 1.
 */
package com.zennorio.xianjian.mi.bean

import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.GameInfoManager
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import unnamed.Logger

data class GameVirtualKeySchemesList(
    val menuGuideButton: Int = 0,
    val autoConnectHandle: Int = 0,
    val gameVirtualKeySchemes: List<GameVirtualKeySchemes>? = null
) {
    companion object {
        const val CACHE_SELECT_VIRTUAL_SCHEME_ID = "cache_select_virtual_scheme_id"
        const val CACHE_USER_SCHEME = "cache_user_scheme"
    }

    /**
     * Maps each scheme id to its name in list order, and is empty when the list is null. A
     * repeated id keeps its first position but takes the last name.
     */
    val schemesName: LinkedHashMap<Int, String?>
        get() {
            val list = LinkedHashMap<Int, String?>()
            gameVirtualKeySchemes?.forEach {
                list[it.id] = it.virtualSchemesName
            }
            return list
        }

    val schemesNameAndType: List<Triple<Int, String?, Boolean>>
        get() {
            val list = mutableListOf<Triple<Int, String?, Boolean>>()
            gameVirtualKeySchemes?.forEachIndexed { index, it ->
                list.add(Triple(it.id, it.virtualSchemesName, it.isKeyboardScheme()))
                // 最多返回前 20 个方案
                if (index >= 19) {
                    // Index 19 is the twentieth entry, so the return comes right after it is
                    // added.
                    return list
                }
            }
            return list
        }

    fun needAutoConnectHandle() = autoConnectHandle == 1
    fun showGuide() = menuGuideButton == 1

    fun getSelectSchemes(gameId: String): GameVirtualKeySchemes? {
        // -1 means nothing is cached. It is also the result when MMKV is unavailable.
        val selectId = PMMKV.getInstance().getMmkv()
            ?.decodeInt(CACHE_SELECT_VIRTUAL_SCHEME_ID + gameId, -1) ?: -1
        if (selectId == -1) {
            return null
        }
        // For example, with selectId 3, a stored user copy of scheme 3 is returned only if scheme
        // 3 is still in gameVirtualKeySchemes.
        tryGetUserSchemes(gameId, selectId)?.apply {
            if (tryGetDefaultSchemes(gameId, selectId) != null) {
                return this
            }
        }

        return gameVirtualKeySchemes?.find {
            it.id == selectId
        }
    }

    fun tryGetDefaultSchemes(
        gameId: String,
        selectId: Int = -1
    ): GameVirtualKeySchemes? {
        var id = selectId
        // 未指定有效 id 时读取缓存的选中方案
        if (id <= 0) {
            id = PMMKV.getInstance().getMmkv()
                ?.decodeInt(CACHE_SELECT_VIRTUAL_SCHEME_ID + gameId, -1) ?: -1
        }
        return gameVirtualKeySchemes?.find {
            it.id == id
        }
    }

    private fun tryGetUserSchemes(gameId: String, selectId: Int): GameVirtualKeySchemes? {
        try {
            val milinkAccount = MilinkAccount.getInstance()
            val schemeChanged = PMMKV.getInstance().getMmkv()
                ?.decodeBool(GameInfoManager.getInstanceLazy().gameId + "scheme_changed", false) ?: false
            val json = PMMKV.getInstance().getMmkv()?.decodeString(
                CACHE_USER_SCHEME + gameId + "_" + selectId + "_" + milinkAccount.uuid + schemeChanged,
                ""
            ) ?: ""
            if (json.isNotEmpty()) {
                val schemes: GameVirtualKeySchemes? = GsonUtils.fromJson(json, GsonUtils.getType(GameVirtualKeySchemes::class.java))
                if (schemes != null) {
                    return schemes
                }
            }
        } catch (e: Exception) {
            // Storage or JSON errors are only logged, and the method returns null.
            Logger.log(" tryGetUserSchemes error : ${e.message}")
        }
        return null
    }
}
