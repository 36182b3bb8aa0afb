package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadDialogExitDialogBinding
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus
import unnamed.BaseFoldDialogFragment
import unnamed.CheckInViewModel
import unnamed.DensityManager
import unnamed.DisplayModeChecker
import unnamed.ExitBuyViewModel
import unnamed.GameSchemeHelper
import unnamed.PackageUtils
import unnamed.ResUtils
import unnamed.toBinaryString

class PadGameExitDialogFragment : BaseFoldDialogFragment() {

    interface ExitListener {
        fun onExit()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(bundle: Bundle): PadGameExitDialogFragment {
            return PadGameExitDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var dataBinding: PadDialogExitDialogBinding
    private var exitListener: ExitListener? = null
    private val subscribeViewModel: GameSubscribeViewModel by activityViewModels()
    private val guideViewModel: GameGuideViewModel by activityViewModels()
    private val payViewModel: PayViewModel by activityViewModels()
    private val launcherViewModel: CheckInViewModel by activityViewModels()
    private val discountState = ExitBuyViewModel()

    private var fromPage = ""
    private var gameStatus = 1
    private var exitGameType = 2
    private var exitConfirmed = false
    private var shortcutCreated = false

    fun setExitListener(listener: ExitListener): PadGameExitDialogFragment = apply { exitListener = listener }

    private fun bindListeners() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        payViewModel.shelvesLiveData.observe(this) { updateDiscounts(it) }

        dataBinding.flRoot.singleClick { dismissAllowingStateLoss() }

        // Consume clicks on the content so they don't reach flRoot and dismiss the dialog.
        dataBinding.clContainer.singleClick { }

        dataBinding.llLeft.singleClick {
            handleExitAction()
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(
                fromPage, resources.getString(
                    R.string.exit_game_item_pos, exitGameType
                ), false
            )
        }

        dataBinding.llHangUp.singleClick {
            // In multi-window mode the task goes to the background behind a suspension ball. A
            // gameStatus of 2 shows it as loading; any other value shows it as running. Otherwise
            // the floating-window dialog is opened instead.
            activity?.run {
                if (DisplayModeChecker.isMultiWindowMode(this)) {
                    moveTaskToBack(true)
                    SuspensionBallHelper.showSuspensionBall()
                    SuspensionBallHelper.updateStatus(if (gameStatus == 2) GameStatus.LOADING else GameStatus.RUNNING)
                } else {
                    val bundle = Bundle()
                    bundle.putString("from_page", fromPage)
                    val floatWindow = GameFloatWindowDialogFragment.newInstance(bundle)
                    floatWindow.show(mActivity.supportFragmentManager)
                }
            }
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_1", false)
        }

        dataBinding.llCreateLauncher.singleClick {
            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_4", false)
            guideViewModel.createLauncher(mActivity, "yun_exit")
            dismissAllowingStateLoss()
        }

        dataBinding.tvExit.singleClick {
            val moduleEn = mutableMapOf<String, String>()
            moduleEn["guide_medium"] = "0"
            moduleEn["jump_medium"] = guideViewModel.isGameCenterEntryVisible().toBinaryString()

            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_2", false, extra = moduleEn)
            exitListener?.onExit()
            // Set before dismissing so the dismiss override skips re-posting the global-button
            // status after an exit.
            exitConfirmed = true
            dismissAllowingStateLoss()
        }

        dataBinding.tvCancel.singleClick {
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_3", false)
        }
    }

    private fun adjustContainerLayout() {
        if (DensityManager.instance.isTabletLevel()) {
            val layoutParams = dataBinding.clContainer.layoutParams
            (layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.gravity = Gravity.CENTER
                params.width = ResUtils.dpToPx(368f)
                params.height = ResUtils.dpToPx(242f)
            }
            dataBinding.clContainer.setBackgroundResource(R.drawable.shape_corner_36dp_solid_white_dark_242424)
        }
    }

