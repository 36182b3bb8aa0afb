package unnamed

import android.util.Pair
import android.view.View

/**
 * Views a palette colour is applied to, each with its type (0 a solid background, 1 a gradient
 * background). Once coloured, the target is emptied by [apply], so a later colour does not reach
 * views that have since been reused.
 */
class PaletteTarget {
    val targetsBackground = ArrayList<Pair<View, Int>>()

    fun apply() {
        targetsBackground.clear()
    }
}
