/*
 * A FrameLayout that shows a reward amount followed by a unit text and a plus icon. The init block
 * reads styled attributes to set the amount's text size and left margin. onFinishInflate then
 * lifts the unit text and the icon by font-descent differences so their baselines line up with the
 * amount. Margins only change when a child's layout params are ConstraintLayout params.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennorio.xianjian.mi.R
import j2.SkewRewardTextViewBinding
import kotlin.math.abs

class SkewRewardTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var skewFactor = 0f
    private var unitTextSize = 0
    private var lengthMargin = 0
    private lateinit var binding: SkewRewardTextViewBinding

    init {
        binding = SkewRewardTextViewBinding.inflate(LayoutInflater.from(context), this, true)
        // When built from code without attrs, the size and margin stay at zero and the unit text
        // is left as the layout sets it.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RewardTextView)
            // Attribute indices within R.styleable.RewardTextView
            skewFactor = typedArray.getFloat(2, 0f)
            unitTextSize = typedArray.getDimensionPixelSize(0, ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_100))
            lengthMargin = typedArray.getDimensionPixelSize(1, ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10))
            // TypedArrays are pooled, so the array is released once all values have been read.
            typedArray.recycle()

            setViewMargins(binding.tvTimeLength, left = lengthMargin)

            binding.tvTimeLength.setTextSize(COMPLEX_UNIT_PX, unitTextSize.toFloat())
            setUnitText()
        }
    }

    private fun setViewMargins(v: View, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        val layoutParams = v.layoutParams
        // All four margins are replaced, so any side not passed becomes 0. Other layout params
        // leave the view untouched.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMargins(left, top, right, bottom)
            v.requestLayout()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Shift the unit text and the plus icon by the descent difference of the texts
        val baseLineMargin = abs(binding.tvTimeLength.decent - binding.tvTimeUnit.decent)
        setViewMargins(binding.tvTimeUnit, bottom = baseLineMargin)
        setViewMargins(binding.ivPlus, bottom = binding.tvTimeLength.decent)
    }

    fun setRewardNum(duration: String) {
        binding.tvTimeLength.text = duration
    }

    fun setUnitText(unit: String = "") {
        // An empty string falls back to "分钟".
        binding.tvTimeUnit.text = if (TextUtils.isEmpty(unit)) "分钟" else unit
    }
}

/**
 * The text's descent below the baseline, in pixels.
 */
private val TextView.decent: Int
    get() = paint.fontMetricsInt.descent
