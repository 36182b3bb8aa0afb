/*
 * Drives the download and install badge for the current game on the loading page. updateVisibility
 * shows it only to non-VIP users when the game's publish type is 6, downloads are not disabled,
 * and the package is not installed. Download events arrive through updateByStatus and
 * updateProgress, which rewrite the label and icon and record a State in curState.
 * updateLayoutMargins sets the bottom and right margins from orientation and the isO88 flag, and
 * it needs a ConstraintLayout parent.
 */
package com.cloud.mobilecloud.widget.pad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadViewLoadingDownLoadBinding
import unnamed.GameSchemeHelper
import unnamed.PackageUtils
import unnamed.ResUtils

class PadLoadingDownLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mBinding: PadViewLoadingDownLoadBinding = PadViewLoadingDownLoadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 更新边距 横屏竖屏
     * @param land 横屏
     * @param isO88 分支条件
     */
    fun updateLayoutMargins(land: Boolean, isO88: Boolean) {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        // This cast is unchecked and throws if the parent is not a ConstraintLayout.
        val layoutParam = layoutParams as ConstraintLayout.LayoutParams

        if (!isO88) {
            layoutParam.bottomMargin = if (land) ResUtils.dpToPx(36f) else ResUtils.dpToPx(84f)
            layoutParam.rightMargin = if (land) ResUtils.dpToPx(65f) else ResUtils.dpToPx(44f)
        } else {
            layoutParam.bottomMargin = if (land) ResUtils.dpToPx(52f) else ResUtils.dpToPx(30f)
            layoutParam.rightMargin = if (land) ResUtils.dpToPx(49f) else ResUtils.dpToPx(32f)
        }
        setLayoutParams(layoutParam)
    }

    /**
     * curState starts as start; setInstallingState and setFinishState both record end, and nothing
     * in this class assigns pause.
     */
    var curState: State = State.start

    fun setFinishState() {
        mBinding.tvAppDownload.text = "安装完成"
        mBinding.ivIcon.setImageResource(R.drawable.ic_app_download_finish)
        mBinding.ivIcon.alpha = 0.4f
        curState = State.end
    }

    fun setInstallingState() {
        mBinding.tvAppDownload.text = "正在安装"
        // Unlike setFinishState, this keeps the current icon and alpha.
        curState = State.end
    }

    // 会员不显示；推广游戏在未禁用下载且未安装时显示
    fun updateVisibility() {
        if (UserInfoManager.getInstanceLazy().isVip) {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            setVisibility(View.INVISIBLE)
        } else if (GameInfoManager.getInstance().gamePublishType == 6) {
            if (GameSchemeHelper.isDownloadDisabled()) {
                // The early returns leave visibility unchanged rather than hiding the badge, so it
                // keeps whatever visibility it had before.
                return
            }
            if (PackageUtils.isInstalled(GameInfoManager.getInstance().packageName)) {
                return
            }
            setVisibility(View.VISIBLE)
        }
    }

    fun setDownloadingState() {
        // Nothing in this class sets enabled back to true.
        isEnabled = false
        mBinding.tvAppDownload.text = "正在下载"
        mBinding.ivIcon.setImageResource(R.drawable.ic_app_download_loading)
        mBinding.ivIcon.alpha = 0.4f
        curState = State.start
    }

    /**
     * 根据下载状态码切换显示：3001 下载中，3007 安装中，3008 安装完成
     */
    fun updateByStatus(status: Int) {
        // Any other code, such as 3002, returns without touching the label or curState.
        when (status) {
            3001 -> setDownloadingState()
            3007 -> setInstallingState()
            3008 -> setFinishState()
            else -> return
        }
    }

    /**
     * 更新下载进度
     * 仅当前游戏为推广游戏且包名一致时刷新进度显示
     */
    fun updateProgress(downloadProgress: Int, packageName: String?) {
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
        // For progress 45 on the matching package, the label shows "45%"; a null game info or a
        // different package skips the UI update.
        if (gameInfo != null && gameInfo.gamePublishType == 6 && packageName == gameInfo.packageName) {
            mBinding.tvAppDownload.text = "$downloadProgress%"
            mBinding.tvAppDownload.alpha = 0.4f
            mBinding.ivIcon.setImageResource(R.drawable.ic_app_download_loading)
            mBinding.ivIcon.alpha = 0.4f
            curState = State.progress
            return
        }
        // curState still becomes progress even when the UI update was skipped.
        curState = State.progress
    }

    enum class State { start, progress, end, pause;
    }
}
