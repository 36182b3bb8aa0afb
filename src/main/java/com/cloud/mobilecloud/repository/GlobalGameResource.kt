package com.cloud.mobilecloud.repository

import com.welbenia.common.mmkv.mmkvBoolean
import unnamed.MMKVOwner

class GlobalGameResource : MMKVOwner {

    companion object {
        val INSTANCE by lazy { GlobalGameResource() }
    }

    /**
     * Stored in MMKV under "first_use_app". It reads true until set false.
     */
    var isFirstUseApp by mmkvBoolean(true, "first_use_app")
}
