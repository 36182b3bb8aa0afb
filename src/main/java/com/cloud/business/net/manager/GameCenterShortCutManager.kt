/*
 * Answers shortcut queries for the current game and builds the parameters for creating a shortcut.
 * isShortCutSupported is fixed to false and getShortCutCache returns null. As a result,
 * isSupported and isShortCutExist return false and shortCutCache is null. createShortCut reads the
 * game id and package from GameInfoManager, and the scene type and launch channel from AppGlobal.
 * It puts these and the given scene into a JSON object and logs its string form.
 */
package com.cloud.business.net.manager

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import com.cloud.router.mobile.GameCenterShortCutInfo as GameShortCut
import unnamed.Logger

class GameCenterShortCutManager private constructor() {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameCenterShortCutManager() }

        val instance: GameCenterShortCutManager
            @JvmName("instanceValue") get() = instanceLazy.value
        val TAG = "GameCenterShortCut"

        @JvmStatic
        fun getInstance(): GameCenterShortCutManager = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): GameCenterShortCutManager = instanceLazy.value

        @JvmStatic
        fun getTag(): String = TAG
    }

    val shortCutCache: GameShortCut?
        @JvmName("shortCutCacheValue") get() = getShortCutCache()

    fun isSupported(): Boolean = isShortCutSupported

    /**
     * Whether the Game Center app reports a home-screen shortcut for the current game; false
     * while shortcuts are not supported here.
     */
    fun isShortCutExist(): Boolean = isShortCutSupported && getShortCutCache() != null

    fun getShortCutCache(): GameShortCut? {
        return null
    }

    /**
     * True when GameInfoManager's game id is null or empty.
     */
    fun isGameIdMissing(): Boolean {
        return TextUtils.isEmpty(GameInfoManager.getInstance().getGameId())
    }

    val isShortCutSupported: Boolean
        get() {
            return false
        }

    /**
     * Logs under TAG and always returns false.
     */
    fun logEmptyShortCut(): Boolean {
        Logger.tag(TAG);
        Logger.i("gameShortCut为空");
        return false;
    }

    /**
     * JSONObject.put is declared to throw JSONException, so Java callers must handle it.
     */
    @Throws(JSONException::class)
    fun createShortCut(scene: String) {
        val shortCutParam = JSONObject()
        shortCutParam.put("gameId", GameInfoManager.getInstance().getGameId())
        shortCutParam.put("gamePackage", GameInfoManager.getInstance().getPackageName())
        shortCutParam.put("scene", scene)
        shortCutParam.put("fromApp", AppGlobal.instance.sceneType)
        shortCutParam.put("launchChannelId", AppGlobal.instance.launchChannelId)
        val shortCutParamStr = shortCutParam.toString()
        // The tag is set right before logging, so this line is logged under TAG.
        Logger.tag(TAG)
        Logger.i("游戏中心sdk createShortCut参数：$shortCutParamStr")
    }
}
