package com.cloud.core.utils.mmkv

import com.tencent.mmkv.MMKV

/**
 * The engine's key-value store (node cache, environment, device id). The engine factory sets
 * mmkv when it creates the engine; until then it is null and readers skip their work.
 */
class CoreMMKV private constructor() {
    var mmkv: MMKV? = null

    companion object {
        @JvmStatic
        val instance: CoreMMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoreMMKV() }
    }
}
