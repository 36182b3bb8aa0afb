/*
 * Lets AccountInconsistentDialog rewrap a nickname once the TextView has a layout and width. It
 * removes itself after one call, whether or not it changed the text.
 */
package unnamed

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * 首次布局后，若首行放不下且包含非中文，则手动换行，然后移除自身
 */
class TextFitListener(
    private val textView: TextView,
    private val text: String,
    private val dialog: AccountInconsistentDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val textLayout = textView.layout
        if (textLayout != null) {
            if (textLayout.lineCount > 0) {
                // For 12-character text whose first line ends at 8, this is true.
                val ellipsize = textLayout.getLineEnd(0) < text.length

                if (ellipsize && dialog.hasNonChineseChars(text)) {
                    textView.text = dialog.wrapTextToWidth(textView, text)
                }
            }
        }
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
