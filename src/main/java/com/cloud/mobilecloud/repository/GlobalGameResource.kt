/*
 * Lazily created singleton exposing one persisted first-use flag through an MMKV boolean delegate.
 */
package com.cloud.mobilecloud.repository

import com.welbenia.common.mmkv.mmkvBool
import unnamed.MMKVOwner

class GlobalGameResource : MMKVOwner {

    companion object {
        @get:JvmName("instance") val instance: GlobalGameResource get() = INSTANCE
        @JvmStatic fun getInstance(): GlobalGameResource = INSTANCE
        val INSTANCE by lazy { GlobalGameResource() }
    }

    /**
     * Reads true until false is stored under the first_use_app key.
     */
    var isFirstUseApp by mmkvBool(true, "first_use_app")
}
