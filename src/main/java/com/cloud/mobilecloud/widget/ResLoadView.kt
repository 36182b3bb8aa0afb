/*
 * Switches one overlay between a skeleton loading state and a failure state, and hides itself when
 * neither is shown. hideLoading stops the helper returned by the last showLoadingSkeleton.
 * showFailView calls hideLoading before revealing the failure panel.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cloud.mobile.databinding.ViewResLoadBinding
import unnamed.LoadingHelper
import unnamed.ViewBuilders
import unnamed.Logger

/**
 * 加载页面
 */
class ResLoadView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs){

    /**
     * Set by showLoadingSkeleton; it is null until then, so hideLoading skips the hide call.
     */
    private var loadingHelper: LoadingHelper?=null
    private val binding = ViewResLoadBinding.inflate(LayoutInflater.from(context), this, true)

    fun hideFailState() {
        visibility = GONE
        binding.llFailView.visibility = GONE
    }


    fun hideLoading() {
        Logger.log("hideLoadingView")
        binding.flLoading.visibility = GONE
        visibility = GONE;
        loadingHelper?.hide()
    }

    /**
     * isDisconnect picks the disconnect image, otherwise the empty image; the message text is the
     * same in both cases.
     */
    fun showFailView(isDisconnect: Boolean) {
        hideLoading()

        if(isDisconnect) {
            binding.ivStatus.setImageResource(com.cloud.mobile.R.drawable.wv_bg_load_disconnect)
        }
        else {
            binding.ivStatus.setImageResource(com.cloud.mobile.R.drawable.wv_bg_load_empty)
        }
        binding.tvError.setText(com.cloud.mobile.R.string.load_no_data)

        visibility = VISIBLE;

        binding.llFailView.visibility = VISIBLE
    }

    /**
     * 显示骨架屏加载页面
     */
    fun showLoadingSkeleton() {
        // Clearing the failure panel first keeps only one state visible.
        hideFailState()

        visibility = VISIBLE

        binding.flLoading.visibility = VISIBLE

        // Each call builds a new helper and replaces the stored reference.
        loadingHelper = ViewBuilders.builderFor(binding.flLoading)
            .layout(com.cloud.mobile.R.layout.layout_load_skeleton)
            .color(com.cloud.mobile.R.color.color_white_p6)
            .animated(false)
            .show()
    }
}
