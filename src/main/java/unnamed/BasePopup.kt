package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the app's popups: a PopupWindow that wraps its content view unless a subclass sets a
 * size.
 */
open class BasePopup(context: Context) : PopupWindow(context) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
