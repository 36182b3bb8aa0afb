/*
 * Holds a game's key-mapping settings and picks which gamepad control mode applies.
 * getSelectKeyProject looks up a mode id saved in MMKV under KEY_PROJECT_ID plus the game id, and
 * otherwise falls back to the first gamepad mode. keyIconDisplay and showKeyProject scan the
 * modes' key mappings for an icon set to DISPLAY_OPEN.
 */
package com.zennorio.xianjian.mi.bean

import android.text.TextUtils
import com.welbenia.common.mmkv.PMMKV

data class TvKeyMapInfo(
        //0 图标关闭 1 图标打开
        var keyMappingDisplay: Int = 0,
        val gameControlMode: List<KeyMapBean>? = null

) {

    fun defaultKeyIcon():Boolean{
        return keyMappingDisplay == DISPLAY_OPEN
    }

    fun getSelectKeyProject(gameId:String):KeyMapBean?{
        // The stored default is -1. If MMKV is unavailable, projectId is null, so nothing matches
        // in the loop and the fallback below applies.
        val projectId = PMMKV.getInstance().getMmkv()?.decodeInt(KEY_PROJECT_ID + gameId,-1)
        gameControlMode?.let {
            for (it in gameControlMode) {
                if (TextUtils.equals(it.controlModeType,"gamepad") && projectId == it.controlModeId) {
                    return it
                }
            }
        }
        // If the saved id is 7 and the gamepad modes have ids 3 and 5, the loop returns mode 3. It
        // returns null when no mode is gamepad.
        if ((gameControlMode?.size ?: 0)>0) {
            gameControlMode?.let {
                for (it in gameControlMode) {
                    if (TextUtils.equals(it.controlModeType,"gamepad")) {
                        return it
                    }
                }
            }
        }
        return null
    }
    /**
     * 图标是否显示
     */
    fun keyIconDisplay():Boolean{
        gameControlMode?.forEach {key->
            key.keyMappingsList?.forEach {
                if (it.iconDisplay == DISPLAY_OPEN ) {
                    return true
                }
            }
        }
        return false
    }
    fun showKeyProject():Boolean{
        var project = 0
        gameControlMode?.forEach {
            if (TextUtils.equals(it.controlModeType,"gamepad")&& modeValid(it)) {
                project += 1
            }
            // The count includes only gamepad modes with a visible icon, and the loop returns true
            // as soon as two are found.
            if (project>=2) {
                return true
            }
        }
        return false
    }
    private fun modeValid(it: KeyMapBean): Boolean {
        it.keyMappingsList?.forEach {
            if (it ?.iconDisplay == DISPLAY_OPEN) {
                return true
            }
        }
        return false
    }
    companion object{
        const val DISPLAY_CLOSE = 0
        const val DISPLAY_OPEN = 1
        const val KEY_PROJECT_ID = "key_project_id"
    }
}
