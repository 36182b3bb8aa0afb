/*
 * Contract for a type that receives MotionEvents and returns a Boolean for each.
 */
package unnamed

import android.view.MotionEvent

interface TouchDispatcher {
    fun dispatchTouchEvent(ev: MotionEvent): Boolean
}
