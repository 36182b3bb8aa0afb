/*
 * Shows a reward duration as a number plus a unit from an inflated layout, with optional
 * horizontal gradient text and an animated slant. The init block runs its work only when attrs is
 * non-null: it reads skewx and numSize, sizes the number text and sets the default unit.
 * onFinishInflate sets the unit's bottom margin to the absolute difference of the decent values of
 * the two text views. applyGradient measures the current text, so it should run after setRewardNum
 * and setUnitText.
 */
package com.cloud.mobilecloud.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.LayoutRewardTimeBinding

import kotlin.math.abs

import unnamed.ResUtils

class SkewRewardTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var binding: LayoutRewardTimeBinding =
        LayoutRewardTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Target slant for startSkewAnimation. It defaults to 0, and the animation then leaves the
     * text upright.
     */
    private var skewX = 0f

    private var numSize: Int = 0
    private var timeLeftMargin = 0

    init {
        attrs?.let { it ->
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RewardTextView)
            skewX = typedArray.getFloat(R.styleable.RewardTextView_skewx, 0f)

            // Falls back to 36.3dp converted to pixels when numSize is not set.
            numSize = typedArray.getDimensionPixelSize(
                R.styleable.RewardTextView_numSize,
                ResUtils.dpToPx(36.3f)
            )
            typedArray.recycle()

            // setMargins replaces all four margins, so margins from the layout XML become 0 except
            // for the left one.
            setViewMargins(binding.tvTimeLength, l = timeLeftMargin)

            // COMPLEX_UNIT_PX is used because numSize is already in pixels.
            binding.tvTimeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize.toFloat())

            setUnitText()
        }
    }

    fun applyGradient(startColor: Int, endColor: Int) {
        //说明： 字体渐变
        val width: Float = binding.tvTimeLength.paint.measureText("${binding.tvTimeLength.text}${binding.tvTimeUnit.text}")

        binding.tvTimeLength.paint.shader = LinearGradient(
            0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)

        binding.tvTimeLength.invalidate()

        //说明： 字体渐变
        val unitWidth: Float = binding.tvTimeUnit.paint.measureText("${binding.tvTimeLength.text}${binding.tvTimeUnit.text}")

        binding.tvTimeUnit.paint.shader = LinearGradient(
            0f, 0f, unitWidth, 0f, startColor, endColor, Shader.TileMode.CLAMP)

        binding.tvTimeUnit.invalidate()

        // Also switches the plus icon to the VIP drawable.
        binding.ivPlus.setImageResource(R.drawable.reward_plus_vip)
    }

    fun setViewMargins(
        v: View,
        l: Int = 0,
        t: Int = 0,
        r: Int = 0,
        b: Int = 0
    ) {
        // Views with any other layout params type are left unchanged.
        if (v.layoutParams is ConstraintLayout.LayoutParams) {
            val p = v.layoutParams as ConstraintLayout.LayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val disTnet = abs(binding.tvTimeLength.decent - binding.tvTimeUnit.decent)
        setViewMargins(
            binding.tvTimeUnit,
            b = disTnet
        )
    }

    /**
     *
     * param [duration] 单位 事先确定 分钟
     * return [Unit]
     */
    fun setRewardNum(duration: String) {
        binding.tvTimeLength.text = duration
    }

    fun setUnitText(unit: String = "") {
        // An empty or default argument falls back to "分钟", the minutes unit.
        binding.tvTimeUnit.text = if (TextUtils.isEmpty(unit)) "分钟" else unit
    }

    /**
     * Slants the number and its unit from upright to the view's skewx attribute.
     */
    fun startSkewAnimation() {
        // Runs for 300 ms from 0 to skewX. Both paints stay at skewX once it ends.
        ValueAnimator.ofFloat(0f, skewX).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.tvTimeLength.paint.textSkewX = value
                binding.tvTimeUnit.paint.textSkewX = value
                binding.tvTimeLength.invalidate()
                binding.tvTimeUnit.invalidate()
            }
            start()
        }
    }
}
