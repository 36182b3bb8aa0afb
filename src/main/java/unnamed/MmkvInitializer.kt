package unnamed

import android.content.Context

import com.tencent.mmkv.MMKV

/**
 * Mmkv 初始化器
 */
class MmkvInitializer {

  companion object {

    fun init(context: Context) {
      MMKVOwner.DEFAULT_OWNER.let {
        // Initializes only once; later calls find a default instance and do nothing.
        if (it.getDefaultMmkv() == null) {
          MMKV.initialize(context)
          it.setDefaultMmkv(MMKV.defaultMMKV(2, null))
        }
      }
    }
  }
}
