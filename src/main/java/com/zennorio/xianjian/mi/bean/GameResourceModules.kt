/*
 * Groups module lists by purpose and picks one module from a list. Two lists return their first
 * entry, and the other two return the last entry that fits the screen orientation. The orientation
 * lookups treat a module value of 0 as fitting both cases, 1 as fitting only portrait and 2 as
 * fitting any other orientation.
 */
package com.zennorio.xianjian.mi.bean

import android.content.res.Configuration

data class GameResourceModules(
    val yunMemberCardPurchase_0_0: MutableList<ModuleInfo>?,
    val loadingPage: MutableList<ModuleInfo>?,
    val expFeedback_0_0: MutableList<ModuleInfo>?,
    val controlConnectionTV: MutableList<ModuleInfo>?) {

    /**
     * Every non-portrait value, including Configuration.ORIENTATION_UNDEFINED, takes the second
     * branch.
     */
    fun getBuyCardModuleInfo(screenOrientation: Int): ModuleInfo? {
        var result: ModuleInfo? = null
        if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            yunMemberCardPurchase_0_0?.let {
                for (item in it) {
                    if (item.screenOrientation == 0 ||
                        item.screenOrientation == 1) {
                        // The loop has no break, so the last match wins: in portrait with items of
                        // orientation 1 then 0, the 0 item is returned.
                        result = item
                    }
                }
            }
        }else{
            yunMemberCardPurchase_0_0?.let {
                for (item in it) {
                    if (item.screenOrientation == 0 ||
                        item.screenOrientation == 2) {
                        result = item
                    }
                }
            }
        }
        return result
    }

    fun getControlConnectionTVModuleInfo(): ModuleInfo? {
        // A null list and an empty list both return null instead of throwing on index 0.
        if (controlConnectionTV == null || controlConnectionTV.isEmpty()) return null
        return controlConnectionTV[0]
    }

    fun getExpFeedbackModuleInfo(): ModuleInfo? {
        if (expFeedback_0_0 == null || expFeedback_0_0.isEmpty()) return null
        return expFeedback_0_0[0]
    }

    /**
     * Uses the same selection as getBuyCardModuleInfo, applied to loadingPage; a null list or no
     * match returns null.
     */
    fun getLoadingPageModuleInfo(screenOrientation: Int): ModuleInfo? {
        var result: ModuleInfo? = null
        if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            loadingPage?.let {
                for (item in it) {
                    if (item.screenOrientation == 0 ||
                        item.screenOrientation == 1) {
                        result = item
                    }
                }
            }
        }else{
            loadingPage?.let {
                for (item in it) {
                    if (item.screenOrientation == 0 ||
                        item.screenOrientation == 2) {
                        result = item
                    }
                }
            }
        }
        return result
    }
}
