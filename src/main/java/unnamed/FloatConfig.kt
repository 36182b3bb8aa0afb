package unnamed

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * What a floating window shows and where: its layout, tag, gravity with offsets, the edge it keeps
 * to and when it is shown.
 */
class FloatConfig {
    var layoutId: Int? = null
    var invokeView: ((View) -> Unit)? = null
    var tag: String? = null
    var gravity: Int = 0
    var offsetX: Int = 0
    var offsetY: Int = 0
    var sidePattern: SidePattern = SidePattern.DEFAULT
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY

    /**
     * Whether the window is to be seen; a window hidden by its show pattern keeps this.
     */
    var needShow: Boolean = true

    /**
     * Back to the values of a new config.
     */
    fun reset() {
        layoutId = null
        tag = null
        gravity = 0
        offsetX = 0
        offsetY = 0
        sidePattern = SidePattern.DEFAULT
        showPattern = ShowPattern.CURRENT_ACTIVITY
        needShow = true
    }

    /**
     * Drops the callback that holds on to the caller, once the config is no longer used.
     */
    fun recycle() {
        invokeView = null
    }
}