    /**
     * exitGameType ends as 0 for download, 1 for subscribe or 2 for return to the game center, and
     * feeds the left-option tracking label. With no stored game info, the text stays "back to game
     * center", the type stays 2 and no icon is set.
     */
    private fun setupExitOption() {
        var text: String = resources.getString(R.string.game_back_gc)
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
        gameInfo?.let {
            when (it.gamePublishType) {
                6 -> {
                    if (PackageUtils.isInstalled(it.packageName)) {
                        text = getString(R.string.game_back_gc)
                        exitGameType = 2
                        setGameIcon(2)
                    } else {
                        text = getString(R.string.game_download)
                        exitGameType = 0
                        setGameIcon(1)
                    }
                }

                7 -> {
                    if (GameInfoManager.getInstance().isSubscribed()) {
                        text = getString(R.string.game_back_gc)
                        exitGameType = 2
                        setGameIcon(2)
                    } else {
                        text = getString(R.string.game_subscribe)
                        exitGameType = 1
                        setGameIcon(3)
                    }
                }

                else -> {
                    text = getString(R.string.game_back_gc)
                    exitGameType = 2
                    setGameIcon(2)
                }
            }
        }
        // When downloads are disabled, only the subscribe option (type 1) keeps the left entry
        // visible.
        if (GameSchemeHelper.isDownloadDisabled()) {
            if (exitGameType == 0 || exitGameType == 2) {
                dataBinding.llLeft.visibility = View.GONE
            }
        }
        dataBinding.tvTypeName.text = text

        if (GameSchemeHelper.isFloatWindowDisabled()) {
            dataBinding.llHangUp.visibility = View.GONE
        }

        adjustContainerLayout()
        val moduleEn = mutableMapOf<String, String>()
        moduleEn["guide_medium"] = "0"
        AppEventTrack.getInstance().trackViewError(fromPage, "exitGame_0_0", false, extra = moduleEn)
    }

    /**
     * The branches must match setupExitOption so the action fits the label shown. Game info is
     * read again at click time, and nothing happens if it is gone.
     */
    private fun handleExitAction() {
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo() ?: return
        when (gameInfo.gamePublishType) {
            6 -> {
                if (PackageUtils.isInstalled(gameInfo.packageName)) {
                    guideViewModel.openGameCenter(mActivity)
                } else {
                    guideViewModel.downloadWithAppMarket()
                }
            }
            7 -> {
                if (GameInfoManager.getInstance().isSubscribed()) {
                    guideViewModel.openGameCenter(mActivity)
                } else {
                    subscribeViewModel.subscribeMake()
                }
            }
            else -> {
                guideViewModel.openGameCenter(mActivity)
            }
        }
    }

    private fun setGameIcon(type: Int) {
        val iconId = when (type) {
            1 -> R.drawable.ic_download_game
            2 -> R.drawable.ic_return_gc
            3 -> R.drawable.ic_subscribe_game
            else -> R.drawable.ic_download_game
        }
        dataBinding.ivGameIcon.background = ResUtils.getDrawable(iconId)
    }

    /**
     * A null list leaves the discount state unchanged. An empty list or a blank tag on the first
     * entry hides it.
     */
    private fun updateDiscounts(shelves: List<ShelvesBean>?) {
        if (shelves != null) {
            if (shelves.isNotEmpty() && !TextUtils.isEmpty(shelves[0].opTag)) {
                discountState.newVisible = true
                shelves[0].opTag?.let {
                    discountState.newText = it
                }
            } else {
                discountState.newVisible = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromPage = arguments?.getString("fromPage") ?: "游戏页"
        // Bundle.getInt returns 0 for a missing key, so the default 2 applies only when there are
        // no arguments at all.
        gameStatus = arguments?.getInt("GameStatus") ?: 2
        // Back therefore does not cancel the dialog by itself. The key listener dismisses on
        // ACTION_UP only and returns false for ACTION_DOWN.
        isCancelable = false
        configureWindow(fullscreen = true, keepScreenOn = false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = PadDialogExitDialogBinding.inflate(inflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExitOption()
        bindListeners()
        // Listeners are bound first so the shelves observer is in place before loading starts.
        payViewModel.loadShelves()
        // On x86 the shortcut entry is hidden for good, and the observer below returns early so
        // later values cannot show it again.
        shortcutCreated = GameInfoManager.getInstance().isX86()
        if (shortcutCreated) {
            dataBinding.llCreateLauncher.visibility = View.GONE
        }
        guideViewModel.isHiddenCutIcon().observe(this) { isShotCutExist ->
            if (shortcutCreated) return@observe
            dataBinding.llCreateLauncher.visibility = if (isShotCutExist) View.GONE else View.VISIBLE
        }
    }

    /**
     * Every dismissal passes through here, including back key, backdrop tap, cancel and the option
     * buttons. The global-button status is re-posted from storage, defaulting to 2, unless the
     * user confirmed the exit.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!exitConfirmed) {
            val hideGb = PMMKV.getInstance().getMmkv()?.getInt("quick_global_status", 2) ?: 2
            RxBus.get().post("hide_global_button", HideGlobalButton(hideGb))
        }
    }
}
