package unnamed

import android.content.Context
import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * Describes a floating window step by step; show() creates it.
 */
class FloatBuilder(private val context: Context) {
    private val config = FloatConfig()

    fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null): FloatBuilder {
        config.layoutId = layoutId
        config.invokeView = invokeView
        return this
    }

    fun setTag(tag: String?): FloatBuilder {
        config.tag = tag
        return this
    }

    fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): FloatBuilder {
        config.gravity = gravity
        config.offsetX = offsetX
        config.offsetY = offsetY
        return this
    }

    fun setSidePattern(sidePattern: SidePattern): FloatBuilder {
        config.sidePattern = sidePattern
        return this
    }

    fun setShowPattern(showPattern: ShowPattern): FloatBuilder {
        config.showPattern = showPattern
        return this
    }

    fun show() {
        FloatWindowManager.create(context, config)
    }
}
