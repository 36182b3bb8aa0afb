/*
 * Holds a user's game resources read from JSON, with the two durations mapped by Gson into private
 * fields, and checks them for one resource id.
 */
package com.zennorio.xianjian.mi.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class GameResourceInfo(
    val gameId: String = "",
    @SerializedName(value = "trialDuration")
    private val _trialDuration: Long = 0L,
    @SerializedName(value = "nonTrialDuration")
    private val _nonTrialDuration: Long = 0L,
    val mid: String = "",
    val resources: MutableList<ResourcesItem>?,
    val userId: String = ""
) {

    /**
     * Scans in order and returns true at the first item whose resourceId equals "500"; a null or
     * empty resources list gives false.
     */
    fun isVip(): Boolean {
        resources?.let {
            if (it.isNullOrEmpty()) {
                return false
            }
            for (item in it) {
                if (TextUtils.equals(item.resourceId, "500")) {
                    return true
                }
            }
        }
        return false
    }
}
