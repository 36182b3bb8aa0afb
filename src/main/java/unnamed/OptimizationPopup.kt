/*
 * Popup that shows a text description with an arrow image above or below it. On construction it
 * inflates the binding, makes it the content, sets a background, marks itself outside-touchable
 * and focusable, and positions the arrow once. setContent then sets the text and the text view's
 * explicit size.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewOptimizationPopBinding

/**
 * A verticalType of 0 uses the top arrow and any other value the bottom one; horizontalType 0, 1
 * and 2 align the arrow to the start, center or end.
 */
class OptimizationPopup(private val context: Context, private val verticalType: Int = 0, private val horizontalType: Int = 1) : BasePopup(context) {

    private val binding = ViewOptimizationPopBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_translate))
        isOutsideTouchable = true
        isFocusable = true
        updateArrow()
    }

    private fun updateArrow() {
        if (verticalType == 0) {
            binding.ivPopArrow.visibility = View.VISIBLE
            binding.ivPopArrowBottom.visibility = View.GONE
        } else {
            binding.ivPopArrow.visibility = View.GONE
            binding.ivPopArrowBottom.visibility = View.VISIBLE
        }

        // A safe cast yields null for non-LinearLayout params, in which case gravity and margins
        // are left as inflated.
        val layoutParams = if (verticalType == 0) {
            (binding.ivPopArrow.layoutParams as? LinearLayout.LayoutParams)
        } else {
            (binding.ivPopArrowBottom.layoutParams as? LinearLayout.LayoutParams)
        }

        if (layoutParams != null) {
            // Start and end alignment inset the arrow 6dp from that edge and zero the opposite
            // margin; other horizontalType values change nothing.
            when (horizontalType) {
                0 -> {//左对齐
                    layoutParams.gravity = Gravity.START
                    layoutParams.marginStart = ResUtils.dpToPx(6f)
                    layoutParams.marginEnd = 0
                }
                1 -> {//居中对齐
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = 0
                }
                2 -> {//右对齐
                    layoutParams.gravity = Gravity.END
                    layoutParams.marginEnd = ResUtils.dpToPx(6f)
                    layoutParams.marginStart = 0
                }
            }
            // The modified params are assigned back so the arrow view picks up the new gravity and
            // margins.
            if (verticalType == 0) {
                binding.ivPopArrow.layoutParams = layoutParams
            } else {
                binding.ivPopArrowBottom.layoutParams = layoutParams
            }
        }
    }

    /**
     * width and height go straight into layout params, so they are pixels or layout constants such
     * as WRAP_CONTENT.
     */
    fun setContent(desc: String, width: Int, height: Int) {
        (binding.tvContent.layoutParams as ViewGroup.MarginLayoutParams).run {
            this.width = width
            this.height = height
            binding.tvContent.layoutParams = this
        }
        binding.tvContent.text = desc
    }
}
