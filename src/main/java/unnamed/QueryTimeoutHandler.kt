/*
 * Handler that turns timeout messages into callbacks on ImeInputStatusImpl. A message whose what
 * equals owner.queryWhat or owner.switchWhat is logged, sets the matching timed-out flag, and
 * triggers onTimeout with msg.obj as a string; other what values are ignored.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.obrevo.utils.log.WLLog

/**
 * 查询或切换检测超时事件
 *
 */
class QueryTimeoutHandler(private val owner: ImeInputStatusImpl, looper: Looper) : Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        // Normal dispatch runs first, so any callback or handleMessage override sees the message
        // before the flags change.
        super.dispatchMessage(msg)
        when (msg.what) {
            owner.queryWhat -> {
                WLLog.d(
                    owner.tag,
                    "dispatchMessage: query timeout"
                )
                owner.queryTimedOut = true
                owner.onTimeout(msg.obj.toString())
            }

            owner.switchWhat -> {
                WLLog.d(
                    owner.tag,
                    "dispatchMessage: switch timeout"
                )
                owner.switchTimedOut = true
                owner.onTimeout(msg.obj.toString())
            }
        }
    }
}
