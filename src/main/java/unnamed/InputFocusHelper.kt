/*
 * Switches a floating window between focusable and non-focusable so that its soft keyboard can be
 * raised or dismissed. Both public methods look up the FloatView by tag through
 * FloatWindowManager, rewrite its layout flags and apply them with updateViewLayout; an unknown
 * tag skips the window step. bindTouchListener wires an EditText so that each ACTION_DOWN calls
 * showKeyboard.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 输入框焦点管理
 */
object InputFocusHelper {

    /**
     * 清除窗口焦点，使软键盘消失
     * @param tag 窗口标识
     */
    @JvmStatic
    @JvmOverloads
    fun clearWindowFocus(tag: String? = WindowType.MATCH): Unit? {
        val floatView: FloatView? = FloatWindowManager.getFloatView(tag)
        return floatView?.let {
            // Replaces all the flags rather than adding to them; NOT_FOCUSABLE stops the window
            // from taking input focus, which drops the keyboard. Returns null when no view matches
            // the tag.
            floatView.layoutParams.flags =
                (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            floatView.windowManager.updateViewLayout(
                floatView.view, floatView.layoutParams
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindTouchListener(editText: EditText, tag: String?) {
        editText.setOnTouchListener(fun(view: View, event: MotionEvent): Boolean {
            onEditTouch(editText, tag, view, event)
            // Returning false lets the EditText still handle the touch itself.
            return false
        })
    }

    private fun onEditTouch(editText: EditText, tag: String?, view: View, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> showKeyboard(editText, tag)
            else -> {}
        }
    }

    /**
     * 主动调起键盘
     * @param editText 输入框
     * @param tag 窗口标识
     */
    @JvmStatic
    @JvmOverloads
    fun showKeyboard(editText: EditText, tag: String? = WindowType.MATCH) {
        val floatView = FloatWindowManager.getFloatView(tag)
        floatView?.let {
            // Dropping NOT_FOCUSABLE lets the window take focus so the input method can attach to
            // it.
            floatView.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            floatView.windowManager.updateViewLayout(
                floatView.view, floatView.layoutParams
            )
        }
        // 主动调起键盘
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Runs 100 ms later on the main thread; if the service cast gives null, no
                // keyboard is requested.
                val inputManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.showSoftInput(editText, 0)
            }, 100
        )
    }
}
