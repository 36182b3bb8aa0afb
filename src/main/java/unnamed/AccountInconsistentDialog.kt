/*
 * Shows a dialog that cannot be cancelled, in which the user picks either the previously logged-in
 * account or the account carried by SchemeGameBean, and reports the choice through
 * onConfirmCallback. onViewCreated reads the bean, makes either the landscape (icLand) or portrait
 * (icPort) include visible, wires and fills both includes, then starts a 10-second timer. Tapping
 * an account card sets selectedOption and stops the timer. Every confirm or cancel button, and the
 * timer running out, goes through confirmAndDismiss, which turns selectedOption into the
 * callback's Boolean. TextFitListener rewraps nicknames once layout has run.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogAccountInconsistentBinding
import com.cloud.router.mobile.SchemeGameBean
import com.welbenia.common.manager.AccountManger

class AccountInconsistentDialog : BaseBindingDialogFragment<DialogAccountInconsistentBinding>() {
    /**
     * Only 0 and 1 are ever assigned, and confirmAndDismiss treats any value other than 0 as the
     * current account. The default 0 is what the timer confirms if no card was tapped.
     */
    var selectedOption = 0 // 0为上次登录账号，1为当前游戏中心账号

    /**
     * Null until onViewCreated reads it from the arguments that newInstance wrote. If it stays
     * null, fillAccountInfo uses an empty avatar URI and a null nickname.
     */
    var schemeGameBean: SchemeGameBean? = null

    // 倒计时
    var countDownTimer: CountDownTimer? = null

    /**
     * Kept only on this instance and not in the arguments, so it has to be set through
     * setOnConfirmListener on each instance. true means the last local account was chosen.
     */
    var onConfirmCallback: ((goLastLocalAccount: Boolean) -> Unit)? = null

    /**
     * Because isCancelable is false, back presses and outside taps leave the dialog open, so the
     * buttons and the timer are the only ways to close it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowSize(true, true)
        // 设置对话框为模态，不允许取消
        isCancelable = false
    }


    companion object {
        /**
         * Stores the bean under key_scheme_bean, the same key onViewCreated reads. The confirm
         * callback is attached separately.
         */
        fun newInstance(schemeGameBean: SchemeGameBean): AccountInconsistentDialog {
            val args = Bundle()
            args.putParcelable("key_scheme_bean", schemeGameBean)
            val dialog = AccountInconsistentDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onFinish from calling confirmAndDismiss after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        schemeGameBean = arguments?.getParcelable("key_scheme_bean")

        // 设置布局参数
        applyLayoutParams()

        // 绑定点击事件
        bindClickListeners()

        fillAccountInfo()

        // 启动10秒倒计时
        startCountdown()
    }

    /**
     * 选中上次登录账号（横屏界面）
     */
    private fun onLandscapeLeftSelected(view: View) {
        // 重置倒计时
        resetCountdown()

        selectedOption = 0
        // The _0d84ff background marks the selected card and the _white background marks the other
        // one.
        binding.icLand.rlLeft.setBackgroundResource(R.drawable.bg_corner_50_border_6_0d84ff)
        binding.icLand.rlRight.setBackgroundResource(R.drawable.bg_corner_50_border_6_white)
    }

    /**
     * 选中当前游戏中心账号（横屏界面）
     */
    private fun onLandscapeRightSelected(view: View) {
        // 重置倒计时
        resetCountdown()

        selectedOption = 1
        binding.icLand.rlLeft.setBackgroundResource(R.drawable.bg_corner_50_border_6_white)
        binding.icLand.rlRight.setBackgroundResource(R.drawable.bg_corner_50_border_6_0d84ff)
    }

    /**
     * 选中上次登录账号（竖屏界面）
     */
    private fun onPortraitLeftSelected(view: View) {
        // 重置倒计时
        resetCountdown()

        selectedOption = 0
        // Only the portrait include's backgrounds change here, while selectedOption is shared by
        // both layouts.
        binding.icPort.rlLeft.setBackgroundResource(R.drawable.bg_corner_50_border_6_0d84ff)
        binding.icPort.rlRight.setBackgroundResource(R.drawable.bg_corner_50_border_6_white)
    }

    /**
     * 选中当前游戏中心账号（竖屏界面）
     */
    private fun onPortraitRightSelected(view: View) {
        // 重置倒计时
        resetCountdown()

        selectedOption = 1
        binding.icPort.rlLeft.setBackgroundResource(R.drawable.bg_corner_50_border_6_white)
        binding.icPort.rlRight.setBackgroundResource(R.drawable.bg_corner_50_border_10_0d84ff)
    }

    /**
     * 填充账号信息
     */
    private fun fillAccountInfo() {
        // 获取头像地址
        val lastLocalUserIcon: String? = AccountManger.instance.preUserInfo?.headImgUrl ?: ""
        // 获取用户昵称
        var lastLocalUserName: String? = AccountManger.instance.preUserInfo?.nickName
        // 获取当前用户头像
        val uriAvatar: String? = schemeGameBean?.headImgTs ?: ""
        // 获取当前用户昵称
        val accountName = schemeGameBean?.nickName

        // 横屏
        // 上次登录账号头像
        binding.icLand.ivAvatar.setImageURI(lastLocalUserIcon)
        // A null or empty previous nickname is replaced with the fallback player name before it is
        // shown and measured.
        if (TextUtils.isEmpty(lastLocalUserName)) {
            lastLocalUserName = "云游戏玩家"
        }
        // 上次登录账号昵称
        binding.icLand.tvNickname.text = if (TextUtils.isEmpty(lastLocalUserName)) "云游戏玩家" else lastLocalUserName
        // Registers a one-shot listener that rewraps the nickname after layout. The text passed
        // here must be the text set on the view, because the listener compares the first line's
        // end with its length.
        ensureTextFits(binding.icLand.tvNickname, lastLocalUserName ?: "")

        // 当前用户头像
        binding.icLand.ivCurAvatar.setImageURI(uriAvatar)
        // 当前账号昵称
        binding.icLand.tvCurNickname.text = accountName
        // A null current nickname leaves the view empty and passes "", so getLineEnd(0) < 0 is
        // false and nothing is rewrapped.
        ensureTextFits(binding.icLand.tvCurNickname, accountName ?: "")

        // 竖屏
        // 上次登录账号头像
        binding.icPort.ivAvatar.setImageURI(lastLocalUserIcon)
        // 上次登录账号昵称
        binding.icPort.tvNickname.text = if (TextUtils.isEmpty(lastLocalUserName)) "云游戏玩家" else lastLocalUserName
        ensureTextFits(binding.icPort.tvNickname, lastLocalUserName ?: "")

        // 当前用户头像
        binding.icPort.ivCurAvatar.setImageURI(uriAvatar)
        // 当前账号昵称
        binding.icPort.tvCurNickname.text = accountName
        ensureTextFits(binding.icPort.tvCurNickname, accountName ?: "")

        var contentText = ""

        // isGameCenterApp is checked first, so it wins if both flags are set. If neither is set,
        // contentText stays empty and the logos keep whatever the layout defines.
        if (AppGlobal.instanceLazy.isGameCenterApp) {
            binding.icPort.ivLogo.setImageResource(R.drawable.ic_game_center_logo)
            binding.icLand.ivLogo.setImageResource(R.drawable.ic_game_center_logo)

            contentText = "检测到上次登录账号与当前游戏中心账号不一致，请选择要登录的账号。"
        } else if (AppGlobal.instanceLazy.isTinyGame) {
            binding.icPort.ivLogo.setImageResource(R.drawable.ic_tiny_game_logo)
            binding.icLand.ivLogo.setImageResource(R.drawable.ic_tiny_game_logo)

            contentText = "检测到上次登录账号与当前小游戏账号不一致，请选择要登录的账号。"
        }

        binding.icPort.tvContent.text = contentText
        binding.icLand.tvContent.text = contentText
    }

    /**
     * 将文字换行
     */
    fun wrapTextToWidth(textView: TextView, originalTextLines: String): String {
        // Any exception is printed and the original text is returned unchanged.
        try {
            val paint: Paint = textView.paint
            // Before layout, getWidth() is 0, which would put every character on its own line.
            // That is why the call comes from onGlobalLayout.
            val maxWidth: Int = textView.getWidth() - textView.paddingLeft - textView.paddingRight
            val resultLines = StringBuilder()
            val fullWidth: Float = paint.measureText(originalTextLines)
            if (fullWidth <= maxWidth) {
                resultLines.append(originalTextLines)
            } else {
                var currentWidth = 0f

                var i = 0
                while (i < originalTextLines.length) {
                    val ch: Char = originalTextLines[i]
                    // lineEmpty lets a character wider than maxWidth still be placed on an empty
                    // line. Without it, that character would trigger a newline and i-- on every
                    // pass, and the loop would never end.
                    val lineEmpty = currentWidth == 0f
                    currentWidth = currentWidth + paint.measureText(ch.toString())
                    if (currentWidth <= maxWidth || lineEmpty) {
                        resultLines.append(ch)
                    } else {
                        // Example with maxWidth 100 and characters 40 wide each: a gives 40, b
                        // gives 80, and c gives 120, which exceeds 100. A newline is appended,
                        // currentWidth resets, and i-- makes c be measured again on the new line,
                        // so "abcd" becomes "ab\ncd".
                        resultLines.append("\n")
                        currentWidth = 0f
                        i--
                    }
                    i++
                }
            }
            return resultLines.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return originalTextLines
    }

    /**
     * 判断是否包含非中文
     */
    fun hasNonChineseChars(text: String): Boolean {
        // The negated class excludes the range U+4E00 to U+9FA5 and also the characters "(" and
        // ")". So "Player1" returns true, while "玩家" and "(玩家)" return false.
        return Regex("[^(\\u4e00-\\u9fa5)]").containsMatchIn(text)
    }

    /**
     * Defers the fit check until the next global layout, when the TextView has a layout and a
     * width. Each call adds its own listener, which removes itself after one run.
     */
    fun ensureTextFits(textView: TextView, text: String) {
        val viewTreeObserver = textView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(TextFitListener(textView, text, this))
    }

    /**
     * 设置确认回调
     */
    fun setOnConfirmListener(onConfirm: ((goLastLocalAccount: Boolean) -> Unit)): AccountInconsistentDialog {
        // Returns this so the call can be chained after newInstance. A later call replaces the
        // earlier callback.
        this.onConfirmCallback = onConfirm

        return this
    }

    /**
     * 启动倒计时
     */
    fun startCountdown() {
        // 10000 ms in total with a tick every 1000 ms. Integer division in onTick truncates, so a
        // tick with 9600 ms left shows 9s.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时文本
                val seconds = millisUntilFinished / 1000

                binding.icPort.tvConfirm.text = "去登录 (${seconds}s)"
                binding.icLand.tvConfirm.text = "去登录 (${seconds}s)"
            }

            override fun onFinish() {
                // 倒计时结束，执行去登陆操作
                onCountdownFinished()
            }
        }.start()
    }

    /**
     * 重置倒计时
     */
    fun resetCountdown() {
        // 取消当前倒计时
        countDownTimer?.cancel()
        // 恢复倒计时文本
        binding.icPort.tvConfirm.text = "去登录"
        // No new timer is started, so after a reset there is no automatic confirmation and only a
        // button closes the dialog.
        binding.icLand.tvConfirm.text = "去登录"
    }

    /**
     * 倒计时结束处理
     */
    private fun onCountdownFinished() {
        confirmAndDismiss()
    }

    /**
     * 点击确认（竖屏）
     */
    private fun onPortraitConfirmClick(view: View?) {
        confirmAndDismiss()
    }

    /**
     * 点击取消（竖屏）
     */
    private fun onPortraitCancelClick(view: View?) {
        // The cancel buttons also confirm the current selection, because the callback only carries
        // a true/false choice.
        confirmAndDismiss()
    }

    /**
     * 点击确认（横屏）
     */
    private fun onLandscapeConfirmClick(view: View?) {
        confirmAndDismiss()
    }

    /**
     * 点击取消（横屏）
     */
    private fun onLandscapeCancelClick(view: View?) {
        confirmAndDismiss()
    }

    /**
     * 绑定所有点击事件
     */
    fun bindClickListeners() {
        binding.icPort.tvConfirm.setOnClickListener { view -> onPortraitConfirmClick(view) }
        binding.icPort.tvCancel.setOnClickListener { view -> onPortraitCancelClick(view) }
        binding.icLand.tvCancel.setOnClickListener { view -> onLandscapeCancelClick(view) }
        binding.icLand.tvConfirm.setOnClickListener { view -> onLandscapeConfirmClick(view) }
        binding.icLand.rlLeft.setOnClickListener { view -> onLandscapeLeftSelected(view) }
        binding.icLand.rlRight.setOnClickListener { view -> onLandscapeRightSelected(view) }
        binding.icPort.rlLeft.setOnClickListener { view -> onPortraitLeftSelected(view) }
        binding.icPort.rlRight.setOnClickListener { view -> onPortraitRightSelected(view) }
    }

    /**
     * 确认并关闭对话框
     */
    fun confirmAndDismiss() {
        // The callback runs before dismissal, and with no callback set the dialog simply closes.
        // dismissAllowingStateLoss lets the timer close the dialog even after the host has saved
        // its state.
        if (selectedOption == 0) {
            onConfirmCallback?.invoke(true)
        } else {
            // 调用回调，告知当前选择
            onConfirmCallback?.invoke(false)
        }
        // 关闭对话框
        dismissAllowingStateLoss()
    }

    /**
     * 根据设备类型和屏幕方向设置布局参数
     */
    fun applyLayoutParams() {
        // Tablets and half-open foldables get the portrait include at the 990 by 1026 dimens. It
        // is centred on tablets and bottom-centred otherwise, because isTablet is checked again
        // inside.
        if (DeviceTypeUtils.isTablet() || FoldDeviceUtils.isHalfOpenWrapper()) {
            // 平板或半折叠状态 - 显示竖屏布局
            binding.icPort.root.setVisibility(View.VISIBLE)

            // 竖屏参数
            val portraitParams: FrameLayout.LayoutParams = binding.flRoot.layoutParams as FrameLayout.LayoutParams
            // The cast requires flRoot's layoutParams to be FrameLayout.LayoutParams, and throws
            // ClassCastException otherwise.
            portraitParams.width = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_990)
            portraitParams.height = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_1026)

            if (DeviceTypeUtils.isTablet()) {
                portraitParams.gravity = Gravity.CENTER
            } else {
                portraitParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }

            // layoutParams was changed in place, so requestLayout is needed for the new size and
            // gravity to take effect.
            binding.flRoot.requestLayout()
        } else {
            // Otherwise ScreenUtils.isLandscape() chooses between the landscape and portrait phone layouts.
            if (ScreenUtils.isLandscape()) {
                // 手机横屏 - 显示横屏布局
                binding.icLand.root.setVisibility(View.VISIBLE)
                val driveLandParams: FrameLayout.LayoutParams = binding.flRoot.layoutParams as FrameLayout.LayoutParams
                driveLandParams.width = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_1794)
                driveLandParams.height = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_848)
                driveLandParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Only the landscape phone layout sets a bottom margin.
                driveLandParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_76)

                binding.flRoot.requestLayout()
            } else {
                // 手机竖屏 - 显示竖屏布局
                binding.icPort.root.setVisibility(View.VISIBLE)

                val portraitParams: FrameLayout.LayoutParams = binding.flRoot.layoutParams as FrameLayout.LayoutParams
                portraitParams.width = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_990)
                portraitParams.height = resources.getDimensionPixelOffset(R.dimen.cloud_view_dimen_1026)
                portraitParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                binding.flRoot.requestLayout()
            }
        }
    }
}
