/*
 * Implementers read mmkv from the shared default, which must be set first or the access throws.
 */
package unnamed

import com.tencent.mmkv.MMKV

interface MMKVOwner {
    val mmkv: MMKV
        get() = default
            ?: throw IllegalStateException("If you use MMKV in Application, you should set MMKVOwner.default first.")

    companion object DefaultOwnerHolder {
        var default: MMKV? = null
    }
}
