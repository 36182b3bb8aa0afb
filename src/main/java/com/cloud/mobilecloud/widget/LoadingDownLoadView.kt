/*
 * Drives a small app-download indicator on a loading screen: its visibility, its margins, and its
 * text and icon for the downloading, progress, installing and finished phases. Status codes arrive
 * through onStatusChanged and progress through updateProgress. Each show method rewrites the label
 * and records the phase in the public curState.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewLoadingDownLoadBinding
import unnamed.FoldDeviceUtils
import unnamed.GameSchemeHelper
import unnamed.PackageUtils
import unnamed.ResUtils

class LoadingDownLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewLoadingDownLoadBinding.inflate(LayoutInflater.from(context), this,true)

    /**
     * Public and mutable. showDownloading sets it to start, updateProgress to progress, and both
     * showInstalling and showFinished to end.
     */
    var curState = State.start

    enum class State {
        start, progress, end, pause
    }

    /**
     * Needs ConstraintLayout params already set, or the cast throws. The bottom margin is 43 dp
     * when the device is half open or display is false, and 21.8 dp otherwise. When half open, the
     * right margin is 65 dp with display true and 24 dp with display false. Otherwise it is 21 dp
     * with display true, 12.4 dp for the normal layout and 17 dp for the rest.
     */
    fun updateMargins(display: Boolean) {

            val params=this.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin =
                    if (FoldDeviceUtils.isHalfOpenWrapper()||!display) ResUtils.dpToPx(43.0f).toInt()
                     else ResUtils.dpToPx(21.8f).toInt()

             if(FoldDeviceUtils.isHalfOpenWrapper()){
                 params.rightMargin = if(display) ResUtils.dpToPx(65.0f).toInt() else ResUtils.dpToPx( 24.0f).toInt()
             }else{
                 params.rightMargin =  if(display) ResUtils.dpToPx( 21.0f).toInt()
                   else  if (FoldDeviceUtils.isNormalLayout()) ResUtils.dpToPx(12.4f).toInt() else ResUtils.dpToPx( 17.0f).toInt()
             }



            this.layoutParams=params


    }

    fun showFinished() {
        binding.tvAppDownload.text = "安装完成"
        binding.ivIcon.setImageResource(R.drawable.ic_app_download_finish)
        binding.ivIcon.alpha = 0.4f
        curState = State.end
    }

    fun showInstalling() {
        binding.tvAppDownload.text = "正在安装"
        curState = State.end
    }

    /**
     * Members get INVISIBLE. For publish type 6, the view becomes VISIBLE only when downloads are
     * not disabled and the package is not installed. Every other case leaves the current
     * visibility untouched.
     */
    fun updateVisibility() {
        if (UserInfoManager.getInstance().isVip()) {
            visibility = View.INVISIBLE
        } else if (GameInfoManager.getInstance().getGamePublishType() == 6) {
            if (GameSchemeHelper.isDownloadDisabled()) {
                return
            } else if (!PackageUtils.isInstalled(GameInfoManager.getInstance().getPackageName())) {
                visibility = View.VISIBLE
                return
            }
        }
    }

    fun showDownloading() {
        // Disabling the view stops its click handling while the download is shown.
        isEnabled = false
        binding.tvAppDownload.text = "正在下载"
        binding.ivIcon.setImageResource(R.drawable.ic_app_download_loading)
        binding.ivIcon.alpha = 0.4f
        curState = State.start
    }

    /**
     * Maps 3001 to showDownloading, 3008 to showFinished and 3007 to showInstalling. Any other
     * code is ignored.
     */
    fun onStatusChanged(status: Int) {
        when (status) {
            3001 -> {
                showDownloading()
            }

            3008 -> {
                showFinished()
            }

            3007 -> {
                showInstalling()
            }

            else -> {}
        }
    }

    /**
     * The text and icon change only when the restored game info has publish type 6 and appName
     * equals its package name. For example, progress 42 shows "42%" with the label and icon at 0.4
     * alpha.
     */
    fun updateProgress(progress: Int, appName: String?) {
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()


        if (gameInfo != null && gameInfo.gamePublishType == 6 && appName == gameInfo.packageName) {
            binding.tvAppDownload.text="$progress%"
            binding.tvAppDownload.alpha=0.4f

            binding.ivIcon.setImageResource(R.drawable.ic_app_download_loading)
            binding.ivIcon.alpha = 0.4f
        }
        curState = State.progress
    }

}
