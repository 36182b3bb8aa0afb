package com.zennorio.xianjian.mi.protocol.http

data class ResponseResult<T>(
  var code: Int = -1,
  var message: String = "",
  var data: T? = null
) {
  /**
   * Only code 0 succeeds; a default-constructed result (-1) counts as failed.
   */
  fun isSucceed(): Boolean = code == 0

  /**
   * The same check in the property form many callers read.
   */
  val isSucceed: Boolean
    @JvmName("succeeded") get() = code == 0
}
