/*
 * Computes horizontal edge margins that grow with the screen level, and writes margins into a
 * view's layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.cloud.mobile.R

fun computeEdgeMargin(): Int {
    val margin = ResUtils.getDimenPixelOffset(R.dimen.miuix_theme_padding_horizontal_common)
    val subMargin = margin / 3
    // Example: a 30px base gives subMargin 10, so level 3 returns 30 + 50 = 80. Unknown levels use
    // the level-1 factor.
    val computedMargin = when (DensityManager.screenLevel) {
        1 -> subMargin * 2
        2 -> subMargin * 4
        3 -> subMargin * 5
        else -> subMargin * 2
    }
    return margin + computedMargin
}

fun applyDefaultMargin(v: View) {
    val margin = computeEdgeMargin()
    setViewMargins(v, margin, 0, margin, 0)
}

fun applyMargin(v: View, margin: Int) {
    setViewMargins(v, margin, 0, margin, 0)
}

fun setViewMargins(v: View, l: Int = 0, t: Int = 0, r: Int = 0, b: Int = 0) {
    // A view without layout params is left unchanged. The params must be MarginLayoutParams, or
    // the cast throws.
    v.layoutParams?.let {
        (it as ViewGroup.MarginLayoutParams).setMargins(l, t, r, b)
        v.requestLayout()
    }
}
