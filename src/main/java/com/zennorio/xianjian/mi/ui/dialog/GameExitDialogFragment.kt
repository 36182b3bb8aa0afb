/*
 * Builds the in-game exit dialog shown on back press. It offers a game-specific left action
 * (return to the game center, subscribe or download), background hang-up with a floating ball, a
 * desktop launcher shortcut, quit and continue, plus a VIP purchase panel. onCreate reads the
 * source page name and game status from the arguments. onViewCreated then runs refreshTitle, which
 * picks the left action, fills the VIP panel and lays the dialog out for the current orientation,
 * and only after that wires clicks and observers in bindListeners. Four activity-scoped view
 * models supply shelves, check-in status and guide data, and their LiveData results update the
 * discount badge, the guide row and the button row.
 */
package com.zennorio.xianjian.mi.ui.dialog

import unnamed.BaseDialogFragment
import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.manager.GameStatus
import com.zennorio.xianjian.mi.manager.SuspensionBallHelper
import unnamed.toBinaryString
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import com.zennorio.xianjian.mi.viewmodel.ActivityViewModel
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GameSubscribeViewModel
import com.zennorio.xianjian.mi.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.widget.ExitBuyModel
import com.welbenia.common.report.AppEventTrack
import util.AppFeatureUtils
import util.DeviceCheck
import util.PermissionHelper
import unnamed.DurationFormatter
import databinding.GameExitDialogBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.ActivityHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

/**
 * 游戏中返回键弹框
 */
class GameExitDialogFragment : BaseDialogFragment() {

