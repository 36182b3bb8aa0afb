package priratro

import android.content.Context
import android.graphics.Point
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import unnamed.CloudInputConnection

/**
 * The local edit view of the ultra IME: holds the text the cloud sends, tracks whether the local
 * keyboard is open, and keeps the input connection the keyboard types through (composing state).
 */
class InputEditText(context: Context, defStyleAttr: Int) : EditText(context, null, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = WLCGTAGUtils.buildLogTAG("InputEditText")
    }

    /** True while the view is shown for input. */
    @JvmField
    var showing = false

    /** True while the local soft keyboard is open on this view. */
    @JvmField
    var localImeOpen = false

    @JvmField
    var inputConnection: CloudInputConnection? = null

    /** The selection the cloud last asked for (x = start, y = end). */
    @JvmField
    val selection = Point()

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val base = super.onCreateInputConnection(outAttrs) ?: return null
        return CloudInputConnection(base, true).also { inputConnection = it }
    }

    /** Closes the local keyboard; the view stays where it is. */
    fun hide() {
        showing = false
        localImeOpen = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        WLLog.d(TAG, "hide")
    }

    /** Closes the local keyboard and gives up focus (the cloud closed its IME). */
    fun close() {
        hide()
        clearFocus()
    }

    /** Opens the local keyboard on this view with the given content, the cursor at its end. */
    fun setContent(content: String?) {
        val text = content ?: ""
        showing = true
        localImeOpen = true
        setText(text)
        setSelection(text.length)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }

    /** Takes the cloud's text when it differs from the local one. */
    fun setCloudContent(content: String?) {
        val text = content ?: ""
        setText(text)
        setSelection(text.length)
    }
}
