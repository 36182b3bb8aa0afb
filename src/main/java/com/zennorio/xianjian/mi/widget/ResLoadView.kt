/*
 * A full-area overlay that shows either a skeleton loading placeholder or an empty or disconnected
 * message; each show method first hides the other, so the two never appear together, and both hide
 * methods make the whole view GONE.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import databinding.LoadViewBinding
import unnamed.Logger
import skeleton.SkeletonBinder
import skeleton.SkeletonHandle

class ResLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LoadViewBinding =
        LoadViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Set by showLoadingView so hideLoadingView can hide the skeleton.
     */
    private var skeletonScreen: SkeletonHandle? = null

    fun hideEmptyView() {
        visibility = View.GONE
        binding.llEmpty.visibility = View.GONE
    }

    fun hideLoadingView() {
        Logger.i("hideLoadingView")
        binding.flLoading.visibility = View.GONE
        visibility = View.GONE
        skeletonScreen?.hide()
    }

    fun showEmptyView(isDisconnect: Boolean = false) {
        // hideLoadingView leaves this view GONE, so it is made VISIBLE again below.
        hideLoadingView()
        if (isDisconnect) {
            binding.ivEmpty.setImageResource(R.drawable.wv_bg_load_disconnect)
        } else {
            binding.ivEmpty.setImageResource(R.drawable.wv_bg_load_empty)
        }
        binding.tvEmpty.setText(R.string.load_no_data)
        visibility = View.VISIBLE
        binding.llEmpty.visibility = View.VISIBLE
    }

    fun showLoadingView() {
        hideEmptyView()
        visibility = View.VISIBLE
        binding.flLoading.visibility = View.VISIBLE
        // A new skeleton is bound on each call, replacing the handle kept in skeletonScreen.
        skeletonScreen = SkeletonBinder.bind(binding.flLoading)
            .load(R.layout.layout_load_skeleton)
            .color(R.color.color_white_p6)
            .shimmer(false)
            .show()
    }
}
