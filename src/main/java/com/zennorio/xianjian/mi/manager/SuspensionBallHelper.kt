/*
 * Manages a floating ball overlay that is shown with ShowPattern.BACKGROUND and reflects the
 * current game's status. showSuspensionBall creates the window under VIEW_TAG and binds a
 * single-click handler that opens GameContainerActivity from the top activity. updateStatus queues
 * refreshBallView on BackgroundExecutor.mainExecutor. refreshBallView finds the view by the same
 * tag, reloads the game avatar, and sets the status image and text for the given GameStatus.
 * hideBall dismisses the window by that tag, and any update made while no ball view exists is
 * dropped.
 */
package com.zennorio.xianjian.mi.manager

import com.welbenia.common.utils.singleClick
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.game.GameContainerActivity
import unnamed.Logger
import com.zennorio.xianjian.mi.utils.resetAppState
import com.welbenia.common.manager.AppActivityManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import floatwindow.FloatWindow
import io.reactivex.rxjava3.disposables.d_2
import unnamed.BackgroundExecutor
import unnamed.ToastHelper
import transform.AvatarTransform

/**
 * 悬浮球辅助类
 * 负责悬浮球的显示、更新和回调处理
 */
object SuspensionBallHelper {
    /**
     * Returns the object itself, so callers can use SuspensionBallHelper.instance the way they
     * would use a singleton getter.
     */
    val instance: SuspensionBallHelper get() = this
    var ballShown = false
    var disposable: d_2? = null

    /**
     * Shared by show, dismiss and lookup, so all three act on the same window.
     */
    private const val VIEW_TAG = "SuspensionBall"

    /**
     * 刷新悬浮球状态
     */
    private fun refreshBallView(status: GameStatus, queueIndex: Int) {
        // If no view is registered under the tag, the whole refresh, including the toast, is
        // skipped.
        FloatWindow.getFloatView(VIEW_TAG)?.let { view ->
            val gameInfo = GameManager.getGameInfo()
            // The avatar is reloaded on every status update. The name falls back to an empty
            // string when there is no game info or no Hans name.
            val name = gameInfo?.let {
                val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
                Glide.with(MiApplication.getInstance())
                    .load(it.getStaticIconUrl())
                    .apply(RequestOptions.bitmapTransform(AvatarTransform(0, 0)))
                    .into(ivAvatar)
                it.getHansName() ?: ""
            } ?: ""
            val ivStatus = view.findViewById<ImageView>(R.id.iv_status_bg)
            val tvStatus = view.findViewById<TextView>(R.id.tv_game_status)
            when (status) {
                GameStatus.LOADING -> {
                    ivStatus.setImageResource(R.drawable.bg_suspension_wait)
                    tvStatus.text = "加载中"
                }

                GameStatus.QUEUE -> {
                    ivStatus.setImageResource(R.drawable.bg_suspension_wait)
                    // For example, 0 shows the loading text, 12 shows "12位" and 10000 shows
                    // "9999+位". Negative values fall to the else branch, so -1 shows "-1位".
                    when {
                        queueIndex == 0 -> tvStatus.text = "加载中"
                        queueIndex > 9999 -> tvStatus.text = "9999+位"
                        else -> tvStatus.text = "${queueIndex}位"
                    }
                }

                GameStatus.QUEUE_FINISH -> {
                    ivStatus.setImageResource(R.drawable.bg_suspension_queue_finish)
                    tvStatus.text = "点击进入"
                    // Only when this check returns false does the app state get reset and the
                    // toast with the game name appear.
                    if (!com.lzf.easyfloat.utils.f_2.a.k()) {
                        resetAppState()
                        ToastHelper.showToastMessageWithDuration("${name}已排队完成，点击悬浮球进入游戏", false)
                    }
                }

                GameStatus.DISCONNECT -> {
                    ivStatus.setImageResource(R.drawable.bg_suspension_disconnect)
                    tvStatus.text = "已断开"
                }

                GameStatus.RUNNING -> {
                    ivStatus.setImageResource(R.drawable.bg_suspension_running)
                    tvStatus.text = "游戏中"
                }
            }

        }
    }

    fun hideBall() {
        FloatWindow.dismiss(VIEW_TAG)
    }

    /**
     * After show is called, ballShown becomes true, and nothing in this file sets it back to
     * false.
     */
    fun showSuspensionBall() {
        FloatWindow.with(MiApplication.getInstance())
            .setLayout(R.layout.layout_suspension_ball) {
                // 绑定悬浮球点击事件
                it.singleClick {
                    Logger.debug("从后台启动页面....")
                    launchGameContainer(MiApplication.getInstance())
                }
            }
            .setTag(VIEW_TAG)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setShowPattern(ShowPattern.BACKGROUND)
            .show()
        ballShown = true
    }


    private fun launchGameContainer(context: Context) {
        openGameContainer(context)
    }

    /**
     * 打开游戏容器Activity
     */
    private fun openGameContainer(context: Context) {
        try {
            val topActivity = AppActivityManager.getInstance().getTopActivity()
            // When there is no top activity, the click does nothing.
            if (topActivity != null) {
                GameContainerActivity.start(topActivity)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新悬浮球状态
     */
    fun updateStatus(status: GameStatus, queueIndex: Int = 0) {
        // The log line runs on the caller's thread. The view work is posted to mainExecutor, so
        // calls from any thread are queued in call order.
        Logger.debug("status: $status,index:$queueIndex")
        BackgroundExecutor.mainExecutor.execute {
            refreshBallView(status, queueIndex)
        }
    }
}
