/*
 * Callback contract that takes a view and its MotionEvent and returns a Boolean.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

interface OnTouchCallback {

    fun onTouch(view: View, event: MotionEvent): Boolean
}
