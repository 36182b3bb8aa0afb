/*
 * Loading dialog that counts down a 30-second connection wait. After the view is created, a
 * repeating timer ticks once a second and rewrites the content text with the remaining seconds.
 * When the timer finishes, it asks the attached GameRunningDialogCenter to show a timeout error
 * with code "36". The center has to be set through setGameRunningDialogCenter before the timeout,
 * or no error is shown. onDestroy stops the timer and drops the center.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.dialogcenter.GameRunningDialogCenter

class GameConnectDialog : LoadingDialogFragment() {

    private var dialogCenter: GameRunningDialogCenter? = null

    private val timer = AutoRunTimer()

    companion object {
        /**
         * 显示连接游戏提示弹窗
         */
        @JvmStatic
        fun newInstance(content: String): GameConnectDialog {
            val arg = Bundle()
            arg.putString("content", content)
            val dialog = GameConnectDialog()
            dialog.arguments = arg
            return dialog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here keeps onTick and onFinish from touching the binding or the
        // center after the fragment is gone.
        timer.stop()
        dialogCenter=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Total 30000 ms with a 1000 ms interval. The remaining time passed to onTick is divided
        // by 1000 for display.
        timer.start(30 * 1000, 1000, object : AutoRunTimer.RepeatCallback {
            override fun onTick(lastTime: Int) {
                showTryConnectText(lastTime)
            }

            override fun onFinish() {
                val localizedMsg = getString(R.string.dialog_content_game_load_error_11, "36")
                // With no center set, the null-safe call does nothing and the dialog stays on
                // screen.
                dialogCenter?.showGameError(localizedMsg, "36", "连接游戏超时", false)
            }
        })
    }

    fun setGameRunningDialogCenter(gameRunningDialogCenter: GameRunningDialogCenter) {
        dialogCenter = gameRunningDialogCenter
    }

    /**
     * 尝试连接消息
     */
    fun showTryConnectText(lastTime: Int) {
        // Integer division, so 29500 shows as "29".
        mDataBinding.tvDialogContent.text =
            getString(R.string.game_try_connect, (lastTime / 1000).toString())
    }


}
