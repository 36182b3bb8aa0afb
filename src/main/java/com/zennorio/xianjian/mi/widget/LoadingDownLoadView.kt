/*
 * Download badge on the loading screen for the current game. updateVisibility decides from
 * GameManager state whether the badge appears. handleStatus and updateProgress take status codes
 * and per-package progress from their callers and switch the text, icon and alpha between the
 * downloading, percentage, installing and installed states. updateLayout positions the badge
 * inside its ConstraintLayout parent by screen class and orientation, and the cast throws under
 * any other parent.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import util.AppFeatureUtils
import util.DeviceCheck
import j2.LoadingDownLoadBinding

class LoadingDownLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LoadingDownLoadBinding = LoadingDownLoadBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    fun updateLayout(landscape: Boolean) {
        val layoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
        // Only a phone in landscape gets the smaller bottom margin cloud_view_dimen_60; large
        // screens and phones in portrait use 120.
        layoutParams.bottomMargin = if (!DeviceCheck.isLargeScreen() && landscape) {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
        } else {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_120)
        }
        // Large screens take 200 in either orientation; phones take 60 in landscape and 50 in
        // portrait.
        layoutParams.rightMargin = if (DeviceCheck.isLargeScreen()) {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_200)
        } else if (landscape) {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
        } else {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
        }
        this.layoutParams = layoutParams
    }

    fun showInstalled() {
        binding.statusText.text = "安装完成"
        binding.icon.setImageResource(R.drawable.ic_app_download_finish)
        binding.icon.alpha = 0.4f
    }

    fun showInstalling() {
        binding.statusText.text = "正在安装"
    }

    /**
     * This only hides or shows the badge. Once the game has launched the badge goes INVISIBLE, and
     * with no current game it returns unchanged. Otherwise it becomes VISIBLE when all three
     * checks below pass and keeps its previous visibility when any check fails.
     */
    fun updateVisibility() {
        if (GameManager.isGameLaunched()) {
            this.visibility = View.INVISIBLE
            return
        }

        val current = GameManager.getCurrentGameInfo() ?: return
        // 仅对未安装的apk类游戏显示
        if (current.gamePublishType == 6 && !AppFeatureUtils.isDownloadDisabled()
            && !isPackageInstalled(current.packageName)
        ) {
            this.visibility = View.VISIBLE
        }
    }

    fun showDownloading() {
        // The view is disabled while downloading, and no method here enables it again.
        this.isEnabled = false
        binding.statusText.text = "正在下载"
        binding.icon.setImageResource(R.drawable.ic_app_download_loading)
        binding.icon.alpha = 0.4f
    }

    fun handleStatus(state: Int) {
        // Codes other than 3001, 3007 and 3008 are ignored and leave the display unchanged.
        when (state) {
            3001 -> {
                showDownloading()
            }

            3007 -> {
                showInstalling()
            }

            3008 -> {
                showInstalled()
            }
        }
    }

    fun updateProgress(progress: Int, pkgName: String?) {
        // Progress is dropped when it belongs to another package or when the current game's
        // publish type is not 6. For example, progress 42 for the current package shows "42%" with
        // both the text and the loading icon dimmed to 0.4.
        val current = GameManager.getCurrentGameInfo() ?: return
        if (current.gamePublishType == 6) {
            if (pkgName == current.packageName) {
                binding.statusText.text = "$progress%"
                binding.statusText.alpha = 0.4f
                binding.icon.setImageResource(R.drawable.ic_app_download_loading)
                binding.icon.alpha = 0.4f
            }
        }
    }
}
