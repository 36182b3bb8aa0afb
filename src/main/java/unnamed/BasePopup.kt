package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the tip popups: a PopupWindow that wraps its content view, which each subclass sets in
 * its init block together with background, focus and outside-touch handling.
 */
open class BasePopup(context: Context) : PopupWindow(context) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
