/*
 * Interface whose companion holds one shared, nullable MMKV instance that any caller can set.
 */
package unnamed

import com.tencent.mmkv.MMKV

interface MmkvStoreHolder {

    companion object {
        var mmkv: MMKV? = null
    }

}
