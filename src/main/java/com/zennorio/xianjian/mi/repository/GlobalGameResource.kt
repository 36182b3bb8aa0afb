/*
 * Caches game info in key-value storage as JSON under a key made from the game id, and writes a
 * second entry that maps the apk shop app id to that game id. Lookup by app id therefore takes two
 * reads: the game id first, then the JSON. Loads return null until cacheGameInfo has stored the
 * matching entries. The shared singleton also holds a parcelable game info under its own key, a
 * first-use flag and an in-memory SDK parameter.
 */
package com.zennorio.xianjian.mi.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.SdkKeyParameter
import unnamed.Logger
import unnamed.MMKVOwner
import unnamed.MmkvDelegate
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mmkv.mmkvBool

class GlobalGameResource : MMKVOwner {
    companion object {
        /**
         * Both this property and getInstance() return the same object, which the lazy delegate
         * creates on first access.
         */
        @get:JvmName("instance") val instance: GlobalGameResource get() = INSTANCE
        // Key prefix for the cached game info json, followed by the game id
        const val GAME_INFO_KEY_PREFIX = "gameinfo_by_gameId_"

        // Key prefix for the game id, followed by the apk shop app id
        const val APPID_KEY_PREFIX = "appid_by_gameId_"

        private val INSTANCE: GlobalGameResource by lazy {
            GlobalGameResource()
        }

        fun getInstance(): GlobalGameResource {
            return INSTANCE
        }
    }

    /**
     * Stored as a parcelable under "game_info_v1", apart from the JSON entries that cacheGameInfo
     * writes.
     */
    var mGameInfo: GameInfo? by MmkvDelegate(
        { key ->
            mmkv.decodeParcelable(key, GameInfo::class.java)
        },
        {
            mmkv.encode(it.first, it.second)
        },
        "game_info_v1"
    )

    /**
     * Plain field, so it is not persisted and is lost when the process ends.
     */
    var sdkKeyParameter: SdkKeyParameter? = null

    var isFirstUseApp by mmkvBool(true, "first_use_app")


    /**
     * Example: after caching id "g1" with apkShopAppId "a1", this reads "appid_by_gameId_a1" to
     * get "g1", then loads "gameinfo_by_gameId_g1".
     */
    fun loadGameInfoByAppId(appId: String): GameInfo? {
        val gameId = PMMKV.getInstance().getMmkv()?.decodeString("${APPID_KEY_PREFIX}$appId")
        Logger.i("GlobalGameResource get cache key appid is $appId")
        if (TextUtils.isEmpty(gameId)) {
            return null
        }
        return gameId?.let { loadGameInfoByGameId(it) }
    }

    fun loadGameInfoByGameId(gameId: String?): GameInfo? {
        // A null or empty id returns null without reading storage.
        if (TextUtils.isEmpty(gameId)) {
            return null
        }
        var gameInfo: GameInfo? = null
        val gameInfoString =
            PMMKV.getInstance().getMmkv()?.decodeString("$GAME_INFO_KEY_PREFIX$gameId")
        if (gameInfoString != null) {
            GsonUtils.getGson()
            // Malformed JSON is logged, and the method returns null instead of throwing.
            try {
                gameInfo = GsonUtils.fromJson(
                    gameInfoString, GameInfo::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Logger.i("GlobalGameResource get cache key is：$gameId, value is $gameInfo")
        return gameInfo
    }

    fun cacheGameInfo(gameInfo: GameInfo) {
        // Skipped when the id is empty, so no entry is keyed by the bare prefix.
        if (TextUtils.isEmpty(gameInfo.id)) {
            return
        }
        Logger.i("GlobalGameResource cache gameInfo：$gameInfo")
        val infoString = GsonUtils.toJson(gameInfo)
        PMMKV.getInstance().getMmkv()?.encode("${GAME_INFO_KEY_PREFIX}${gameInfo.id}", infoString)
        // A later game with the same apkShopAppId overwrites this mapping.
        PMMKV.getInstance().getMmkv()?.encode("${APPID_KEY_PREFIX}${gameInfo.apkShopAppId}", gameInfo.id)
    }
}
