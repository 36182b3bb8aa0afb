/*
 * Dialog that announces user activity: every touch event it receives is reported on the event bus
 * before normal dispatch.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import com.hwangjr.rxbus.RxBus

class CusDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.log("CusDialog dispatchTouchEvent")
        // Posted on each touch before super handles it, so the event goes out whether or not a
        // child view consumes the touch.
        RxBus.get().post("vip_game_alive", GameAliveEvent())
        return super.dispatchTouchEvent(ev)
    }

    companion object
}
