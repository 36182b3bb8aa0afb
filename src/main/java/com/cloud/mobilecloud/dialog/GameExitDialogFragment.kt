/*
 * Shows the options sheet a player sees when leaving a cloud game: return to the game center,
 * download or subscribe; hang up into a floating ball; create a launcher shortcut; exit; or
 * cancel. onCreate reads the source page and game status from the arguments. onViewCreated then
 * picks the left option from the stored game info, sizes the sheet for the device, wires the
 * clicks and loads shelf data. The left option sets exitGameType, which the click tracking later
 * reads. Every close path runs through the overridden dismissAllowingStateLoss, which restores the
 * floating button unless the exit tap set exitConfirmed first.
 */
package com.cloud.mobilecloud.dialog

import unnamed.ResUtils
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogLoadingExitGameBinding
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import unnamed.CheckInViewModel
import unnamed.DensityManager
import unnamed.ExitBuyViewModel
import unnamed.PermissionUtil
import unnamed.FoldDeviceUtils
import unnamed.GameSchemeHelper
import unnamed.PackageUtils
import unnamed.BaseFoldDialogFragment
import unnamed.toBinaryString

class GameExitDialogFragment : BaseFoldDialogFragment() {

    private lateinit var dataBinding: DialogLoadingExitGameBinding

    /**
     * Called only from the exit button, before the dialog is dismissed.
     */
    interface ExitListener {
        fun onExitConfirmed()
    }

    /**
     * When no listener is set, tapping exit still tracks the tap and dismisses the dialog, but
     * nothing else is notified.
     */
    private var listener: ExitListener? = null

    // 返回对象用于链式调用
    fun setListener(listener: ExitListener): GameExitDialogFragment {
        this.listener = listener
        return this
    }

    /**
     * These view models are scoped to the host activity, so their state is shared with the
     * activity and outlives this dialog.
     */
    private val subscribeViewModel: GameSubscribeViewModel by activityViewModels()
    private val guideViewModel: GameGuideViewModel by activityViewModels()


    private val payViewModel: PayViewModel by activityViewModels()

    private val exitViewModel: CheckInViewModel by activityViewModels()
    /**
     * Created directly rather than through a provider, so its state lives and dies with this
     * fragment instance; only updateDiscounts writes to it.
     */
    private val shelfTagState: ExitBuyViewModel = ExitBuyViewModel()

    /**
     * Page name passed to every tracking call; onCreate replaces it from the arguments.
     */
    private var fromPage = ""
    /**
     * The hang-up path reads this: 2 reports LOADING to the floating ball, and any other value
     * reports RUNNING.
     */
    private var gameStatus: Int = 1
    /**
     * 0 = download, 1 = subscribe, 2 = back to game center; setupExitOption decides it and the
     * left-item tracking formats it into its position string.
     */
    private var exitGameType: Int = 2
    private var shortcutExists: Boolean = false
    /**
     * Read by dismissAllowingStateLoss to decide whether the floating button state must be
     * restored.
     */
    private var exitConfirmed: Boolean = false

