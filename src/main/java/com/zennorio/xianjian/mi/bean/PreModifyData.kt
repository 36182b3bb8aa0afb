/*
 * Holds a set of pending edits to a key mapping, where every field starts at a marker default
 * (IMPOSSIBLE_ICON_DESC for strings, 0 or -1 for numbers) so untouched fields can be told apart
 * from set ones. The predicate methods compare fields against these defaults.
 */
package com.zennorio.xianjian.mi.bean

import android.text.TextUtils

data class PreModifyData(var keyMappingName: String = IMPOSSIBLE_ICON_DESC,
                         var opacity: Int = 0,
                         var keyMappingAction: String = IMPOSSIBLE_ICON_DESC,
                         var keyMappingSize: Int = 0,
                         var keyMappingDisplay: Int = -1,
                         var mappingPointX: Int = -1,
                         var mappingPointY: Int = -1,
                         var icon: String = IMPOSSIBLE_ICON_DESC,
                         var joystickMenuIcon: String = IMPOSSIBLE_ICON_DESC,
                         var joystickCapIcon: String = IMPOSSIBLE_ICON_DESC,
                         var deleteType: Int = 0
                         ) {
    companion object {
        const val IMPOSSIBLE_ICON_DESC = "占位字符串"
    }

    /**
     * True only while keyMappingName still equals the marker default.
     */
    fun isInValidOriginName() = TextUtils.equals(keyMappingName, IMPOSSIBLE_ICON_DESC)

    fun isInitAction() = TextUtils.equals(keyMappingAction, IMPOSSIBLE_ICON_DESC)

    /**
     * Ignores icon, joystickMenuIcon and joystickCapIcon, so an object where only icon was set to
     * "a" still returns true.
     */
    fun isInitPreModifyData(): Boolean {
        return TextUtils.equals(keyMappingName, IMPOSSIBLE_ICON_DESC)
                && opacity == 0
                && isInitAction()
                && keyMappingSize == 0
                && keyMappingDisplay == -1
                && mappingPointX == -1
                && mappingPointY == -1
                && deleteType == 0
    }

    /**
     * Checks any passed string rather than a field, so callers can test icon, joystickMenuIcon or
     * joystickCapIcon with the one method.
     */
    fun isInvalidOriginIcon(iconStr: String): Boolean = TextUtils.equals(iconStr, IMPOSSIBLE_ICON_DESC)

    /**
     * Prints the three icon fields after deleteType, not in constructor order.
     */
    override fun toString(): String = "PreModifyData(keyMappingName='$keyMappingName', opacity=$opacity, " +
            "keyMappingAction='$keyMappingAction', keyMappingSize=$keyMappingSize, " +
            "keyMappingDisplay=$keyMappingDisplay, mappingPointX=$mappingPointX, " +
            "mappingPointY=$mappingPointY, deleteType=$deleteType" +
            ",icon=$icon, joystickMenuIcon=$joystickMenuIcon, joystickCapIcon=$joystickCapIcon" +
            ")"
}
