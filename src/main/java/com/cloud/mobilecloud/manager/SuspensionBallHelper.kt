/*
 * Shows, updates and hides one floating ball window, addressed by a fixed tag, that reports a
 * game's loading, queue, finished-queue, running or disconnect state. showSuspensionBall builds
 * the window and binds its click to open the game container screen. updateStatus can be called
 * from any thread and posts the redraw to the main executor, where the view is looked up by the
 * same tag. Updates do nothing while no window with that tag exists, so showSuspensionBall has to
 * run before they become visible.
 */
package com.cloud.mobilecloud.manager

import com.welbenia.common.utils.singleClick
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.R
import com.cloud.router.mobile.AppNavigator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.welbenia.common.manager.AppActivityManager
import unnamed.App
import unnamed.ZennoRioLogger
import unnamed.BackgroundExecutor
import unnamed.FloatWindowManager
import unnamed.ForegroundNotifier
import unnamed.ImageLoader
import unnamed.ToastHelper

/**
 * 悬浮球Helper
 */
object SuspensionBallHelper {
    /**
     * Returns the object itself, so callers can reach it through an instance accessor.
     */
    val instance: SuspensionBallHelper get() = this

    /**
     * Shared by show, dismiss and the view lookup; all three have to use the same value to address
     * one window.
     */
    private const val DEFAULT_TYPE = "SuspensionBall"

    private var suspensionShown = false

    /**
     * Moves to the main executor because updateViewState changes views. index is the queue
     * position and only matters for QUEUE.
     */
    fun updateStatus(status: GameStatus, index: Int = 0) {
        ZennoRioLogger.instance.info("status: $status,index:$index")
        BackgroundExecutor.mainExecutor.execute {
            updateViewState(status, index)
        }
    }

    fun dismissSuspensionBall() {
        FloatWindowManager.dismiss(DEFAULT_TYPE)
    }

    /**
     * The layout callback binds the click handler when the view is created. END or CENTER_VERTICAL
     * with a y offset of 200 places the ball on the right side; the side and show patterns are
     * passed on to the float library.
     */
    fun showSuspensionBall() {
        FloatWindowManager.with(App.INSTANCE)
            .setLayout(R.layout.layout_suspension_ball) { view ->
                bindClickListener(view)
            }
            .setTag(DEFAULT_TYPE)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setShowPattern(ShowPattern.BACKGROUND)
            .show()
        suspensionShown = true
    }

    /**
     * Reads the stored game info for the icon and name, then picks a background drawable and
     * status text by status. Any status outside the five listed leaves the view unchanged.
     */
    private fun updateViewState(status: GameStatus, index: Int) {
        val suspendView = FloatWindowManager.getView(DEFAULT_TYPE)
        suspendView?.let { view ->
            val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
            // Stays empty when no game info or no name is stored, so the completion toast then
            // starts without a game name.
            var gameName = ""
            gameInfo?.let {
                val ivAvatar = suspendView.requireViewById<ImageView>(R.id.iv_avatar)
                ImageLoader.loadImage(it.staticIconUrl, ivAvatar)
                it.hansName?.let { hansName ->
                    gameName = hansName
                }
            }
            val parentIv = suspendView.requireViewById<ImageView>(R.id.iv_status_bg)
            val ivStatus = suspendView.requireViewById<TextView>(R.id.tv_game_status)
            when (status) {
                GameStatus.LOADING -> {
                    parentIv.setImageResource(R.drawable.bg_suspension_wait)
                    ivStatus.text = "加载中"
                }
                GameStatus.QUEUE -> {
                    parentIv.setImageResource(R.drawable.bg_suspension_wait)
                    when {
                        // Index 0 shows the loading text instead of a position. For example, 12345
                        // shows "9999+位" and 37 shows "37位".
                        index == 0 -> {
                            ivStatus.text = "加载中"
                        }
                        index > 9999 -> {
                            ivStatus.text = "9999+位"
                        }
                        else -> {
                            ivStatus.text = "${index}位"
                        }
                    }
                }
                GameStatus.QUEUE_FINISH -> {
                    parentIv.setImageResource(R.drawable.bg_suspension_queue_finish)
                    ivStatus.text = "点击进入"
                    // Runs only when the app is not in the foreground: it stops the foreground
                    // notifier and shows a toast saying the queue has finished.
                    if (!AppActivityManager.instance.isForeground()) {
                        ForegroundNotifier.getInstance().stop()
                        ToastHelper.showToastMessageWithDuration("${gameName}已排队完成，点击悬浮球进入游戏", false)
                    }
                }
                GameStatus.DISCONNECT -> {
                    parentIv.setImageResource(R.drawable.bg_suspension_disconnect)
                    ivStatus.text = "已断开"
                }
                GameStatus.RUNNING -> {
                    parentIv.setImageResource(R.drawable.bg_suspension_running)
                    ivStatus.text = "游戏中"
                }
                else -> {}
            }
        }
    }

    private fun bindClickListener(view: View) {
        view.singleClick {
            ZennoRioLogger.instance.info("从后台启动页面....")
            navigateToGameContainer()
        }
    }

    /**
     * Navigation exceptions are caught and printed, so a failed launch from the ball does not
     * crash the click handler.
     */
    private fun navigateToGameContainer(){
        try {
            AppNavigator.instance.navigateGameContainerActivity()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