    /**
     * Holds the argument keys read in onCreate and the three values exitGameType can take; the
     * chosen exit type is formatted into the left button's tracking position string.
     */
    companion object {
        private const val KEY_FROM_PAGE = "fromPage"
        private const val KEY_GAME_STATUS = "GameStatus"

        private const val EXIT_TYPE_DOWNLOAD = 0
        private const val EXIT_TYPE_SUBSCRIBE = 1
        private const val EXIT_TYPE_GAME_CENTER = 2
        @JvmStatic
        fun newInstance(bundle: Bundle): GameExitDialogFragment {
            val fragment = GameExitDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, and every helper that touches views relies on it, so none of them
     * may run before the view is inflated.
     */
    lateinit var mDataBinding: GameExitDialogBinding
    /**
     * Raised only by the quit button, after the dialog has already been dismissed; the host
     * decides what leaving the game means.
     */
    interface ExitListener {
        fun onExit()
    }

    private var exitListener: ExitListener? = null

    /**
     * Returns this so it can be chained after newInstance; a later call replaces the earlier
     * listener, and with none set the quit button only dismisses.
     */
    fun setExitListener(exitListener: ExitListener): GameExitDialogFragment {
        this.exitListener = exitListener
        return this
    }

    /**
     * Scoped to the hosting activity, so these share state with other screens of that activity
     * rather than living only as long as the dialog.
     */
    private val gameSubscribeViewModel by activityViewModels<GameSubscribeViewModel>()
    private val gameGuideViewModel by activityViewModels<GameGuideViewModel>()
    private val payViewModel by activityViewModels<PayViewModel>()
    private val activityViewModel by activityViewModels<ActivityViewModel>()
    /**
     * Must run after mDataBinding exists; the observers use the fragment itself as lifecycle
     * owner, so they stay attached for the fragment's lifecycle rather than the view's.
     */
    private fun bindListeners() {
        payViewModel.getShelves().observe(this) {
            updateDiscounts(it)
        }
        // A failed request, or a success with null data, falls back to the default false, so the
        // guide row, the top margin and the view event are still handled.
        activityViewModel.getCheckInStatus().observe(this) {
            if (it.isSucceed) {
                it.data?.run {
                    updateMediaDailyCheckIn(mediaDailyCheckIn)
                } ?: updateMediaDailyCheckIn()
            } else {
                updateMediaDailyCheckIn()
            }
        }
        mDataBinding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 拦截最外层内容关闭窗体
        mDataBinding.flContainer.setOnClickListener {

        }
        // 退出游戏
        mDataBinding.llLeft.setOnClickListener {
            // Runs the action that refreshTitle chose before dismissing; exitGameType fills the
            // tracking position string, e.g. 1 when the button offers subscribing.
            onExitGame()
            dismissAllowingStateLoss()
            AppEventTrack.getInstance()
                .trackClickError(
                    pageName,
                    resources.getString(R.string.exit_game_item_pos, exitGameType),
                    false
                )
        }
        // 后台挂机
        mDataBinding.llHangUp.setOnClickListener {
            // Without overlay permission the task is not moved back; a floating-window permission
            // dialog opens instead. This dialog is dismissed in both cases, and with no attached
            // activity nothing but the dismiss and tracking happens.
            val activity = activity
            if (activity != null) {
                if (ActivityHelper.canDrawOverlays(activity)) {
                    activity.moveTaskToBack(true)
                    SuspensionBallHelper.showBall()
                    // gameStatus 2 maps to LOADING and any other value to RUNNING.
                    SuspensionBallHelper.updateStatus(
                        if (gameStatus == 2) GameStatus.LOADING else GameStatus.RUNNING
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("from_page", pageName)
                    val prefWindowDialog = GameFloatwindowDialogFragment.newInstance(bundle)
                    prefWindowDialog.showDialog(mActivity.supportFragmentManager)
                }
            }
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(pageName, "exitGame_0_1", false)
        }
        // 在桌面创建启动器
        mDataBinding.llCreateLauncher.singleClick {
            // Tracking is sent first, then the guide view model is asked to create the shortcut
            // with the "yun_exit" source tag, then the dialog closes.
            AppEventTrack.getInstance().trackClickError(pageName, "exitGame_0_4", false)
            gameGuideViewModel.createLauncher(mActivity, "yun_exit")
            dismissAllowingStateLoss()
        }
        // 退出游戏
        mDataBinding.llExit.setOnClickListener {
            // Dismisses before notifying the listener. The tracking extras are read at click time
            // and record, as binary strings, whether the auto guide can show and whether the guide
            // should show.
            dismissAllowingStateLoss()
            exitListener?.onExit()

            val map = LinkedHashMap<String, String>()
            map["guide_medium"] = gameGuideViewModel.canShowAutoGuide().toBinaryString()
            map["jump_medium"] = gameGuideViewModel.shouldShowGuide().toBinaryString()

            AppEventTrack.getInstance()
                .trackClickError(
                    pageName,
                    "exitGame_0_2",
                    false,
                    extra = map
                )
        }
        // 继续游戏
        mDataBinding.tvCancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            AppEventTrack.getInstance().trackClickError(pageName, "exitGame_0_3", false)
        }
        mDataBinding.vipBuyView.setOnClickBuy {
            // 点击 开通VIP
            activity?.let {
                // The source tag sent with the purchase depends on GameManager.isZennoRio(); with
                // no attached activity the click does nothing.
                val identify = if (GameManager.isZennoRio()) {
                    "yun_exit"
                } else {
                    "yun_as_exit"
                }
                gameGuideViewModel.buyVip(
                    it, BuyVipBean(identify)
                )
            }
        }
    }

    /**
     * A single model shared by updateVipInfo and updateDiscounts, each of which pushes it to
     * vipBuyView after changing its part, so the discount badge and membership text live in one
     * object.
     */
    private val vipInfoView = ExitBuyModel()

    /**
     * A null list leaves the view untouched. Only the first shelf's opTag decides the badge: an
     * empty list or an empty opTag hides it, and a non-empty tag is shown as its text.
     */
    private fun updateDiscounts(list: List<ShelvesBean>?) {
        list ?: return
        if (list.isNotEmpty() && list[0].opTag.isNullOrEmpty().not()) {
            vipInfoView.setDiscountVisible(true)
            list[0].opTag?.run {
                vipInfoView.setDiscountText(this)
            }
        } else {
            vipInfoView.setDiscountVisible(false)
        }
        mDataBinding.vipBuyView.showShelvesData(vipInfoView)
    }

    /**
     * Applies the same 11dp, single-line, end-ellipsized style in both orientations.
     */
    private fun styleTextView(isPortrait: Boolean, textView: TextView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Sets the button row's side margins from the number of visible children: 2 gets dimen_200, 3
     * gets dimen_117 and 4 gets dimen_50, while any other count keeps the previous margins.
     * Visibility has to be settled first, which is why refreshTitle hides the left button before
     * this runs.
     */
    private fun updateButtonMargins() {
        val lp = mDataBinding.llBtnLayout.layoutParams as ConstraintLayout.LayoutParams
        val count = mDataBinding.llBtnLayout.children.count { it.isVisible }
        when (count) {
            3 -> {
                lp.marginStart = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_117)
                lp.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_117)
            }
            2 -> {
                lp.marginStart = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_200)
                lp.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_200)
            }
            4 -> {
                lp.marginStart = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_50)
                lp.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_50)
            }

        }

        // Orientation comes from the resource configuration here, whereas updateBackground asks
        // PermissionHelper.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        layoutViewGroup(isPortrait, mDataBinding.llLeft, false)
        layoutViewGroup(isPortrait, mDataBinding.llHangUp)
        layoutViewGroup(isPortrait, mDataBinding.llCreateLauncher)
        layoutViewGroup(isPortrait, mDataBinding.llExit)
        styleTextView(isPortrait, mDataBinding.tvTypeName)
        styleTextView(isPortrait, mDataBinding.tvHangUp)
        styleTextView(isPortrait, mDataBinding.tvCreateLauncher)
        styleTextView(isPortrait, mDataBinding.tvExit)
    }

    /**
     * Gives each visible button group a fixed square size from dimen_215; hidden groups are
     * returned from untouched.
     */
    private fun layoutViewGroup(
        isPortrait: Boolean,
        viewGroup: ViewGroup,
        isChangeMarginStart: Boolean = true
    ) {
        if (!viewGroup.isVisible) return
        val lp = viewGroup.layoutParams as ConstraintLayout.LayoutParams
        if (isPortrait) {
            lp.height = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_215)
            lp.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_215)
            // In portrait the height is revisited after the next layout pass: tablets get the
            // taller dimen_260, and phones copy the width so the tile stays square.
            viewGroup.post {
                if (DeviceCheck.isTablet()) {
                    lp.height = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_260)
                    viewGroup.layoutParams = lp
                } else {
                    lp.height = lp.width
                    viewGroup.layoutParams = lp
                }
            }
        } else {
            lp.height = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_215)
            lp.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_215)
        }
        viewGroup.layoutParams = lp
    }

    /**
     * Portrait docks the container at the bottom at full width with only the top corners rounded.
     * Landscape centres it at a fixed dimen_1080 width with all corners rounded. It ends by
     * recalculating the button margins.
     */
    private fun updateBackground() {
        val isPortrait = PermissionHelper.isPortrait(context)
        if (isPortrait) {
            val layoutParams =
                mDataBinding.flContainer.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.gravity = Gravity.BOTTOM
                it.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            mDataBinding.flContainer.setBackgroundResource(R.drawable.shape_corner_top_66_solid_ffffff)
        } else {
            val layoutParams =
                mDataBinding.flContainer.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.gravity = Gravity.CENTER
                it.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1080)
            }
            mDataBinding.flContainer.setBackgroundResource(R.drawable.shape_corner_66_solid_white)
        }
        updateButtonMargins()
    }

    /**
     * Set by refreshTitle and read only when the left button is tracked; it keeps the game-center
     * value when there is no game info.
     */
    private var exitGameType = EXIT_TYPE_GAME_CENTER

    /**
     * Picks the left button's title, icon, background and exit type from the current game's
     * publish type, and must stay in step with onExitGame, which branches the same way to choose
     * the action. With no game info the defaults apply: the game-center title, the first
     * background and no icon load.
     */
    private fun refreshTitle() {
        mDataBinding.llLeft.setBackgroundResource(R.drawable.bg_corner_30_e0f6f7)
        var title = getString(R.string.game_back_gc)
        GameManager.getGameInfo()?.run {
            when (gamePublishType) {
                // Type 7 branches on subscription and type 6 on whether the package is installed.
                // For example, type 6 with the package missing gives the download title, the
                // game's own icon and EXIT_TYPE_DOWNLOAD.
                7 -> {
                    if (GameManager.isSubscribed()) {
                        title = getString(R.string.game_back_gc)
                        loadDefaultIcon()
                        exitGameType = EXIT_TYPE_GAME_CENTER
                    } else {
                        title = getString(R.string.game_subscribe)
                        mDataBinding.llLeft.setBackgroundResource(R.drawable.bg_corner_30_faead9)
                        loadIcon(staticIconUrl)
                        exitGameType = EXIT_TYPE_SUBSCRIBE
                    }
                }
                6 -> {
                    if (isPackageInstalled(packageName)) {
                        loadDefaultIcon()
                        title = getString(R.string.game_back_gc)
                        exitGameType = EXIT_TYPE_GAME_CENTER
                    } else {
                        title = getString(R.string.game_download)
                        loadIcon(staticIconUrl)
                        exitGameType = EXIT_TYPE_DOWNLOAD
                    }
                }
                else -> {
                    loadDefaultIcon()
                    title = getString(R.string.game_back_gc)
                    exitGameType = EXIT_TYPE_GAME_CENTER
                }
            }
        }
        // When downloading is disabled, the download option is hidden outright. This must happen
        // before updateBackground counts the visible buttons.
        if (AppFeatureUtils.isDownloadDisabled() && exitGameType == EXIT_TYPE_DOWNLOAD) {
            mDataBinding.llLeft.visibility = View.GONE
        }
        mDataBinding.tvTypeName.text = title
        updateVipInfo()
        updateBackground()
    }

    /**
     * Mirrors the branches in refreshTitle so the action matches the label shown; with no game
     * info nothing happens here and the caller still dismisses.
     */
    private fun onExitGame() {
        GameManager.getGameInfo()?.run {
            when (gamePublishType) {
                7 -> {
                    if (GameManager.isSubscribed()) {
                        gameGuideViewModel.openGameCenterApp(mActivity)
                    } else {
                        gameSubscribeViewModel.subscribeMake()
                    }
                }
                6 -> {
                    if (isPackageInstalled(packageName)) {
                        gameGuideViewModel.openGameCenterApp(mActivity)
                    } else {
                        gameGuideViewModel.downloadGame()
                    }
                }
                else -> gameGuideViewModel.openGameCenterApp(mActivity)
            }
        }
    }

    /**
     * Falls back to a fixed page label when none is passed, and is sent as the page name in every
     * tracking call.
     */
    private var pageName = ""
    private var gameStatus = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageName = arguments?.getString(KEY_FROM_PAGE) ?: "游戏页"
        // The fallback 2 applies only when there are no arguments at all; a bundle without this
        // key yields getInt's 0, which the hang-up button treats as RUNNING.
        gameStatus = arguments?.getInt(KEY_GAME_STATUS) ?: 2
        // Back press cannot cancel the dialog, while setDialogStyle is told to let an outside
        // touch cancel it, with no dimming behind.
        isCancelable = false
        setDialogStyle(isCanceledOnTouchOutside = true, isDimEnabled = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = GameExitDialogBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // refreshTitle runs before bindListeners, so the VIP model and layout already exist when
        // shelf and check-in results arrive from the loads started just below.
        refreshTitle()
        bindListeners()
        payViewModel.loadShelves()
        activityViewModel.fetchCheckInStatus()
        // The launcher tile's visibility follows the guide view model, so it can change after the
        // initial layout.
        gameGuideViewModel.checkCutIconHidden().observe(this) {
            // 隐藏智能切换图标
            mDataBinding.llCreateLauncher.visibility = if(it) View.GONE else View.VISIBLE
        }
    }


    private fun loadDefaultIcon() {
        Glide.with(this)
            .load(R.drawable.ic_gamecenter)
            .into(mDataBinding.ivGameIcon)
    }

    /**
     * A null or empty URL skips loading and leaves whatever icon was set before. Otherwise the
     * image gets rounded corners of radius 20 with no margin.
     */
    private fun loadIcon(iconUrl: String?) {
        if (TextUtils.isEmpty(iconUrl)) return
        Glide.with(this)
            .load(iconUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        20, 0
                    )
                )
            )
            .into(mDataBinding.ivGameIcon)
    }

    /**
     * 签到入口是否显示
     */
    private fun updateMediaDailyCheckIn(mediaDailyCheckIn: Boolean = false) {
        // Stores the flag in GameManager first. The guide row and the button row's top margin then
        // follow canShowAutoGuide rather than the flag, and every call logs a view event.
        GameManager.setMediaDailyCheckIn(mediaDailyCheckIn)

        val lp = mDataBinding.llBtnLayout.layoutParams as ConstraintLayout.LayoutParams
        if (gameGuideViewModel.canShowAutoGuide()) {
            mDataBinding.llGuide.visibility = View.VISIBLE
            lp.topMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_90)
        } else {
            mDataBinding.llGuide.visibility = View.GONE
            lp.topMargin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
        }
        mDataBinding.llBtnLayout.layoutParams = lp

        val map = LinkedHashMap<String, String>()
        map["guide_medium"] = gameGuideViewModel.canShowAutoGuide().toBinaryString()
        AppEventTrack.getInstance().trackViewError(pageName, "exitGame_0_0", false, extra = map)
    }

    /**
     * Resets the discount badge, picks the panel background by orientation, then fills the text by
     * membership: 0 non-member, 1 active, 2 expired. Any other value, or no user info, leaves the
     * text fields as they were before the panel is shown.
     */
    private fun updateVipInfo() {
        vipInfoView.setDiscountVisible(false)
        if (PermissionHelper.isPortrait(context)) {
            vipInfoView.setBg(R.drawable.shape_exit_buy_vip_bottom_bg)
        } else {
            vipInfoView.setBg(R.drawable.shape_exit_buy_vip_center_bg)
        }

        GameManager.getUserInfo()?.run {
            val vipInfo = GameManager.getUserInfo()
            when (vipInfo?.membership) {
                0 -> {
                    // 非会员
                    vipInfoView.setDetailInfo(getString(R.string.open_vip_card))
                    vipInfoView.setDetailInfoColorId(R.color.color_26547D_p50)
                    vipInfoView.setTopBackground(R.drawable.shape_exit_buy_vip_top_vip)
                    vipInfoView.setTopText(getString(R.string.exit_buy_vip_info))
                    vipInfoView.setTopTextSpacingMult(-0.1f)
                    vipInfoView.setBottomButtonText(getString(R.string.open_vip))
                    vipInfoView.setShowTopText(true)
                }
                1 -> {
                    // VIP会员
                    membershipExpireTime?.takeIf { it > 0L }?.let {
                        // The distance to expiry decides the wording. More than 6 minutes and less
                        // than 24 hours shows hours with one decimal, e.g. 9,000,000 ms gives 2.5.
                        // Six minutes or less shows the near-expiry text, and anything longer
                        // shows the date.
                        val time = Math.abs(it - System.currentTimeMillis())
                        vipInfoView.setDetailInfo(
                            if (time < 24 * 60 * 60 * 1000L && time > 6 * 60 * 1000L) {
                                val format = DecimalFormat("0.0")
                                format.roundingMode = RoundingMode.HALF_UP
                                // 不足1天时按小时显示剩余时间
                                getString(
                                    R.string.exit_vip_expire_hour_time,
                                    format.format(time / (3600 * 1000.0))
                                )
                            } else if (time <= 6 * 60 * 1000L) {
                                getString(R.string.exit_vip_expire_time)
                            } else {
                                getString(
                                    R.string.home_vip_tip4,
                                    SimpleDateFormat("yyyy-MM-dd").format(it)
                                )
                            }
                        )
                    }
                    // A missing lengthOfTime is formatted as a zero duration for the top text.
                    val consumeTime = DurationFormatter.formatDurationZh(lengthOfTime ?: 0, false)
                    vipInfoView.setDetailInfoColorId(R.color.color_26547D_p50)
                    vipInfoView.setTopBackground(R.drawable.shape_exit_buy_vip_top_vip)
                    vipInfoView.setTopText(getString(R.string.exit_vip_enjoy_time, consumeTime))
                    vipInfoView.setTopTextSpacingMult(0f)
                    vipInfoView.setBottomButtonText(getString(R.string.vip_renew))
                    vipInfoView.setShowTopText(false)
                }
                2 -> {
                    // 服务器的过期会员
                    membershipExpireTime?.takeIf { it > 0L }?.let {
                        val time =
                            SimpleDateFormat("yyyy-MM-dd").format(it)
                        vipInfoView.setDetailInfo(
                            getString(R.string.home_vip_tip5, time)
                        )
                    }
                    val consumeTime = DurationFormatter.formatDurationZh(lengthOfTime ?: 0, false)
                    vipInfoView.setDetailInfoColorId(R.color.color_white)
                    vipInfoView.setTopBackground(R.drawable.shape_exit_buy_vip_top_no_vip)
                    vipInfoView.setTopText(
                        getString(
                            R.string.exit_vip_enjoy_time,
                            consumeTime
                        )
                    )
                    vipInfoView.setTopTextSpacingMult(0f)
                    vipInfoView.setBottomButtonText(getString(R.string.vip_renew))
                    vipInfoView.setShowTopText(false)
                }
            }
        }
        // Pushes the shared model even when no membership branch ran, so the background and
        // cleared badge still apply.
        mDataBinding.vipBuyView.showVipInfo(vipInfoView)
    }

}