    /**
     * Touches dataBinding and dialog, so it must run after onCreateView, as onViewCreated does.
     */
    private fun bindListeners() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                // The back key is consumed only on ACTION_UP, so one press dismisses once;
                // ACTION_DOWN falls through and returns false.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismissAllowingStateLoss()
                    return@setOnKeyListener true
                }
            }
            false
        }

        initLiveData()

        // Tapping outside the card closes the sheet, which also restores the floating button.
        dataBinding.flRoot.singleClick {
            dismissAllowingStateLoss()
        }

        // 拦截容器内的点击，避免触发根布局的关闭
        dataBinding.clContainer.singleClick { }

        // Performs the left action first, then dismisses; for example exitGameType 1 tracks
        // R.string.exit_game_item_pos formatted with 1.
        dataBinding.llLeft.singleClick {
            onLeftItemClick()
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(
                fromPage,
                resources.getString(R.string.exit_game_item_pos, exitGameType),
                false
            )
        }

        dataBinding.llHangUp.singleClick {
            // With overlay permission the task goes to the background and the floating ball takes
            // over; otherwise a float-window dialog is shown, carrying fromPage under "from_page".
            // The sheet is dismissed in both cases.
            activity?.let { activity ->
                if (PermissionUtil.hasPermission(activity, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    activity.moveTaskToBack(true)
                    SuspensionBallHelper.showSuspensionBall()
                    SuspensionBallHelper.updateStatus(
                        if (gameStatus == 2) GameStatus.LOADING else GameStatus.RUNNING
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("from_page", fromPage)
                    GameFloatWindowDialogFragment.newInstance(bundle)
                        .showDialog(mActivity.supportFragmentManager)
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
            // jump_medium records whether the game center entry is visible, as a binary string.
            val map = mutableMapOf(
                "guide_medium" to "0",
                "jump_medium" to guideViewModel.isGameCenterEntryVisible().toBinaryString()
            )
            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_2", false, extra = map)
            listener?.onExitConfirmed()
            // Must be set before dismissAllowingStateLoss, or the override would restore the
            // floating button after the user chose to exit.
            exitConfirmed = true
            dismissAllowingStateLoss()
        }

        dataBinding.tvCancel.singleClick {
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(fromPage, "exitGame_0_3", false)
        }
    }

    private fun initLiveData() {
        // Observed with the fragment as owner, so updates keep arriving while the fragment is
        // started; null emissions are ignored.
        payViewModel.shelvesLiveData.observe(this) { shelvesBeans ->
            shelvesBeans?.let { updateDiscounts(it) }
        }
    }

    /**
     * 根据第一个货架的 opTag 更新角标
     *
     * @param listBeans 货架数据
     */
    private fun updateDiscounts(listBeans: List<ShelvesBean>?) {
        // Only the first shelf matters. For example, [{opTag="x"}, …] shows tag "x", while an
        // empty list or a blank first opTag hides the tag and leaves newText as it was.
        if (listBeans == null) {
            return
        }

        // 标签处理
        if (listBeans.isNotEmpty() && !TextUtils.isEmpty(listBeans.get(0).opTag)) {
            shelfTagState.newVisible = true
            listBeans.get(0).opTag?.let { shelfTagState.newText = it }
        } else {
            shelfTagState.newVisible = false
        }
    }

    /**
     * Mirrors the branches in setupExitOption so the action matches the label shown: type 6 opens
     * the game center if the package is installed, else downloads; type 7 opens it if subscribed,
     * else subscribes; any other type opens it. With no stored game info nothing runs, but the
     * caller still dismisses.
     */
    private fun onLeftItemClick() {
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
        gameInfo?.let {
            when (it.gamePublishType) {
                6 -> {
                    if (PackageUtils.isInstalled(it.packageName)) {
                        guideViewModel.openGameCenter(mActivity)
                    } else {
                        guideViewModel.downloadGame()
                    }
                }

                7 -> {
                    if (GameInfoManager.getInstance().isSubscribed()) {  // 已预约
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
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): GameExitDialogFragment {
            val dialog = GameExitDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Back, outside tap and every option button end here. Without a confirmed exit, it reads
     * quick_global_status from MMKV (2 when missing or MMKV is unavailable) and posts it on the
     * "hide_global_button" RxBus tag.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!exitConfirmed) {
            // 未确认退出游戏时，恢复悬浮按钮之前的状态
            val size =
                PMMKV.getInstance().getMmkv()?.getInt("quick_global_status", 2)
                    ?: 2
            RxBus.get().post("hide_global_button", HideGlobalButton(size))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromPage = arguments?.getString("fromPage") ?: "\u6e38\u620f\u9875"
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when there
        // are no arguments at all.
        gameStatus = arguments?.getInt("GameStatus") ?: 2
        setCancelable(true)
        configureWindow(true, false)

    }

    // 窗口配置变化时更新对话框
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only multi-display devices lay out again here; others keep the layout computed in
        // setupExitOption.
        if (FoldDeviceUtils.isMultiDisplay()) {
            updateContainerLayout()
        }
    }


    /**
     * Tablet-level screens get a centered card 368dp wide. Multi-display devices get a
     * bottom-centered card, 278dp wide on a portrait fold device and 368dp otherwise. Other
     * devices get a bottom-centered card 368dp wide. The inner layout is then chosen separately.
     */
    private fun updateContainerLayout() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val isBigTablet = DensityManager.isTabletLevel()
        // dialog位置调整
        if (isBigTablet) {
            (dataBinding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.CENTER
                it.width = ResUtils.dpToPx(368f)
            }
            dataBinding.clContainer.setBackgroundResource(R.drawable.shape_corner_36dp_solid_white_dark_242424)
        } else if (FoldDeviceUtils.isMultiDisplay()) {
            (dataBinding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                it.width = if (FoldDeviceUtils.isFoldDevice() && isPortrait) {
                    ResUtils.dpToPx(278f)
                } else {
                    ResUtils.dpToPx(368f)
                }
            }
        } else {
            (dataBinding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                it.width = ResUtils.dpToPx(368f)
            }
        }

        dataBinding.clContainer.setBackgroundResource(R.drawable.shape_corner_36dp_solid_white_dark_242424)
        // Compact sizing is used only for a fold device in portrait, the same case that gets the
        // 278dp card on multi-display devices.
        if (FoldDeviceUtils.isFoldDevice() && isPortrait) {
            applyCompactLayout()
        } else {
            applyDefaultLayout()
        }
    }

    private fun applyDefaultLayout() {
        val dpValue = ResUtils.dpToPx(24f)
        dataBinding.clContainer.setPadding(dpValue, dpValue, dpValue, dpValue)
        dataBinding.tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT


        // index counts only visible items, so the 10dp gap goes before every visible item except
        // the first; with llLeft gone, llHangUp gets index 0 and no gap, and llCreateLauncher gets
        // index 1 and a gap.
        var index = 0
        index = layoutChildItem(isPortrait, dataBinding.llLeft, false, index = index)
        index = layoutChildItem(isPortrait, dataBinding.llHangUp, index = index)
        layoutChildItem(isPortrait, dataBinding.llCreateLauncher, index = index)

        styleTextView(isPortrait, dataBinding.tvTypeName)
        styleTextView(isPortrait, dataBinding.tvHangUp)
        styleTextView(isPortrait, dataBinding.tvCreateLauncher)
        val llBtnLayoutLayoutParams =
            dataBinding.llBtnLayout.layoutParams as ViewGroup.MarginLayoutParams
        val llBtnLayoutParams =
            dataBinding.llBtn.layoutParams as ViewGroup.MarginLayoutParams
        llBtnLayoutLayoutParams.topMargin = ResUtils.dpToPx(16f)
        llBtnLayoutParams.topMargin = ResUtils.dpToPx(24f)
        dataBinding.llBtnLayout.layoutParams = llBtnLayoutLayoutParams
        dataBinding.llBtn.layoutParams = llBtnLayoutParams
    }

    /**
     * A hidden item returns index unchanged, so it does not use up a position. The 100x80dp size
     * and margin are applied in a post, after the current pass, onto the same params object.
     */
    private fun layoutChildItem(
        isPortrait: Boolean,
        linearItem: ViewGroup,
        changeMarginStart: Boolean = true,
        index: Int
    ): Int {
        if (linearItem.visibility != View.VISIBLE) {
            return index
        }
        val itemParams = linearItem.layoutParams as LinearLayout.LayoutParams
        val width = ResUtils.dpToPx(100f)
        val height = ResUtils.dpToPx(80f)

        linearItem.post {
            applyItemParams(
                itemParams,
                width,
                height,
                index,
                linearItem
            )
        }

        linearItem.layoutParams = itemParams
        return index + 1
    }

    private fun applyItemParams(
        itemParams: LinearLayout.LayoutParams,
        width: Int,
        height: Int,
        i: Int,
        linearItem: ViewGroup
    ) {
        itemParams.width = width
        itemParams.height = height

        // Only items after the first visible one get the left margin; the margin is never reset to
        // zero here.
        if (i > 0) {
            itemParams.leftMargin = ResUtils.dpToPx(10f)
        }
        linearItem.layoutParams = itemParams
    }

    private fun styleTextView(
        isPortrait: Boolean,
        textView: TextView,
    ) {
        // Forces 12sp text on one line, cut with an ellipsis at the end, so item labels keep the
        // fixed item width.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Each size is the default layout's value times 0.74: 24dp→17.76, 18sp→13.3, 16dp→11.84,
     * 100x80dp→74x59.36, 10dp→7.4, 12sp→8.88.
     */
    private fun applyCompactLayout() {
        val dpValue = ResUtils.dpToPx(17.76f)
        dataBinding.clContainer.setPadding(dpValue, dpValue, dpValue, dpValue)
        dataBinding.tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.3f)

        val llBtnLayoutLayoutParams =
            dataBinding.llBtnLayout.layoutParams as ViewGroup.MarginLayoutParams

        llBtnLayoutLayoutParams.topMargin = ResUtils.dpToPx(11.84f)
        dataBinding.llBtnLayout.layoutParams = llBtnLayoutLayoutParams

        var index = 0

        index = styleIconItem(
            dataBinding.llLeft,
            dataBinding.ivGameIcon,
            dataBinding.tvTypeName,
            index = index
        )
        index = styleIconItem(
            dataBinding.llHangUp,
            dataBinding.ivHangUp,
            dataBinding.tvHangUp,
            index = index
        )
        styleIconItem(
            dataBinding.llCreateLauncher,
            dataBinding.ivCreateLauncher,
            dataBinding.tvCreateLauncher,
            index = index
        )

        val llBtnLayoutParams =
            dataBinding.llBtn.layoutParams as ViewGroup.MarginLayoutParams

        llBtnLayoutParams.topMargin = ResUtils.dpToPx(17.76f)
        dataBinding.llBtn.layoutParams = llBtnLayoutParams

    }

    /**
     * Unlike layoutChildItem, this does not skip hidden items and applies its sizes at once. With
     * llLeft gone, llHangUp still gets index 1 and a 7.4dp margin.
     */
    private fun styleIconItem(
        linearItem: LinearLayout,
        iconButton: ImageView,
        iconTitle: TextView,
        index: Int,
    ): Int {
        val linearItemParams = linearItem.layoutParams as LinearLayout.LayoutParams
        val itemIconButton = iconButton
        val itemIconButtonParams = itemIconButton.layoutParams as LinearLayout.LayoutParams
        val itemIconButtonTitle = iconTitle
        val itemIconTitleParams = itemIconButtonTitle.layoutParams as LinearLayout.LayoutParams
        linearItemParams.width = ResUtils.dpToPx(74f)
        linearItemParams.height = ResUtils.dpToPx(59.36f)
        if (index > 0) {
            linearItemParams.leftMargin = ResUtils.dpToPx(7.4f)
        }
        itemIconButtonParams.width = ResUtils.dpToPx(17.76f)
        itemIconButtonParams.height = ResUtils.dpToPx(17.76f)
        itemIconTitleParams.topMargin = ResUtils.dpToPx(5.94f)

        linearItem.layoutParams = linearItemParams
        itemIconButton.layoutParams = itemIconButtonParams
        itemIconButtonTitle.layoutParams = itemIconTitleParams
        itemIconButtonTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.88f)
        return index + 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; every other method reads dataBinding, so none may run before
        // this.
        dataBinding = DialogLoadingExitGameBinding.inflate(inflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupExitOption runs first so that visibility and exitGameType are set before the
        // listeners and tracking use them.
        setupExitOption()
        bindListeners()

        // The observer on shelvesLiveData is registered in bindListeners just before this request.
        payViewModel.loadShelves()

        // When true, the launcher entry stays hidden and the observer below leaves it alone.
        shortcutExists = GameInfoManager.getInstance().isX86()
        if (shortcutExists) {
            dataBinding.llCreateLauncher.visibility = View.GONE
        }

        guideViewModel.isHiddenCutIcon().observe(this) { isShotCutExist ->
            if (shortcutExists) return@observe
            if (isShotCutExist) {
                dataBinding.llCreateLauncher.visibility = View.GONE
            } else {
                dataBinding.llCreateLauncher.visibility = View.VISIBLE
            }
        }
    }

    private fun setupExitOption() {
        // Without stored game info, the defaults stay: the game-center label, the layout icon and
        // exitGameType 2.
        var tips = resources.getString(R.string.game_back_gc)
        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
        gameInfo?.let {
            when (it.gamePublishType) {
                6 -> {
                    if (PackageUtils.isInstalled(it.packageName)) {
                        tips = getString(R.string.game_back_gc)
                        setIconForType(2)
                        exitGameType = 2
                    } else {
                        tips = getString(R.string.game_download)
                        setIconForType(1)
                        exitGameType = 0
                    }
                }

                7 -> {
                    if (GameInfoManager.getInstance().isSubscribed()) {  // 已预约
                        tips = getString(R.string.game_back_gc)
                        setIconForType(2)
                        exitGameType = 2
                    } else {
                        tips = getString(R.string.game_subscribe)
                        setIconForType(3)
                        exitGameType = 1
                    }
                }

                else -> {
                    tips = getString(R.string.game_back_gc)
                    setIconForType(2)
                    exitGameType = 2
                }
            }
        }

        if (GameSchemeHelper.isDownloadDisabled()) {
            // With downloads disabled, the download (0) and back-to-game-center (2) options are
            // hidden, and only subscribe (1) remains.
            if (exitGameType == 0 || exitGameType == 2) {
                dataBinding.llLeft.visibility = View.GONE
            }
        }

        dataBinding.tvTypeName.text = tips

        if (GameSchemeHelper.isFloatWindowDisabled()) {
            dataBinding.llHangUp.visibility = View.GONE
        }

        // Runs after every visibility decision above, so the layout's index counting sees which
        // items are hidden.
        updateContainerLayout()
        AppEventTrack.getInstance().trackViewError(
            fromPage,
            "exitGame_0_0",
            false,
            extra = mutableMapOf("guide_medium" to "0")
        )
    }

    private fun setIconForType(type: Int) {
        // 2 is the return icon and 3 the subscribe icon; 1 and any other value give the download
        // icon, set as the view background.
        val resId = when (type) {
            2 -> R.drawable.ic_return_gc
            3 -> R.drawable.ic_subscribe_game
            else -> R.drawable.ic_download_game
        }
        dataBinding.ivGameIcon.background = ResUtils.getDrawable(resId)
    }

}
