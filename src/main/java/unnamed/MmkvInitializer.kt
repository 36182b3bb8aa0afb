/*
 * Initializes MMKV and stores its default instance in MMKVOwner.default; once that is set, later
 * calls return without doing anything.
 */
package unnamed

import android.content.Context

import com.tencent.mmkv.MMKV

/**
 * Mmkv 初始化器
 */
class MmkvInitializer {

  companion object {

    fun init(context: Context) {
      if (MMKVOwner.default == null) {
        MMKV.initialize(context)
        MMKVOwner.default = MMKV.defaultMMKV(2, null)
      }
    }
  }
}
