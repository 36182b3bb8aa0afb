/*
 * Hosts a running cloud game session. initView calls startGame, which streams into
 * flGameContainer. After that, the fragment reacts to GameStreamListener callbacks, RxBus
 * @Subscribe events from menus and overlays, and lifecycle hooks. Several timers share
 * lastUserActionTime, the companion keep-alive caps and idleTimeoutConfig. Touches push back the
 * idle deadline. The no-action check and the floating-window poll compare elapsed time against it
 * and end the game through a dialog. onFirstFrame does one-time setup guarded by isFirstStart.
 * onReleaseResource cancels the timers, unregisters listeners and nulls mainHandler, after which
 * anything posted through it is dropped.
 */
package com.cloud.mobilecloud.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintSet
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.track.AppMonitorControlTrack
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.common.track.Event
import com.cloud.common.track.RTLoggerManager
import com.cloud.core.bean.ConfigInfoParam
import com.cloud.core.bean.GameBilling
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.StartGameParam
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import com.cloud.mobilecloud.databinding.FragmentGameRunningBinding
import com.cloud.mobilecloud.dialog.GameInputDialog
import com.cloud.mobilecloud.dialog.HideButtonDialog
import com.cloud.mobilecloud.dialog.OperationTipDialog
import com.cloud.mobilecloud.dialog.dialogcenter.GameRunningDialogCenter
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.util.DaeService
import com.cloud.mobilecloud.util.HandlerInputTools
import com.cloud.mobilecloud.widget.AppWindowView
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameCommonViewModel
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameMenuViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.zennorio.xianjian.mi.bean.GameIdleTimeoutConfig
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemes
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.RemoteCameraMsg
import com.zennorio.xianjian.mi.bean.event.BubbleGameCenterEvent
import com.zennorio.xianjian.mi.bean.event.BubbleJumpMenuTab
import com.zennorio.xianjian.mi.bean.event.ChangeAccount
import com.zennorio.xianjian.mi.bean.event.CrossViewEvent
import com.zennorio.xianjian.mi.bean.event.DrawerActionEvent
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutExitGameEvent
import com.zennorio.xianjian.mi.bean.event.EditSwitchActionRelatedEvent
import com.zennorio.xianjian.mi.bean.event.EditSwitchDialogEvent
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.zennorio.xianjian.mi.bean.event.MenuTabEffectAutoHideEvent
import com.zennorio.xianjian.mi.bean.event.MouseSchemeSensitivityChangeEvent
import com.zennorio.xianjian.mi.bean.event.OperationSettingEdit
import com.zennorio.xianjian.mi.bean.event.OperationSuspendKeepForwardEvent
import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.zennorio.xianjian.mi.bean.event.SatisfactionEvent
import com.zennorio.xianjian.mi.bean.event.ShowScanAnimationEvent
import com.zennorio.xianjian.mi.bean.event.ShowShortcutButton
import com.zennorio.xianjian.mi.bean.event.SwitchAutoHideTime
import com.zennorio.xianjian.mi.bean.event.SwitchVirtualScheme
import com.zennorio.xianjian.mi.bean.event.TimeRewardEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNoTimeRunningPageEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeSatisFactionEvent
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.network.NetworkHelper
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.AppConfig
import unnamed.AutoRunTimer
import unnamed.CameraStreamViewModel
import unnamed.CloudEnvironment
import unnamed.ZennoRioClient
import unnamed.ZennoRioLogger
import unnamed.DisplayHelper
import unnamed.DisplayModeChecker
import unnamed.DurationFormatter
import unnamed.PermissionUtil
import unnamed.GameAliveEvent
import unnamed.GameAlwaysAliveEvent
import unnamed.GameController
import unnamed.GameSchemeHelper
import unnamed.GameStatusViewModel
import unnamed.GameStreamListener
import unnamed.TimeShowFragment
import unnamed.ImageLoader
import unnamed.SimulationInputManager
import unnamed.Logger
import unnamed.NetworkStatsCollector
import unnamed.RecordAudioHelper
import unnamed.ResUtils
import unnamed.SignalStrengthTracker
import unnamed.ToastHelper
import unnamed.TouchDispatcher

/**
 * GameContainerActivity forwards touches here from initData on, and HandlerInputTools reports
 * controllers from onFirstFrame on. onReleaseResource removes both registrations.
 */
class GameRunningFragment : BaseFragment<FragmentGameRunningBinding>(), TouchDispatcher,
    HandlerInputTools.InputListener {

    companion object {
        /**
         * Prefix of the per-game MMKV key that stamps when the daily virtual-key status report
         * last ran for an x86 game. The game id is appended after an underscore.
         */
        private const val x86GameStartTimeKey = "x86_game_start_time"

        fun newInstance(): GameRunningFragment {
            ZennoRioLogger.instance.i("GameRunningFragment newInstance")
            return GameRunningFragment()
        }

        /**
         * Caps on how many timer-driven keep-alives regular and VIP users get. They live in the
         * companion, so every instance shares them. That is why initView resets them to 0 and 2
         * and onFirstFrame recomputes them from the idle-timeout config.
         */
        private var normalKeepAliveMax = 0
        private var vipKeepAliveMax = 2
    }

    private val gameCommonViewModel: GameCommonViewModel by activityViewModels()

    internal val gameStatusViewModel: GameStatusViewModel by activityViewModels()

    private val gameGuideViewModel: GameGuideViewModel by activityViewModels()

    private val gameSubscribeViewModel: GameSubscribeViewModel by activityViewModels()

    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()

    /**
     * Drives remote camera recording. mainHandler starts and stops it on message 2342, stops it on
     * 2343, and onReleaseResource stops it too.
     */
    private val runningDialogViewModel: CameraStreamViewModel by activityViewModels()

    /**
     * 菜单栏 ViewModel
     */
    private val gameMenuViewModel: GameMenuViewModel by viewModels()

    /**
     * All game dialogs go through this center: errors, time end, satisfaction, reconnect success.
     * This lets onFirstFrame and onConfigurationChanged dismiss whatever is visible in one call.
     */
    private var dialogCenter = GameRunningDialogCenter(this)

    /**
     * Single non-daemon thread that runs the floating-window keep-alive poll. checkKeepLive
     * executes here, off the main thread, so it posts any dialog to mainHandler instead of showing
     * it directly.
     */
    private val keepLiveExecutor = ScheduledThreadPoolExecutor(1) { r ->
        Thread(r, "game_keep_live").apply { isDaemon = false }
    }
    /**
     * Automatic reconnects tried after a 6041 or 6075 stream error. handleWlError allows one, and
     * onFirstFrame resets the count to 0 once a picture arrives again.
     */
    private var reconnectCount = 0
    /**
     * Handle of the running poll. It is cancelled with interrupt before a new poll starts, on
     * resume, on timeout and on release.
     */
    private var keepLiveFuture: ScheduledFuture<*>? = null
    private var startGameTime = 0L
    /**
     * Wall-clock time of the first frame, set only once. It drives the play-minutes rule of the
     * satisfaction survey and is sent as the start value of the exit report.
     */
    private var firstRunTime = 0L
    /**
     * Zero means no entry event is outstanding, so trackGameExit sends nothing and clears nothing.
     */
    private var trackStartTime = 0L  // 埋点开始时间

    /**
     * True until the first frame arrives. It gates the one-time setup in onFirstFrame. A
     * satisfaction event arriving while it is still true just closes the page.
     */
    private var isFirstStart: Boolean = true
    /**
     * Last pixel size sent to the stream on fold screens. It starts at 0, so the first fold-screen
     * configuration change always sends a resolution.
     */
    private var lastScreenWidth = 0
    private var lastScreenHeight = 0
    /**
     * Set from outside through setPendingRestart. When info code 6042 arrives with it set, the
     * flag is cleared and onFirstFrame runs in place of the reconnect-success dialog.
     */
    private var pendingRestart = false
    internal var gameSession: NetworkStatsCollector? = null
    private var gameInfo: GameInfo? = null

    /**
     * Keep-alives sent by the VIP and regular chains since the last startKeepAlive, which resets
     * only the counter for the current user type.
     */
    private var vipKeepAliveCount: Int = 0
    private var normalKeepAliveCount: Int = 0
    /**
     * Three-minute countdown started in onPause when the floating window cannot be used. When it
     * finishes, the game ends.
     */
    private val backgroundTimer = AutoRunTimer()
    /**
     * Shared by the VIP and regular keep-alive chains, so starting one chain cancels the other's
     * countdown.
     */
    private val keepAliveTimer = AutoRunTimer()

    internal var gameDataManager: SignalStrengthTracker? = null

    /**
     * Wall-clock time of the last UI-mode dialog re-show. Repeat events within one second of it
     * are dropped.
     */
    private var lastUiModeChangeTime = 0L

    /**
     * Elapsed-realtime of the last user input or keep-alive ping. It is written from the main
     * thread and from the keep-live thread, and read by the no-action Timer thread.
     */
    private var lastUserActionTime: Long = 0
    /**
     * Ensures the failed wl_game_start quality event goes out at most once per fragment, however
     * many start errors follow.
     */
    private var errorReported: Boolean = false

    // 操作上报定时器
    private val operationReportTimer = AutoRunTimer()

    /**
     * Once the cover is shown the game resources have been released. onPause and onResume then
     * skip all stream handling.
     */
    private var gameCoverShowing = false
    /**
     * Set only when the menu list loads successfully. onDrawerClosed brings the ball back only
     * when it is true.
     */
    private var floatBallEnabled = false
    /**
     * Deferred handling of a disconnected controller. A controller added before it runs cancels
     * it.
     */
    private var controllerJob: Job? = null

    private var toastHelper = RecordAudioHelper()
    /**
     * True only when key schemes exist, the game is landscape (verticalScreen 0) and the menu
     * offers a virtualKeySettings tab. It gates the simulation overlay and its tips.
     */
    private var simulationEnabled = false
    /**
     * Set when virtual mapping data arrives. From then on adjustGameContainerSize re-applies the
     * scheme after each size change.
     */
    private var simulationNeedsRefresh = false
    /**
     * Once set, it is never cleared, even if a later menu list lacks the tab.
     */
    private var hasVirtualKeySettingsTab = false
    private var noActionTimer: Timer? = null
    /**
     * Tag of the attached menu drawer fragment, which also records the menu's orientation. The
     * plain tag pairs with GameMenuFragment in landscape, and the _vertical tag with
     * GameMenuVerticalFragment.
     */
    private var drawerTag = "tag_fragment_drawer"
    /**
     * Becomes true after the first frame. checkCommonActionsTab needs this and a loaded menu list
     * before refreshing.
     */
    private var firstFrameReady = false
    private var menuTabs = mutableListOf<MenuTabBean>()
    /**
     * Tab and url requested by a bubble jump. onDrawerOpened hands them to the menu and clears
     * them.
     */
    private var menuTabTag = ""
    private var menuTabUrl = ""
    /**
     * Limits the fold-screen mapping fetch in adjustGameContainerSize to one request per fragment.
     */
    private var schemeRatioSaved = false
    /**
     * Server-provided idle durations in minutes. It stays null until
     * launchGameViewModel.gameConfig delivers it, and every timeout helper falls back to
     * CloudEnvironment defaults while it is null.
     */
    private var idleTimeoutConfig: GameIdleTimeoutConfig? = null

    /**
     * Requests the subscription status, then mirrors the net-info visibility LiveData onto
     * viewNetInfo. The view is trimmed to its compact form each time it is shown.
     */
    private fun observeNetInfoVisibility() {
        gameSubscribeViewModel.subscribeStatus()
        gameStatusViewModel.getNetInfoVisible().observe(this) { isOpen ->
            if (isOpen) {
                binding.viewNetInfo.hideExtraViews()
                binding.viewNetInfo.visibility = View.VISIBLE
            } else {
                binding.viewNetInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Re-run on each menu or mapping update. It returns early and leaves the overlay untouched
     * while the menu list is empty or no key schemes are loaded.
     */
    private fun updateSimulationVisibility() {
        if (menuTabs.isEmpty() || AppGlobal.getInstance().getKeySchemes() == null) {
            return
        }
        for (menuTab in menuTabs) {
            if (TextUtils.equals(menuTab.tabType, "virtualKeySettings")) {
                hasVirtualKeySettingsTab = true
            }
        }
        val gameInfo = gameInfo
        simulationEnabled =
            AppGlobal.getInstance().getKeySchemes() != null && gameInfo != null && gameInfo.verticalScreen == 0 && hasVirtualKeySettingsTab
        if (!simulationEnabled) {
            return
        }

        // A quick_global_status of 1 hides the overlay. Any other value shows it, including the
        // default 2 used when the key is absent or MMKV is unavailable.
        val quickStatusType = PMMKV.getInstance().getMmkv()?.getInt("quick_global_status", 2) ?: 2
        if (quickStatusType != 1) {
            binding.simulationView.visibility = View.VISIBLE
        } else {
            binding.simulationView.visibility = View.GONE
        }
    }

    /**
     * Only x86 games report virtual-key click statistics. Other games stop any running report
     * timer.
     */
    private fun updateOperationReport() {
        if (GameInfoManager.getInstance().isX86()) {
            startOperationReport()
        } else {
            stopOperationReport()
        }
    }

    /**
     * Menu data and the first frame can arrive in either order, so both paths call this. The
     * drawer menus are refreshed only when both are present and the commonActions tab has a
     * definition item.
     */
    private fun checkCommonActionsTab() {
        if (firstFrameReady && menuTabs.isNotEmpty()) {
            var hasDefinitionItem = false
            for (menuTab in menuTabs) {
                if (TextUtils.equals("commonActions", menuTab.tabType)) {
                    // If several tabs are commonActions, the flag of the last one wins.
                    hasDefinitionItem = menuTab.hasDefinitionItem
                }
            }
            if (hasDefinitionItem) {
                refreshMenuFragments()
            }
        }
    }

    /**
     * 刷新菜单 fragment
     */
    private fun refreshMenuFragments() {
        // Either menu class may be attached under the current tag, so both safe casts are tried
        // and at most one applies.
        val menuFragment = childFragmentManager.findFragmentByTag(drawerTag)
        if (menuFragment != null) {
            (menuFragment as? GameMenuFragment)?.refreshCommonActions()
            (menuFragment as? GameMenuVerticalFragment)?.refreshCommonActions()
        }
    }

    /**
     * 上报虚拟按键相关开关状态
     */
    private fun trackVirtualKeyStatus() {
        // Sends five view events that describe the current virtual-key settings, all keyed by the
        // selected scheme's id.
        val gameId = GameInfoManager.getInstance().getGameId()
        val mmkv = PMMKV.getInstance().getMmkv()
        val schemesList = AppGlobal.getInstance().getKeySchemes()
        val selectSchemes: GameVirtualKeySchemes?
        val posId: String
        if (schemesList != null) {
            selectSchemes = schemesList.getSelectSchemes(gameId)
            // When schemes exist but none is selected, the safe call yields null and posId becomes
            // the text "null". With no schemes at all, posId is "-1".
            posId = selectSchemes?.id.toString()
        } else {
            posId = "-1"
            selectSchemes = null
        }
        val schemeMap = HashMap<String, String>()
        schemeMap["pos_id"] = posId
        AppEventTrack.getInstance().trackViewItem("KeyLayout_Scheme", "游戏页", schemeMap)

        val vibrationMap = HashMap<String, String>()
        // show_type 2 means vibration does not apply. It is replaced by 1 or 0 only for a
        // selected, non-keyboard scheme that allows vibration; the per-scheme flag defaults to on.
        vibrationMap["show_type"] = "2"
        if (selectSchemes != null && selectSchemes.enableGameVibration() && !selectSchemes.isKeyboardScheme()) {
            val vibrationOpen = mmkv?.getBoolean(
                "cache_key_game_vibration_status_${gameId}_${selectSchemes.id}",
                true
            ) ?: true
            vibrationMap["show_type"] = if (vibrationOpen) "1" else "0"
        }
        vibrationMap["pos_id"] = posId
        AppEventTrack.getInstance().trackViewItem("Game_Vibration", "游戏页", vibrationMap)

        val hideAllMap = HashMap<String, String>()
        val globalStatus = mmkv?.getInt("quick_global_status", 2) ?: 2
        hideAllMap["show_type"] = globalStatus.toString()
        // The auto-hide time, default 30, is reported only when the global status is 2.
        if (globalStatus == 2) {
            hideAllMap["button_word"] = (mmkv?.getInt("cache_auto_hide_time", 30) ?: 30).toString()
        }
        AppEventTrack.getInstance().trackViewItem("KeyLayout_Hideall", "游戏页", hideAllMap)

        val switchMap = HashMap<String, String>()
        // The stored flag defaults to true. When MMKV itself is unavailable, the elvis falls back
        // to false and the event reports 0.
        switchMap["show_type"] =
            if (mmkv?.getBoolean("quick_switch_scheme_status", true) ?: false) "1" else "0"
        AppEventTrack.getInstance().trackViewItem("KeyLayout_Switch", "游戏页", switchMap)

        val keyboardMap = HashMap<String, String>()
        keyboardMap["show_type"] =
            if (mmkv?.getBoolean("quick_keyboard_status", true) ?: false) "1" else "0"
        AppEventTrack.getInstance().trackViewItem("KeyLayout_Keyborad", "游戏页", keyboardMap)

        val eyeMap = HashMap<String, String>()
        eyeMap["show_type"] = if (mmkv?.getBoolean("quick_eye_status", true) ?: false) "1" else "0"
        AppEventTrack.getInstance().trackViewItem("KeyLayout_Show", "游戏页", eyeMap)
    }

    /**
     * Read by the 6042 info handler to decide between showing reconnect success and re-running
     * onFirstFrame.
     */
    fun setPendingRestart(pendingRestart: Boolean) {
        this.pendingRestart = pendingRestart
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener(savedInstanceState: Bundle?) {
        //悬浮球点击事件
        binding.wvFloatBall.setOnWindowListener(object : AppWindowView.OnWindowListener {
            override fun onBubbleClick(context: Context) {
                // A ball tap opens the drawer on the start edge and reports the click with the
                // current game's id and name.
                binding.drawerLayout.openDrawer(Gravity.START)
                //上报埋点
                AppEventTrack.getInstance().trackClick(
                    "712.0.0.0.17333",
                    "floatBall_0_0",
                    "游戏页面",
                    gameId = gameInfo?.id, gameName = gameInfo?.hansName
                )
            }
        })

        //侧拉栏相关
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // Drawer callbacks can fire while the fragment is detaching or the activity
                // finishing, so they return before touching child fragments.
                if (!isAdded || isDetached || hostActivity == null || hostActivity?.isFinishing == true) {
                    return
                }
                //侧边栏展开后隐藏悬浮球
                if (CloudEnvironment.instance.isMobileDevice()) {
                    binding.wvFloatBall.visibility = View.INVISIBLE

                    // Forwards any pending bubble-jump target to whichever menu is attached, then
                    // clears it so the next manual open lands on the default tab.
                    val menuFragment = childFragmentManager.findFragmentByTag(drawerTag)
                    if (menuFragment != null) {
                        (menuFragment as? GameMenuFragment)?.openMenuFromBubble(menuTabTag, menuTabUrl)
                        (menuFragment as? GameMenuVerticalFragment)?.openDrawer(menuTabTag, menuTabUrl)
                        menuTabTag = ""
                        menuTabUrl = ""
                    }
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                if (!isAdded || isDetached || hostActivity == null || hostActivity?.isFinishing == true) {
                    return
                }
                //侧边栏关闭后显示悬浮球
                if (floatBallEnabled && CloudEnvironment.instance.isMobileDevice()) {
                    binding.wvFloatBall.visibility = View.VISIBLE
                }

                val menuFragment = childFragmentManager.findFragmentByTag(drawerTag)
                if (menuFragment != null) {
                    (menuFragment as? GameMenuFragment)?.onDrawerClosed()
                    (menuFragment as? GameMenuVerticalFragment)?.closeDrawer()
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        //设置抽屉布局的背景
        binding.drawerLayout.setScrimColor(ResUtils.getColor(R.color.color_black_p20))

        // Returns false so the touch still reaches the views underneath.
        binding.flTransparent.setOnTouchListener { _, _ ->
            onTransparentTouched()
            false
        }

        //观察菜单栏数据
        gameMenuViewModel.menuTabLiveData.observe(this) {
            menuTabs.clear()
            if (it.isSucceed()) {
                binding.wvFloatBall.visibility = View.VISIBLE
                floatBallEnabled = true
                it.data?.list?.let { list -> menuTabs.addAll(list) }
                checkCommonActionsTab()
                updateSimulationVisibility()
            } else {
                binding.wvFloatBall.visibility = View.GONE
            }
        }

        //观察x86是否支持
        gameMenuViewModel.virtualMappingLiveData.observe(this) {
            // A mapping response marks the overlay for later refreshes and resets it to the scheme
            // before visibility is re-evaluated.
            simulationNeedsRefresh = true
            binding.simulationView.resetToScheme(true)
            updateSimulationVisibility()

            if (GameInfoManager.getInstance().isX86()) {
                val gameId = GameInfoManager.getInstance().getGameId()
                val kv = PMMKV.getInstance().getMmkv()
                if (kv != null) {
                    // Per-game stamp key. The status report runs only when
                    // DurationFormatter.isSameDay says the stored stamp is not today; -1 is read
                    // when nothing has been stored.
                    val key = "${x86GameStartTimeKey}_${gameId}"
                    val isSameDay =
                        DurationFormatter.isSameDay(kv.decodeLong(key, -1L), System.currentTimeMillis())
                    Logger.d("x86Game judge is same day $isSameDay")
                    if (!isSameDay) {
                        // The stamp is written inside the delayed task, 300 ms later. If
                        // mainHandler is null or cleared first, neither the stamp nor the report
                        // happens.
                        mainHandler?.postDelayed({
                            kv.encode(key, System.currentTimeMillis())
                            trackVirtualKeyStatus()
                        }, 300L)
                    }
                }
            }
        }
    }

    /**
     * Resets the shared keep-alive caps and idle config. It then either refuses to start on a
     * recreated page, or starts the stream and creates the per-session statistics helpers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        vipKeepAliveMax = 2
        normalKeepAliveMax = 0
        idleTimeoutConfig = null
        // 重建页面不挂载游戏页面
        if (savedInstanceState != null) {
            ZennoRioLogger.instance.i("-------触发页面重建")
            val content = getString(R.string.dialog_content_resource_error, "55")
            gameStatusViewModel.setReleased(true)
            showErrorDialog(
                content,
                "55",
                "页面重建异常",
                false,
                ResUtils.getString(R.string.dialog_button_cancel),
                ResUtils.getString(R.string.re_launch_game)
            )
            return
        }
        Logger.i("完成加载流程，准备调用 startgame---${Date()}")

        RTLoggerManager.instance.flush("MiZennoRio_Load")
        RTLoggerManager.instance.clear("MiZennoRio_Run")

        // Cached here because later orientation decisions read gameInfo.verticalScreen, and null
        // is treated per call site.
        gameInfo = GameInfoManager.getInstance().getGameInfo()
        observeNetInfoVisibility()

        startGame()
        gameSession = NetworkStatsCollector(gameCommonViewModel.sessionId)
        gameDataManager = SignalStrengthTracker(gameCommonViewModel.networkSignalManager)
        runningDialogViewModel.setActivity(hostActivity)
    }

    /**
     * 保存截图
     */
    private fun saveCropPic(message: String) {
        // The message holds base64 image bytes. They are decoded and saved as a PNG to the album
        // in a coroutine that waits until the fragment is at least CREATED.
        lifecycleScope.launchWhenCreated {
            val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(message))
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        }
    }

    /**
     * Skipped on recreation, like initView. It clears key schemes left over from a previous game,
     * registers for touch dispatch, sizes the container, and pins the net-info bar to the top edge
     * for landscape games or the bottom edge for portrait ones.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        AppGlobal.getInstance().defaultKeySchemes = null
        AppGlobal.getInstance().changedKeySchemes = null
        if (GameInfoManager.getInstance().isX86()) {
            binding.ctlMain.setBackgroundColor(ResUtils.getColor(R.color.black))
        }
        AppEventTrack.getInstance()
            .trackPv("712.0.0.0.17334", pageName = "游戏页面")

        AppEventTrack.getInstance()
            .trackEventWithTip(Event.EVENT_OPEN.name, "712.0.0.0.20140", ArrayMap<String, String>())
        (hostActivity as? GameContainerActivity)?.registerOnTouchListener(this)

        adjustGameContainerSize()

        //根据横竖屏方向 动态调整网络状态显示控件位置
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.ctlMain)
        constraintSet.clear(
            R.id.view_net_info,
            ConstraintSet.TOP
        )
        constraintSet.clear(
            R.id.view_net_info,
            ConstraintSet.BOTTOM
        )
        if (gameInfo?.verticalScreen == 0) {
            constraintSet.connect(
                R.id.view_net_info, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )
            binding.viewNetInfo.setBackgroundResource(R.drawable.shape_corner_bottom_30_solid_000000_p40)
        } else {
            constraintSet.connect(
                R.id.view_net_info, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
            binding.viewNetInfo.setBackgroundResource(R.drawable.shape_corner_top_30_solid_000000_p40)
        }
        constraintSet.applyTo(binding.ctlMain)
    }

    override fun loadData() {
        super.loadData()
        val gameId = GameInfoManager.getInstance().getGameId()
        // Menu and mapping data are fetched only on mobile devices with a known game id. The
        // operation guide is requested regardless.
        if (CloudEnvironment.instance.isMobileDevice() && gameId.isNotEmpty()) {
            gameMenuViewModel.fetchGameMenuList(gameId)
            val appGlobal = AppGlobal.getInstance()
            // The ratio is computed once and reused. It is long side over short side of
            // AppGlobal's stored size, so 2400 x 1080 gives about 2.22 whichever way the device is
            // held.
            if (appGlobal.localScreenRatio == 0f) {
                val longSide: Float
                val shortSide: Int
                if (appGlobal.screenWidth > appGlobal.screenHeight) {
                    longSide = appGlobal.screenWidth.toFloat()
                    shortSide = appGlobal.screenHeight
                } else {
                    longSide = appGlobal.screenHeight.toFloat()
                    shortSide = appGlobal.screenWidth
                }
                val screenRatio = longSide / shortSide
                appGlobal.localScreenRatio = screenRatio
                Logger.d("getVirtualMappingInfo  screenRatio:$screenRatio  local width ${appGlobal.screenWidth}  height ${appGlobal.screenHeight}")
            }
            gameMenuViewModel.fetchVirtualMappingInfo(gameId, appGlobal.localScreenRatio.toString())
        }
        gameMenuViewModel.fetchOperationGuide(gameId)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Logger.i("ScreenFitManager onMultiWindowModeChanged")
    }

    /**
     * Timer-driven calls pass true: they ping the server without moving lastUserActionTime. Only
     * real activity and poll checks push back the idle deadline.
     */
    private fun keepGameAlive(vip30min: Boolean = false) {
        if (!vip30min) {
            lastUserActionTime = SystemClock.elapsedRealtime()
        }
        Logger.d("game keepAlive")
        ZennoRioClient.keepAliveForGame()
    }

    /**
     * Replaces any running poll. The first check runs at once, and each later one runs delay
     * seconds after the previous check ends. startTime is fixed here, so the idle limit counts
     * from when the poll began, not from the last check.
     */
    private fun startKeepLivePoll(delay: Long) {
        Logger.d("startKeepLivePoll delay $delay")
        val startTime = SystemClock.elapsedRealtime()
        keepLiveFuture?.cancel(true)
        keepLiveFuture = keepLiveExecutor.scheduleWithFixedDelay({
            checkKeepLive(startTime)
        }, 0L, delay, TimeUnit.SECONDS)
    }

    /**
     * 悬浮窗状态下的保活轮询，超出空闲时长后踢出游戏
     */
    private fun checkKeepLive(startTime: Long) {
        // Once the time since the poll started reaches the member or regular limit, the dialog is
        // posted to the main thread and no ping is sent. The dialog then cancels the poll. Below
        // the limit, each check pings and stamps lastUserActionTime.
        val runningTime = SystemClock.elapsedRealtime() - startTime
        val isVip = UserInfoManager.getInstance().isVip()
        if (isVip && runningTime >= getMemberIdleTimeout() || !isVip && runningTime >= getRegularIdleTimeout()) {
            mainHandler?.post { showMemberTimeoutDialog(isVip) }
            return
        }
        keepGameAlive()
    }

    /**
     * Converts the configured minutes into milliseconds, one minute short. regularDuration 10
     * gives 9 * 60000 = 540000. A duration of 1 or less, or no config, falls back to
     * secondaryTimeout.
     */
    private fun getRegularIdleTimeout(): Int {
        val config = idleTimeoutConfig
        if (config != null) {
            val minutes = config.regularDuration - 1
            return if (minutes <= 0) CloudEnvironment.instance.secondaryTimeout else minutes * 60000
        }
        return CloudEnvironment.instance.secondaryTimeout
    }

    /**
     * Same rule for members: memberDuration 30 gives 29 * 60000 = 1740000. With no config, or a
     * duration of 1 or less, it returns tertiaryTimeout.
     */
    private fun getMemberIdleTimeout(): Int {
        val config = idleTimeoutConfig
        if (config != null) {
            val minutes = config.memberDuration - 1
            return if (minutes <= 0) CloudEnvironment.instance.tertiaryTimeout else minutes * 60000
        }
        return CloudEnvironment.instance.tertiaryTimeout
    }

    private fun stopOperationReport() {
        operationReportTimer.cancel()
    }

    private fun startOperationReport() {
        //60秒一次
        operationReportTimer.cancel()
        operationReportTimer.start(60 * 1000,
            1000,
            object : AutoRunTimer.RepeatCallback {
                override fun onFinish() {
                    Logger.i("单位时间上报按键点击")
                    SimulationInputManager.flushVirtualKeyStats()
                    startOperationReport()
                }

                override fun onTick(lastTime: Int) {
                }

            })
    }

    private fun sendRelaunchMessage() {
        // Posts what 2343, which mainHandler handles by stopping camera recording. Nothing is sent
        // once mainHandler is null.
        Message.obtain(mainHandler, 2343).sendToTarget()
    }


    private fun showMemberTimeoutDialog(isVipKeep: Boolean) {
        // Marks the floating ball disconnected, stops the poll and every timer, and exits the game
        // before showing error 54. The minute count is only for the logged reason: the configured
        // duration, or 30 for members and 10 for others when no config exists.
        SuspensionBallHelper.updateStatus(GameStatus.DISCONNECT)
        cancelKeepLivePoll()
        resetGameState()
        val printTimeMinute = (idleTimeoutConfig?.let {
            if (isVipKeep) {
                it.memberDuration
            } else {
                it.regularDuration
            }
        })
            ?: if (isVipKeep) 30 else 10
        showErrorDialog(
            ResUtils.getFormattedString(R.string.dialog_content_game_load_error_13, "54"),
            "54",
            "悬浮窗${printTimeMinute}min主动踢出游戏",
            true,
            ResUtils.getString(R.string.dialog_button_cancel),
            ResUtils.getString(R.string.re_launch_game)
        )
    }

    private fun resetGameState() {
        // Exits the game in the view model and cancels all four timers, so nothing can ping or
        // time out afterwards.
        gameStatusViewModel.exitGame()
        resetAllTimers()
    }

    override fun onPause() {
        super.onPause()
        // While the cover is shown the game is already released, so nothing is paused and the soft
        // keyboard is left as it is.
        if (gameCoverShowing) {
            return
        }
        // Pauses the client and flushes held keys through sendKeycode. It then starts one of two
        // background strategies: the 30-second keep-alive poll when the floating window is allowed
        // and permitted, otherwise the three-minute timer that ends the game.
        if (!gameStatusViewModel.isReleased()) {
            ZennoRioClient.onPause()
            binding.simulationView.sendKeycode()
            val act = hostActivity
            if (act != null && !act.isFinishing) {
                if (!GameSchemeHelper.isFloatWindowDisabled() && PermissionUtil.hasPermission(act, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    // 悬浮球方案处理
                    startKeepLivePoll(30L)
                    SuspensionBallHelper.updateStatus(GameStatus.RUNNING)
                } else {
                    startBackgroundTimer()
                }
            }
        }
        // The soft keyboard is hidden whatever the game state is.
        val context = activity
        if (context != null && KeyboardUtils.isSoftInputVisible(context)) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both background strategies are cancelled before the cover check, so neither can end a
        // game the user has returned to.
        cancelBackgroundTimer()
        cancelKeepLivePoll()
        if (gameCoverShowing) {
            return
        }
        if (!gameStatusViewModel.isReleased()) {
            ZennoRioClient.onResume()
            // The keep-alive ping and the clipboard restore each run in their own IO coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                ZennoRioClient.keepAliveForGame()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                resumeClipboardCopy()
            }
        }
    }

    private fun cancelBackgroundTimer() {
        backgroundTimer.cancel()
    }

    /**
     * 启动非会员游戏进行保活
     */
    private fun startNormalKeepAlive() {
        // Chains primaryTimeout countdowns. Each finish sends a timer keep-alive, bumps the count
        // and schedules the next one, and the chain stops at normalKeepAliveMax. With the default
        // cap of 0 no regular keep-alive is sent; a regularDuration of 30 gives a cap of 2, so two
        // pings.
        Logger.d(" Normal keepAlive normalKeepAliveCount:${normalKeepAliveCount} MAX:${normalKeepAliveMax}")
        if (normalKeepAliveCount >= normalKeepAliveMax) {
            return
        }
        Logger.i("startNormalNoActionCountDown:${normalKeepAliveCount}")
        keepAliveTimer.cancel()
        keepAliveTimer.start(CloudEnvironment.instance.primaryTimeout, 1 * 1000, object : AutoRunTimer.RepeatCallback {
            override fun onFinish() {
                Logger.i("非会员保活")
                normalKeepAliveCount++
                keepGameAlive(true)
                startNormalKeepAlive()
            }

            override fun onTick(lastTime: Int) {
            }

        })
    }

    private fun startVipKeepAlive() {
        // Same chain for members. Here the shared timer is cancelled before the cap check, so
        // reaching the cap also stops any countdown in flight.
        Logger.d(" VIP keepAlive vipKeepAliveCount:${vipKeepAliveCount} MAX:${vipKeepAliveMax}")
        keepAliveTimer.cancel()
        if (vipKeepAliveCount >= vipKeepAliveMax) {
            return
        }
        keepAliveTimer.start(
            CloudEnvironment.instance.primaryTimeout, 1 * 1000,
            object : AutoRunTimer.RepeatCallback {
                override fun onFinish() {
                    Logger.i("会员保活")
                    vipKeepAliveCount++
                    keepGameAlive(true)
                    startVipKeepAlive()
                }

                override fun onTick(lastTime: Int) {
                }

            })
    }

    private fun startKeepAlive() {
        // Restarts the chain for the current user type from a zero count. It is called on every
        // touch, at game start and whenever the idle config arrives.
        if (UserInfoManager.getInstance().isVip()) {
            vipKeepAliveCount = 0
            startVipKeepAlive()
        } else {
            normalKeepAliveCount = 0
            startNormalKeepAlive()
        }
    }

    private fun startBackgroundTimer() {
        backgroundTimer.cancel()
        // After three minutes in the background, the timeout dialog (code 35) is shown, all timers
        // are cleared, the game is exited and DaeService is stopped.
        backgroundTimer.start(3 * 60 * 1000,
            1 * 1000,
            object : AutoRunTimer.RepeatCallback {
                override fun onFinish() {
                    showBackgroundTimeoutDialog()
                    resetAllTimers()
                    gameStatusViewModel.exitGame()
                    // 切后台结束DaeService
                    hostActivity?.let { DaeService.stopService(it) }
                }

                override fun onTick(lastTime: Int) {
                    Logger.i("切到后台： $lastTime")
                }

            })
    }

    private fun showBackgroundTimeoutDialog() {
        dialogCenter.showGameError(
            getString(R.string.dialog_content_game_load_error_13, "35"),
            "35",
            "切后台三分钟断开游戏",
            false,
            ResUtils.getString(R.string.dialog_button_cancel),
            ResUtils.getString(R.string.re_launch_game)
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch forwarded by GameContainerActivity counts as user activity. It stamps the
        // idle clock and restarts the keep-alive chain from zero, and it always returns true.
        lastUserActionTime = SystemClock.elapsedRealtime()
        startKeepAlive()
        return true
    }

    override fun onControllerAdded(deviceId: Int) {
        Logger.d("$tag onControllerAdded $deviceId")
        // Cancels a pending removal so a quick reconnect is not processed as a disconnect. Type 2
        // is announced as a virtual gamepad. The event reports status 1 with the current
        // controller count and no duration.
        controllerJob?.cancel()
        val controllerList =
            HandlerInputTools.getInstance().getControllerList()
        val gameController = HandlerInputTools.getInstance().getController(deviceId)
        if (gameController != null) {
            val model: String
            if (gameController.type == 2) {
                // 虚拟手柄
                model = "虚拟手柄-" + gameController.deviceName
                ToastHelper.showToastMessage(model + "连接成功")
            } else {
                model = gameController.deviceName.toString()
                ToastHelper.showToastMessage("${gameController.deviceName}手柄已经连接")
            }
            trackControllerStatus(
                1,
                controllerList.size,
                0L,
                model,
                gameController.type
            )
        }

    }

    override fun onControllersFound(connControllers: List<GameController?>) {
        Logger.d("$tag onControllerConnected $connControllers")
        // Null entries are dropped, and handling waits until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            handleControllersConnected(connControllers.filterNotNull().toMutableList())
        }
    }

    internal fun trackControllerStatus(
        connStatus: Int,
        connNum: Int,
        connDuration: Long,
        model: String?,
        type: Int
    ) {
        val params = HashMap<String, String>()
        params["controller_status"] = connStatus.toString()
        params["controller_num"] = connNum.toString()
        // Only status 2 carries a connection duration. A null model is reported as NA.
        if (connStatus == 2) {
            params["controllerDuration_time"] = connDuration.toString()
        }
        params["controller_model"] = model ?: "NA"
        params["controller_type"] = type.toString()
        AppEventTrack.getInstance().trackEventWithTip("EVENT_CONTROL", "712.0.0.0.22950", params)
    }

    override fun onControllerRemoved(deviceId: Int, gameController: GameController?) {
        Logger.d("$tag onControllerRemoved $deviceId")
        ToastHelper.showToastMessage("${gameController?.deviceName} 已断开连接")
        // Removal handling waits until the fragment is resumed. It is kept in controllerJob so
        // that onControllerAdded can cancel it.
        controllerJob = lifecycleScope.launchWhenResumed {
            handleControllerRemoved(gameController)
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_alive")])
    fun onReceiveKeyInputEvent(event: GameAliveEvent) {
        // Activity reported by other pages both pings the server and pushes back the idle
        // deadline.
        Logger.i("接受到其他页面的触摸事件:$event")
        keepGameAlive()
    }

    /**
     * 长期保活
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_always_alive")])
    fun onReceiveKeepAlwaysEvent(event: GameAlwaysAliveEvent) {
        // Starts the same 30-second floating-window poll that onPause uses, with the idle limit
        // counted from now.
        startKeepLivePoll(30L)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("vip_game_alive")])
    fun onReceiveVipGameAliveEvent(event: GameAliveEvent) {
        // Restarts the keep-alive chain for the current user type and sends an immediate ping that
        // also stamps user activity.
        startKeepAlive()
        keepGameAlive()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("announcement_red_dot")])
    fun onAnnounceEvent(redDotEvent: RedDotEvent) {
        //更新悬浮球公告红点
        binding.wvFloatBall.setRedDotVisible(!redDotEvent.isHideDot)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("bubble_jump_gamecenter")])
    fun onBubbleJumpGameCenter(bubbleGameCenterEvent: BubbleGameCenterEvent) {
        activity?.let {
            gameGuideViewModel.openUrl(
                it, bubbleGameCenterEvent.url,
                bubbleGameCenterEvent.goFullScreen
            )

        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("bubble_jump_menu_tab")])
    fun onBubbleJumpMenuTab(bubbleJumpMenuTab: BubbleJumpMenuTab) {
        Logger.d("bubbleJumpFragment  onBubbleJumpMenuTab  acceptEvent menuTabTag ${bubbleJumpMenuTab.menuTabTag} menuTabUrl ${bubbleJumpMenuTab.menuTabUrl}")
        // Only mobile devices have this drawer. An unusable tab falls back per tag: a toast, the
        // VIP web page or the reward-time dialog; unknown tags do nothing. Otherwise the drawer
        // fragment is created if missing, the target is stored, and the drawer opens, after which
        // onDrawerOpened forwards the target.
        if (!CloudEnvironment.instance.isMobileDevice()) {
            return
        }
        val available = isMenuTabAvailable(bubbleJumpMenuTab.menuTabTag)
        Logger.d("bubbleJumpFragment  onBubbleJumpMenuTab  jump failure,show toast or webview")
        if (!available) {
            when (bubbleJumpMenuTab.menuTabTag) {
                "durationDetails", "commonActions" -> {
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.open_fail_tip))
                }

                "webUrl" -> {
                    AppNavigator.instance.navigateCloudVIPWebViewActivity()
                }

                "rewardDuration" -> {
                    activity?.let {
                        val dialog = TimeShowFragment()
                        // IS_LAND tells the dialog whether the activity is locked to landscape.
                        dialog.arguments = Bundle().apply { putBoolean("IS_LAND", DisplayHelper.instance.isLandscapeLocked(it)) }
                        dialog.show(it.supportFragmentManager, "GameTimeReceiveDialog")
                    }
                }
            }
            return
        }
        // add, not replace, because the drawer may not exist yet when a bubble jump arrives before
        // the first frame.
        if (childFragmentManager.findFragmentByTag(drawerTag) == null) {
            val menuFragment: Fragment = createDrawerFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.fl_drawer_container, menuFragment, drawerTag)
                .commitAllowingStateLoss()
        }
        menuTabTag = bubbleJumpMenuTab.menuTabTag
        menuTabUrl = bubbleJumpMenuTab.menuTabUrl
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    /**
     * The first tab whose type equals the tag decides. commonActions needs a non-empty operation
     * list, virtualKeySettings a landscape game with key schemes, and rewardDuration a non-VIP
     * user. webUrl and durationDetails always pass, and any other type or an empty list fails.
     */
    private fun isMenuTabAvailable(menuTabTag: String?): Boolean {
        if (menuTabs.isEmpty()) {
            return false
        }
        for (menuTabBean in menuTabs) {
            if (TextUtils.equals(menuTabBean.tabType, menuTabTag)) {
                when (menuTabBean.tabType) {
                    "commonActions" -> {
                        return !menuTabBean.transOperationList?.list.isNullOrEmpty()
                    }

                    "virtualKeySettings" -> {
                        val gameInfo = GameInfoManager.getInstance().getGameInfo()
                        return gameInfo?.verticalScreen == 0 && AppGlobal.getInstance().getKeySchemes() != null
                    }

                    "rewardDuration" -> {
                        //是否是会员
                        return !UserInfoManager.getInstance().isVip()
                    }

                    "webUrl" -> {
                        return true
                    }

                    "durationDetails" -> {
                        return true
                    }

                }
                return false
            }
        }
        return false
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_drawer")])
    fun onDrawerEvent(drawerActionEvent: DrawerActionEvent) {
        // Action 1 opens and action 2 closes the start drawer; any other value is ignored.
        if (drawerActionEvent.action == 1) {
            openDrawer()
        } else if (drawerActionEvent.action == 2) {
            closeDrawer()
        }
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    fun isDrawerOpen(): Boolean {
        return binding.drawerLayout.isDrawerOpen(Gravity.START)
    }

    /**
     * 接受到游戏切换键盘鼠标事件
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("switch_virtual_scheme")])
    fun onSwitchGameVirtualSchemes(switchVirtualSchemeEvent: SwitchVirtualScheme) {
        // Resets the overlay to the scheme type chosen in the event, keyboard or not.
        binding.simulationView.resetToScheme(isFromKeyboardScheme = switchVirtualSchemeEvent.isKeyboardScheme)
    }

    @Subscribe(tags = [Tag("edit_button_switch_action_related")], thread = EventThread.MAIN_THREAD)
    fun onEditSwitchActionRelated(switchActionRelatedEvent: EditSwitchActionRelatedEvent) {
        binding.simulationView.setActionRelated(switchActionRelatedEvent.targetRelated)
    }

    @Subscribe(tags = [Tag("edit_button_show_related_dialog")], thread = EventThread.MAIN_THREAD)
    fun onEditShowRelatedDialog(editSwitchDialogEvent: EditSwitchDialogEvent) {
        // Dialog type 1 with the current related type lets the user pick which buttons follow the
        // edited action.
        val hideGlobalButtonDialog = HideButtonDialog.newInstance(Bundle().apply {
            putInt("key_dialog_type", 1)
            putInt(
                "key_current_related_type",
                editSwitchDialogEvent.currentRelated
            )
        })
        hideGlobalButtonDialog.showDialog(parentFragmentManager)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("operation_edit_suspend_keep_forward")])
    fun onSuspendKeepForward(suspendKeepForwardEvent: OperationSuspendKeepForwardEvent) {
        binding.simulationView.sendKeycode(suspendKeepForwardEvent.keycode)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("operation_setting_edit_mouse_scheme_sensitivity_change")])
    fun onEditMouseSchemeSensitivity(mouseSchemeSensitivityChangeEvent: MouseSchemeSensitivityChangeEvent) {
        binding.simulationView.updateProgress(
            mouseSchemeSensitivityChangeEvent.sensitivity,
            mouseSchemeSensitivityChangeEvent.setDefault
        )
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("hide_global_button")])
    fun onHideGlobalButton(hideGlobalButton: HideGlobalButton) {
        // Global status is re-read first. Visibility changes only while the overlay is enabled,
        // and hideType 1 hides it.
        binding.simulationView.initGlobalStatus()
        if (simulationEnabled) {
            val visibility = if (hideGlobalButton.hideType == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.simulationView.visibility = visibility
            binding.simulationView.refreshSchemeDisplay()
        }
    }

    @Subscribe(tags = [Tag("hide_shortcut_button")], thread = EventThread.MAIN_THREAD)
    fun onHideShortcutButton(showShortcutButton: ShowShortcutButton) {
        binding.simulationView.refreshSchemeDisplay()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("cross_view_touch_event")])
    fun onCrossViewTouchEvent(crossViewEvent: CrossViewEvent) {
        binding.simulationView.restartCountdownIfNeeded()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("show_scan_animation")])
    fun onShowScanAnimation(showScanAnimationEvent: ShowScanAnimationEvent) {
        if (showScanAnimationEvent.isShow) {
            // The scan view is made visible before starting and stopped before hiding.
            binding.dcsScanView.visibility = View.VISIBLE
            binding.dcsScanView.startScan()
        } else {
            binding.dcsScanView.stopScan()
            binding.dcsScanView.visibility = View.GONE
        }
    }

    /**
     * 切换自动隐藏时间
     */
    @Subscribe(tags = [Tag("operation_setting_edit_auto_hide_time_change")], thread = EventThread.MAIN_THREAD)
    fun onSwitchAutoHideTime(switchAutoHideTime: SwitchAutoHideTime) {
        binding.simulationView.setDelayTime(switchAutoHideTime.hideTime)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("menu_virtual_setting_tab_effect_auto_hide")])
    fun onMenuTabEffectEvent(autoHideEvent: MenuTabEffectAutoHideEvent) {
        binding.simulationView.updateHiddenState(autoHideEvent.needShow)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("ui_mode_change_no_time_running_page")])
    fun onShowNoTimeFragmentAgain(uiModeChangeEvent: UiModeChangeNoTimeRunningPageEvent) {
        //不处理频繁切换
        if (abs(System.currentTimeMillis() - lastUiModeChangeTime) < 1000L) {
            return
        }
        lastUiModeChangeTime = System.currentTimeMillis()
        dialogCenter.showGameTimeEndDialog()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("ui_mode_change_satisfaction")])
    fun onShowSatisFragmentAgain(uiModeChangeEvent: UiModeChangeSatisFactionEvent) {
        //不处理频繁切换
        if (abs(System.currentTimeMillis() - lastUiModeChangeTime) < 1000L) {
            return
        }
        //直接带上次输入的参数
        dialogCenter.showSatisfactionDialog(Bundle().apply {
            this.putInt(
                "key_select_env",
                uiModeChangeEvent.index
            )
            this.putStringArrayList(
                "key_select_tag_data",
                uiModeChangeEvent.selectData
            )
            this.putString(
                "key_recommend_text",
                uiModeChangeEvent.recommend
            )
        })
        lastUiModeChangeTime = System.currentTimeMillis()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_satisfaction_dialog")])
    fun onSatisfactionEvent(satisfactionEvent: SatisfactionEvent) {
        // Before any frame has arrived, the page simply closes toward the game center.
        if (isFirstStart) {
            finishPage(true)
            return
        }
        // One counter per game per calendar day, such as satisfaction_<gameId>_yyyy-MM-dd.
        val key = "satisfaction_" + GameInfoManager.getInstance().getGameId() + "_" +
                TimeUtils.date2String(Date(), "yyyy-MM-dd")
        val kv = PMMKV.getInstance().getMmkv()
        var showCount = 0
        if (kv != null) {
            showCount = kv.getInt(key, 0)
        }
        // Minutes since the first frame as a float, so 90 seconds gives 1.5.
        val playMinutes = (System.currentTimeMillis() - firstRunTime) / 60000.0f
        // With count 0 the survey needs more than 1 minute of play; with count 1 it needs more
        // than 30; from count 2 on it never shows that day. For example, 12 minutes with count 1
        // closes the page. Showing the survey also shows the cover and releases the game.
        if (showCount != 0) {
            if (showCount == 1 && playMinutes > 30.0f) {
                showSatisfactionDialog()
                PMMKV.getInstance().getMmkv()?.encode(key, showCount + 1)
                return
            }
        } else if (playMinutes > 1.0f) {
            showSatisfactionDialog()
            PMMKV.getInstance().getMmkv()?.encode(key, showCount + 1)
            return
        }
        finishPage(true)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("drawer_change_account")])
    fun onDrawerChangeAccountEvent(changeAccount: ChangeAccount) {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("drawer_close")])
    fun onDrawerLayoutCloseEvent(drawerLayoutCloseEvent: DrawerLayoutCloseEvent) {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("drawer_exit_game")])
    fun onDrawerLayoutExitGameEvent(drawerLayoutExitGameEvent: DrawerLayoutExitGameEvent) {
        // Closes the drawer before asking the host activity to exit the game.
        binding.drawerLayout.closeDrawer(Gravity.START)
        (hostActivity as? GameContainerActivity)?.exitGame()
    }

    /**
     * 操作设置页面，点击编辑，收到通知，改变虚拟摇杆状态为正在编辑状态
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("operation_setting_edit")])
    fun onOperationSettingEdit(operationSettingEdit: OperationSettingEdit) {
        // Entering edit mode hides the net bar and the ball, closes the drawer and forces the
        // overlay visible in edit mode. Leaving restores the net bar from the view model, leaving
        // it unchanged if the LiveData has no value, and always shows the ball.
        if (operationSettingEdit.isEdit) {
            //隐藏网络信息显示
            binding.viewNetInfo.visibility = View.GONE
            //隐藏悬浮球
            binding.wvFloatBall.visibility = View.GONE
            //关闭侧边栏
            closeDrawer()
            binding.simulationView.visibility = View.VISIBLE
            binding.simulationView.enterEditMode()
        } else {
            //显示网络信息显示
            gameStatusViewModel.getNetInfoVisible().value?.let {
                if (it) {
                    binding.viewNetInfo.hideExtraViews()
                    binding.viewNetInfo.visibility = View.VISIBLE
                } else {
                    binding.viewNetInfo.visibility = View.GONE
                }
            }
            //展示悬浮球
            binding.wvFloatBall.visibility = View.VISIBLE
        }
    }

    private fun startGame() {
        val activity = hostActivity
        // Without a host activity no stream starts, yet startGameTime is still stamped and the
        // keep-alive chain still begins. The fold-screen flag is passed as 1 or 0.
        if (activity != null) {
            ZennoRioLogger.instance.i("start-game")
            ZennoRioClient.startGame(
                activity,
                binding.flGameContainer,
                StartGameParam(
                    gameCommonViewModel.sdkMsg,
                    ConfigInfoParam(AppConfig.getOaid(), AppConfig.userAgent),
                    if (DisplayModeChecker.isFoldScreen()) 1 else 0
                ),
                gameListener
            )
        } else {
            ZennoRioLogger.instance.i("mActivity 为空")
        }
        startGameTime = SystemClock.elapsedRealtime()
        startKeepAlive()
    }

    /**
     * 创建侧边栏菜单页面
     */
    private fun createDrawerFragment(firstFrameCallBack: Boolean = false): Fragment {
        // Fold screens widen the drawer container to 560 dp first. On the first-frame call the
        // menu type follows the game's orientation; on later calls it follows drawerTag, which
        // tracks the device orientation.
        if (DisplayModeChecker.isFoldScreen()) {
            val layoutParams = binding.flDrawerContainer.layoutParams
            layoutParams.width = ResUtils.dpToPx(560f)
            binding.flDrawerContainer.layoutParams = layoutParams
        }
        val menuFragment =
            if (firstFrameCallBack) {
                if (gameInfo?.verticalScreen == 0) {
                    GameMenuFragment.newInstance()
                } else {
                    GameMenuVerticalFragment.newInstance()
                }
            } else {
                if (drawerTag == "tag_fragment_drawer") GameMenuFragment.newInstance()
                else GameMenuVerticalFragment.newInstance()
            }
        return menuFragment
    }

    /**
     * 创建侧边栏
     */
    private fun createDrawerLayout(reAdd: Boolean = false, firstFrameCallBack: Boolean = false) {
        Logger.d(" createDrawerLayout reAdd $reAdd currentTag $drawerTag ")
        // replace, not add, so reAdd swaps in the menu for the other orientation.
        // commitAllowingStateLoss lets this run after the state is saved, and any failure is only
        // logged.
        if (childFragmentManager.findFragmentByTag(drawerTag) == null || reAdd) {

            try {
                //创建新的侧边栏
                val menuFragment: Fragment = createDrawerFragment(firstFrameCallBack)
                childFragmentManager.beginTransaction().replace(R.id.fl_drawer_container, menuFragment, drawerTag).commitAllowingStateLoss()
            } catch (e: Exception) {
                Logger.d("GameRunningFragment create drawerLayout error exception $e")
            }

        }
    }

    private fun addTopNoticeFragment() {
        // The tag check keeps repeated first-frame runs from adding a second notice bar.
        if (childFragmentManager.findFragmentByTag("tag_fragment_top_notice") == null) {
            val noticeFragment = GameTopNoticeFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.fl_top_notice_container, noticeFragment, "tag_fragment_top_notice")
                .commitAllowingStateLoss()
        }
    }

    /**
     * 首帧回调
     */
    fun onFirstFrame() {
        // Runs on every startGameScreen callback and when a pending restart completes. Each run
        // marks the game running, resets reconnects, clears dialogs, re-reports entry and enables
        // the gamepad. The isFirstStart block holds the one-time setup.
        gameStatusViewModel.isRunning = true
        reconnectCount = 0
        dialogCenter.dismissDialogs()
        val activity = hostActivity
        if (activity != null) {
            // The system floating ball is shown only when the floating window is allowed and
            // overlay permission is granted, the same test onPause uses.
            if (!GameSchemeHelper.isFloatWindowDisabled() && PermissionUtil.hasPermission(activity, "android.permission.SYSTEM_ALERT_WINDOW")) {
                showSuspensionBall()
            }
            if (activity is GameContainerActivity) {
                activity.removeLoadingFragment()
            }
        }
        // 是否强制震动
        val globalGameVibrateStatus =
            PMMKV.getInstance().getMmkv()?.getBoolean("cache_key_global_game_vibrate_status", false)
        //震动打开
        if (!GameInfoManager.getInstance().isX86() && globalGameVibrateStatus == false) {
            // Forced once per install: only a stored false triggers it, and the flag is then set
            // true. When MMKV is unavailable the value is null and nothing happens. x86 games are
            // skipped.
            ZennoRioClient.openVibration(true)
            PMMKV.getInstance().getMmkv()?.putBoolean("cache_key_global_game_vibrate_status", true)
        }
        if (isFirstStart) {
            isFirstStart = false
            //创建侧边栏
            createDrawerLayout(false, true)
            addTopNoticeFragment()
            trackGameStartSuccess()

            hostActivity?.let {
                HandlerInputTools.getInstance().addListener(
                    it,
                    this
                )
            }

            // When an announcement is due, the start reward and the operation tip wait until it is
            // dismissed.
            if (AnnouncementManager.shouldShowAnnouncement()) {
                //展示公告弹框
                val fragment = AnnouncementDialogFragment.newInstance(Bundle())
                //公告关闭后，弹出开始游戏获得奖励
                fragment.setDismissListener {
                    showStartGameReward()
                    showOperationTipIfNeeded()
                }
                fragment.showDialog(childFragmentManager)
            } else {
                showStartGameReward()
                showOperationTipIfNeeded()
            }
            // The idle clock starts at the first frame. The no-action check then compares against
            // it every second.
            lastUserActionTime = SystemClock.elapsedRealtime()
            startNoActionCheck()
            firstFrameReady = true
            if (CloudEnvironment.instance.isMobileDevice()) {
                checkCommonActionsTab()
            } else {
                refreshMenuFragments()
            }

            //根据配置调整保活次数
            launchGameViewModel.gameConfig.observe(this) {
                idleTimeoutConfig = it.gameIdleTimeoutConfig
                idleTimeoutConfig?.let { config ->
                    val vipMax = config.memberDuration / 10 - 1
                    vipKeepAliveMax = if (vipMax <= 0) 0 else vipMax
                    val normalMax = config.regularDuration / 10 - 1
                    normalKeepAliveMax = if (normalMax <= 0) 0 else normalMax
                    Logger.d("memberDuration:${config.memberDuration}  regularDuration:${config.regularDuration} ")
                    startKeepAlive()
                }
            }

        }
        // Kept from the first frame only, so reconnects do not reset play time for the survey.
        if (firstRunTime == 0L) {
            firstRunTime = System.currentTimeMillis()
        }
        trackGameEnter()
        binding.simulationView.getMBinding().simulationViewGroup.enableGamePad()
        updateOperationReport()
    }

    /**
     * 游戏流回调
     */
    private val gameListener: GameStreamListener = object : GameStreamListener {
        // Billing results go to the view model wrapped in an ApiResponse carrying the same code
        // and message.
        override fun onBillingResult(code: Int, message: String, data: GameBilling?) {
            Logger.d("onGameBilling: code: $code  message: $message  data:$data")
            gameStatusViewModel.updateBilling(ApiResponse(data, code, message))
        }

        override fun onNodeChanged(nodeResultItem: NodeResultItem, isSameNode: Boolean) {
            super.onNodeChanged(nodeResultItem, isSameNode)
            // Reports 1 when the new node is the same as before and 2 otherwise.
            launchGameViewModel.trackNodeInfo(
                nodeResultItem,
                gameCommonViewModel.getNetworkSignal(),
                3,
                if (isSameNode) 1 else 2
            )
        }

        override fun onGameData(gameDataByteArray: ByteArray) {
            Logger.d("管道数据事件 #onGameData")
            if (gameDataByteArray != null) {
                // The payload is handled on IO, first as raw bytes and then decoded as a string.
                lifecycleScope.launch(Dispatchers.IO) {
                    handleGameData(gameDataByteArray)
                    handleGameInfoMessage(String(gameDataByteArray))
                }
            }
        }

        override fun onVirtualConnect(userindex: Int, avatar: String, nickname: String) {
            // 虚拟设备连接
            HandlerInputTools.getInstance().addUserController(
                userindex, avatar, getNicknameOrDefault(nickname)
            )
        }

        override fun onVirtualDisConnect(userindex: Int, avatar: String, nickname: String) {
            // 虚拟设备断连
            HandlerInputTools.getInstance().removeUserController(getNicknameOrDefault(nickname))
        }

        override fun showGameStatisticsData(data: String) {
            ZennoRioLogger.instance.d("showGameStatisticsData：$data")
            lifecycleScope.launch(Dispatchers.IO) {
                // Empty statistics are dropped before reaching the fragment's handler.
                if (data.isNullOrEmpty()) {
                    return@launch
                }
                this@GameRunningFragment.showGameStatisticsData(data)
            }
        }

        override fun startGameError(errCode: Int, businessCode: String, message: String) {
            Logger.d("启动游戏错误 #startGame errCode: $errCode,  businessCode: $businessCode，message: $message")
            handleStartGameError(errCode, message)
        }

        override fun startGameInfo(code: Int, message: String) {
            ZennoRioLogger.instance.d("启动游戏信息 #startGameInfo  code : $code, message : $message")
            handleStartGameInfo(code, message)
        }

        override fun startGameScreen() {
            // 首帧画面事件
            Logger.d("首帧画面事件 #startGameScreen")
            // The stream's first-frame event is the normal entry to onFirstFrame.
            onFirstFrame()
        }

    }

    private fun showSatisfactionDialog(bundle: Bundle? = null) {
        // The cover is shown first, which releases the game, so the survey always ends the
        // session.
        showGameCover()
        dialogCenter.showSatisfactionDialog(bundle ?: Bundle())
    }

    /**
     * 显示开始游戏获得的奖励
     */
    private fun showStartGameReward() {
        // Waits one second, posts any pending duration reward as a copied time_reward event, and
        // then clears it, so a reward is shown at most once.
        lifecycleScope.launchWhenCreated {
            delay(1000L)
            launchGameViewModel.durationMessage?.let {
                RxBus.get().post(
                    "time_reward",
                    TimeRewardEvent(
                        it.copy()
                    )
                )
            }
            //清理获奖信息
            launchGameViewModel.durationMessage = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i(" ScreenFitManager onConfigurationChanged ${newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE}")
        // drawerTag switches to the vertical menu on a non-landscape mobile configuration. The
        // menu is only recreated when the tag actually changes.
        val lastTag = drawerTag
        drawerTag =
            if (CloudEnvironment.instance.isMobileDevice() && newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                "tag_fragment_drawer_vertical"
            } else {
                "tag_fragment_drawer"
            }
        if (CloudEnvironment.instance.isMobileDevice() && !TextUtils.equals(drawerTag, lastTag)) {
            closeDrawer()
            createDrawerLayout(true)
        }
        // 折叠屏适配横竖屏分辨率、画面宽高比切换
        if (DisplayModeChecker.isFoldScreen()) {
            adjustGameContainerSize(onConfigurationChanged = true)
            //调整流分辨率
            val tmpWidth = resources.displayMetrics.widthPixels
            val tmpHeight = resources.displayMetrics.heightPixels
            // Pixel areas are compared. A plain rotation from 1080 x 2400 to 2400 x 1080 keeps the
            // product and sends nothing, while unfolding to a larger panel does send.
            if (lastScreenWidth * lastScreenHeight != tmpWidth * tmpHeight) {
                ZennoRioClient.setGameResolution(tmpWidth, tmpHeight)
                lastScreenWidth = tmpWidth
                lastScreenHeight = tmpHeight
            }
        }

        // Any visible game dialog is dismissed and the announcement dialog is shown in its place.
        if (dialogCenter.hasVisibleDialog()) {
            dialogCenter.dismissAllDialogs()
            AnnouncementDialogFragment.newInstance(Bundle()).showDialog(childFragmentManager)
        }
    }

    /**
     * 调整游戏容器大小
     */
    private fun adjustGameContainerSize(
        isInMultiWindowMode: Boolean = false,
        onConfigurationChanged: Boolean = false
    ) {
        // Does nothing without an attached activity. It sizes flGameContainer, records the real
        // display size and long-to-short ratio in AppGlobal, and flags per game whether a fold
        // screen has left the ratio captured in loadData.
        activity?.let {
            val lp = binding.flGameContainer.layoutParams
            val width = it.resources.displayMetrics.widthPixels
            val height = it.resources.displayMetrics.heightPixels
            if (ScreenUtils.isLandscape()) {
                //横屏
                if (DisplayModeChecker.isFoldScreen()) {
                    Logger.i("ScreenFitManager 折叠手机 横屏 widthPixels:$width,heightPixels:$height")
                    //充满全屏
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else if (isInMultiWindowMode) {
                    //分屏或者小窗
                    val rect = Rect()
                    binding.root.getWindowVisibleDisplayFrame(rect)
                    Logger.i("ScreenFitManager 横屏 分屏或者小窗 widthPixels:$width,heightPixels:$height,width :${rect.width()},height:${rect.height()}")
                    // For example, a stored screenWidth of 2400 with a window width of 1200 gives
                    // wPercent 2.0. With height 540, 540 * 2.0 is not below 540, so the height
                    // stays 540 and the width becomes 540 * hPercent.
                    val wPercent: Float =
                        AppGlobal.getInstance().screenWidth * 1.0f / width
                    val hPercent: Float =
                        AppGlobal
                            .getInstance().screenHeight * 1.0f / height.toFloat()
                    Logger.i("ScreenFitManager 横屏 分屏或者小窗 widthPixels:$width,heightPixels:$height,wPercent$wPercent,hPercent:$hPercent")
                    if ((height * wPercent).toInt() < height) {
                        lp.width = width
                        lp.height = (width * wPercent).toInt()
                    } else {
                        lp.height = height
                        lp.width = (height * hPercent).toInt()
                    }
                } else {
                    Logger.i("ScreenFitManager 横屏 widthPixels:$width,heightPixels:$height")
                    //充满全屏
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                //竖屏
                if (DisplayModeChecker.isFoldScreen()) {
                    Logger.i("ScreenFitManager 折叠屏 竖屏 widthPixels:$width,heightPixels:$height")
                    //充满全屏
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else if (isInMultiWindowMode) {
                    //分屏或者小窗
                    val wPercent: Float =
                        AppGlobal.getInstance().screenWidth * 1.0f / width
                    val hPercent: Float =
                        AppGlobal
                            .getInstance().screenHeight * 1.0f / height.toFloat()
                    Logger.i("ScreenFitManager 竖屏 分屏或者小窗 widthPixels:$width,heightPixels:$height,,wPercent$wPercent,hPercent:$hPercent")
                    if ((height * wPercent).toInt() < height) {
                        lp.width = width
                        lp.height = (width * wPercent).toInt()
                    } else {
                        lp.height = height
                        lp.width = (height * hPercent).toInt()
                    }

                } else {
                    Logger.i("ScreenFitManager 竖屏 widthPixels:$width,heightPixels:$height")
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            Logger.i("ScreenFitManager flGameContainer设置后的 widthPixels:${lp.width},heightPixels:${lp.height}")
            binding.flGameContainer.layoutParams = lp

            val point = Point()
            // getRealSize reports the full display, including system decorations, rather than the
            // visible area.
            it.windowManager.defaultDisplay.getRealSize(point)
            AppGlobal.getInstance().screenWidth = point.x
            AppGlobal.getInstance().screenHeight = point.y
            Logger.d("changeLp 重建后的 screenWidth:${point.x}")
            Logger.d("changeLp 重建后的 screenHeight:${point.y}")

            // The long side is always divided by the short side, so the ratio is at least 1 in
            // either orientation.
            val screenRatio: Float = if (AppGlobal.getInstance().screenWidth > AppGlobal.getInstance().screenHeight) {
                AppGlobal
                    .getInstance().screenWidth * 1.0f / AppGlobal
                    .getInstance().screenHeight
            } else {
                AppGlobal
                    .getInstance().screenHeight * 1.0f / AppGlobal
                    .getInstance().screenWidth
            }
            //保存当前屏幕宽高比例
            AppGlobal.getInstance().screenRatio = screenRatio
            Logger.d("changeLp 重建后的 getVirtualMappingInfo  screenRatio:$screenRatio")
            // A mismatch only counts on fold screens and once loadData has stored a local ratio.
            // The fold mapping is fetched at most once, but the scheme_changed flag is rewritten
            // on every call.
            if (AppGlobal.getInstance()
                    .screenRatio != AppGlobal.getInstance().localScreenRatio
                && AppGlobal.getInstance().localScreenRatio != 0f
                && DisplayModeChecker.isFoldScreen()
            ) {
                if (!schemeRatioSaved) {
                    gameMenuViewModel.fetchFoldVirtualMappingInfo(
                        GameInfoManager.getInstance().getGameId(),
                        screenRatio.toString()
                    )
                    schemeRatioSaved = true
                }
                PMMKV.getInstance().getMmkv()?.encode(
                    "${GameInfoManager.getInstance().getGameId()}scheme_changed",
                    true
                )
                Logger.d("changeLp 重建后的 切换了屏幕比例")
            } else {
                PMMKV.getInstance().getMmkv()?.encode(
                    "${GameInfoManager.getInstance().getGameId()}scheme_changed",
                    false
                )
                Logger.d("changeLp 重建后的 还原为初始比例")
            }

            //更新虚拟键盘显示
            if (simulationNeedsRefresh) {
                binding.simulationView.resetToScheme()
                //更新本地支持的方案缓存
                binding.simulationView.refreshSchemeDisplay()
            }
            //折叠屏分屏或配置变化时重新创建侧栏
            if (DisplayModeChecker.isFoldScreen() && (isInMultiWindowMode || onConfigurationChanged)) {
                binding.flDrawerContainer.requestLayout()
                createDrawerLayout(true, false)
            }
        }
    }

    override fun onReleaseResource() {
        super.onReleaseResource()
        Logger.i("GameRunningFragment releaseResource...")
        // Marks the session released first. onPause, onResume and handleWlError check that flag
        // and stop touching the stream.
        gameStatusViewModel.setReleased(true)
        (hostActivity as? GameContainerActivity)?.unregisterOnTouchListener(this)

        // Clears queued messages and nulls the handler. Later posts from timers, permission
        // callbacks or the keep-live thread become no-ops.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        keepAliveTimer.cancel()
        cancelNoActionTimer()
        cancelKeepLivePoll()
        cancelBackgroundTimer()

        binding.wvFloatBall.release()

        trackGameExit()
        //停止网络状态输出
        gameDataManager?.unregister()

        toastHelper.stopAudioRecord()
        runningDialogViewModel.stopRecord()
        binding.simulationView.clearEditState()
        HandlerInputTools.getInstance().removeListener(this)
        HandlerInputTools.getInstance().clearControllers()
        stopOperationReport()
    }

    /**
     * 启动游戏错误
     */
    fun handleStartGameError(errcode: Int, message: String?) {
        // Codes are shown with a W prefix. 6041 and 6075 go to the reconnect path without exiting.
        // Every other code exits the game and picks a dialog. All paths end by reporting the
        // failure.
        val errcodeStr = "W$errcode"
        if (errcode == 6041 || errcode == 6075) {
            handleWlError(errcodeStr, message)
            onTransparentTouched()
        } else {
            resetGameState()
            // Each listed code maps to its own message string, with 1030, 1040 and 6043 sharing
            // one; the empty else branch cannot be reached from this list.
            if (mutableListOf(1030, 1040, 6043, 1010, 1110, 6106).contains(errcode)) {
                val errorMsg = when (errcode) {
                    1010 -> getString(
                        R.string.dialog_content_game_load_error_2,
                        errcodeStr
                    )

                    1030, 1040, 6043 -> getString(
                        R.string.dialog_content_game_load_error_1,
                        errcodeStr
                    )

                    1110 -> getString(
                        R.string.dialog_content_game_load_error_6,
                        errcodeStr
                    )

                    6106 -> getString(
                        R.string.dialog_content_game_load_error_11,
                        errcodeStr
                    )

                    else -> ""
                }
                showErrorDialog(errorMsg, errcodeStr, message)
            } else if (errcode == 1020) {
                val codeStr = errcode.toString()
                Logger.d("1020 展示踢出弹窗")
                showKickedDialog(codeStr)
            } else if (errcode == 1001) {
                // For 1001 the message text decides: one marker gives a dedicated error, another
                // ends the session through the time-end dialog, and anything else gets the generic
                // 1001 text.
                if (message != null && message.contains("100203002")) {
                    showPlainErrorDialog(
                        getString(R.string.dialog_content_game_load_error_5, errcodeStr),
                        errcodeStr,
                        message
                    )
                } else if (message != null && message.contains("100203003")) {
                    showTimeoutExitDialog()
                } else {
                    showPlainErrorDialog(
                        getString(R.string.dialog_content_game_load_error_15, errcodeStr),
                        errcodeStr,
                        message
                    )
                }

            } else if (errcode == 1002) {
                showPlainErrorDialog(
                    getString(R.string.dialog_content_game_load_error_10),
                    errcodeStr,
                    message
                )
            } else if (errcode == 1019) {
                // 1019 closes the page without any dialog.
                finishGameFromError()
            } else {
                showErrorDialog(
                    getString(R.string.dialog_content_resource_error, errcodeStr),
                    errcodeStr,
                    message
                )
            }
        }

        // The quality event is sent only once per fragment, while the API error is reported on
        // every call.
        trackGameStartFailure(errcodeStr, message)
        AppProcessTrack.reportApiError("startGameErrorEvent", errcode.toString(), "0")
    }

    private fun trackGameStartFailure(errcodeStr: String, message: String?) {
        // Ignores its arguments and only ever records a single failure per fragment.
        if (!errorReported) {
            errorReported = true
            AppMonitorControlTrack.instance
                .trackServiceQuality("wl_game_start", false, NetworkHelper.instance.getNetworkType())
        }
    }

    private fun trackGameStartSuccess() {
        AppMonitorControlTrack.instance
            .trackServiceQuality("wl_game_start", true, NetworkHelper.instance.getNetworkType())
    }

    private fun trackGameEnter() {
        // Stamps the entry time, which trackGameExit later uses to measure the duration. The
        // net-info flag defaults to false when unset.
        trackStartTime = System.currentTimeMillis()
        val netInfoVisible = gameStatusViewModel.getNetInfoVisible().value ?: false
        val appGlobal = AppGlobal.getInstance()
        AppEventTrack.getInstance().trackGameDuration(
            "712.0.0.0.17906",
            "1",
            0L,
            gameCommonViewModel.sessionId,
            trackStartTime.toString(),
            netInfoVisible,
            appGlobal.nodeName,
            appGlobal.nodeId
        )
    }

    private fun trackGameExit() {
        // Reports exit only after an entry, with the duration since the last entry and
        // firstRunTime as the start value. Clearing the stamp keeps a second release from
        // reporting again.
        if (trackStartTime == 0L) {
            return
        }
        val duration = System.currentTimeMillis() - trackStartTime
        val netInfoVisible = gameStatusViewModel.getNetInfoVisible().value ?: true
        val appGlobal = AppGlobal.getInstance()
        AppEventTrack.getInstance().trackGameDuration(
            "712.0.0.0.17906",
            "2",
            duration,
            gameCommonViewModel.sessionId,
            firstRunTime.toString(),
            netInfoVisible,
            appGlobal.nodeName,
            appGlobal.nodeId
        )
        trackStartTime = 0L
    }

    private fun handleWlError(errcodeStr: String, message: String?) {
        // Nothing happens after release. With network, the first error triggers one reconnect and
        // a later error shows the load-error dialog without messaging. Without network, the dialog
        // shows at once. Both non-returning paths post the 2343 message.
        if (gameStatusViewModel.isReleased()) {
            return
        }
        if (NetworkHelper.instance.isNetworkAvailable()) {
            if (reconnectCount >= 1) {
                showStartErrorDialog(errcodeStr, message)
                return
            }
            reconnectCount++
            ZennoRioClient.reconnectServer()
        } else {
            showStartErrorDialog(errcodeStr, message)
        }
        sendRelaunchMessage()
    }

    private fun showStartErrorDialog(errcodeStr: String, message: String?) {
        dialogCenter.showGameLoadError(errcodeStr)
    }

    private fun startNoActionCheck() {
        // A fresh Timer checks every second after a one-second delay. Its thread only reads state
        // and posts the dialog; it cancels itself once the dialog is due.
        Logger.d("startCheckNoActionTimer")
        noActionTimer?.cancel()
        noActionTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                val currentTimeMillis: Long = SystemClock.elapsedRealtime()
                val userInfoManager = UserInfoManager.getInstance()
                val defaultNoActionDuration =
                    if (userInfoManager.isVip()) CloudEnvironment.instance
                        .tertiaryTimeout else CloudEnvironment.instance
                        .secondaryTimeout
                // The limit is the configured minutes minus one. For a VIP with memberDuration 30
                // it is 29 * 60000 ms. With no config or 1 minute, the minute count drops to 0 or
                // below and the CloudEnvironment default applies.
                var noActionMinute =
                    if (userInfoManager.isVip()) idleTimeoutConfig?.memberDuration ?: 0
                    else idleTimeoutConfig?.regularDuration ?: 0
                noActionMinute--
                val noActionDuration =
                    if (noActionMinute > 0) 60000 * noActionMinute else defaultNoActionDuration
                if (currentTimeMillis - lastUserActionTime >= noActionDuration) {
                    Logger.d("showNoActionTipDialog startCheckNoActionTimer, defaultNoActionDuration: $defaultNoActionDuration  noActionMinute: $noActionMinute noActionDuration:$noActionDuration")
                    noActionTimer?.cancel()
                    mainHandler?.post { showIdleTimeoutDialog() }
                }
            }
        }
        noActionTimer?.schedule(task, 1000L, 1000L)
    }

    private fun showIdleTimeoutDialog() {
        dialogCenter.showGameTimeEndDialog()
    }

    /**
     * 显示按键操作引导
     */
    private fun showOperationTipIfNeeded() {
        // The guide dialog applies only when the overlay is enabled. After it, or in its place,
        // the daily start tip runs.
        val gameId = GameInfoManager.getInstance().getGameId()
        val kv = PMMKV.getInstance().getMmkv()
        if (simulationEnabled && hasVirtualKeySettingsTab) {
            val pref: Boolean? = gameMenuViewModel.guideNotifyLiveData.value
            // While the guide LiveData has no value, neither the guide nor the start tip is shown.
            if (pref != null) {
                if (pref) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFirst", true)
                    val operationDialog = OperationTipDialog.newInstance(bundle)
                    operationDialog.showDialog(childFragmentManager)
                    operationDialog.setOnDismissListener {
                        showStartTipIfNeeded()
                    }
                    //展示次数和上次展示的时间
                    var showTimes = 0
                    if (kv != null) {
                        showTimes = kv.decodeInt("${gameId}showTimes", 0)
                    }
                    kv?.encode("${gameId}showTime", System.currentTimeMillis())
                    kv?.encode("${gameId}showTimes", showTimes + 1)
                } else {
                    showStartTipIfNeeded()
                }
            }
            return
        }
        showStartTipIfNeeded()
    }

    /**
     * 每天首次展示按键提示
     */
    private fun showStartTipIfNeeded() {
        // Binds the config to the floating ball first, then shows the eye tip at most once per
        // calendar day per game, and only while the overlay is visible.
        GameConfigManager.instance.getGameConfigInfo()?.let {
            binding.wvFloatBall.bindGameInfo(
                it,
                gameInfo
            )
        }
        if (simulationEnabled) {
            if (binding.simulationView.visibility == View.VISIBLE) {
                val gameId = GameInfoManager.getInstance().getGameId()
                val kv = PMMKV.getInstance().getMmkv()
                if (kv != null) {
                    val key = "$gameId tip time"
                    //上次展示的时间
                    val lastDisplayTime = kv.decodeLong(key, -1L)
                    // The device-wide flag is true until the first tip is shown and is passed
                    // along so the first ever tip can differ.
                    val deviceFirst = kv.decodeBool("device first time", true)
                    if (!DurationFormatter.isSameDay(lastDisplayTime, System.currentTimeMillis())) {
                        val tipText = ResUtils.getString(R.string.toast_tip_first)
                        binding.simulationView.showEyeTip(tipText, deviceFirst)
                        kv.encode(key, System.currentTimeMillis())
                        kv.encode("device first time", false)
                    }
                }
            }
        }
    }

    private fun handleStartGameInfo(code: Int, message: String?) {
        // Each handled code is reported afterwards through trackStartInfo. Codes not listed return
        // at once and are not reported, and the early returns on empty messages skip the report
        // too.
        when (code) {
            6042 -> {
                // Without a pending restart, the success dialog replaces the game_connect dialog
                // only if that dialog is up. With one, the restart completes through onFirstFrame.
                if (!pendingRestart) {
                    if (dialogCenter.isDialogShowing("game_connect")) {
                        dialogCenter.dismissDialogs()
                        dialogCenter.showReconnectSuccess()
                    }
                } else {
                    pendingRestart = false
                    onFirstFrame()
                }
            }

            6067 -> {
                AppGlobal.getInstance().nodeName = message
            }

            // These codes are acknowledged with no action but are still reported.
            6073, 6090, 6095 -> {
            }

            6254 -> {
                if (message.isNullOrEmpty()) {
                    return
                }
                try {
                    // Two message shapes are handled. For gameState, info is a JSON string such as
                    // {"running":true}, posted as 1 or 0. For imeInputStatus, info is an object:
                    // code -1 keeps the input switch, code 0 with status "cn" selects Chinese
                    // input and stores it, and any other code is only logged.
                    val msgObj = JSONObject(message)
                    val type = msgObj.optString("type")
                    if (type == "gameState") {
                        val gameState = msgObj.getString("info")
                        val runningType = if (JSONObject(gameState).getBoolean("running")) 1 else 0
                        Logger.d("startGameInfoCallback 6254 runningStatus ${runningType != 0} runningType $runningType")
                        gameStatusViewModel.getGameRunningState().postValue(runningType)
                    } else if (type == "imeInputStatus") {
                        val info = msgObj.optJSONObject("info") ?: return
                        val status = info.optInt("code")
                        val input = info.optString("status")
                        if (status != -1) {
                            if (status != 0) {
                                Logger.w("6254 imeInputStatus unexpected code=$status")
                            } else {
                                val isChinese = input == "cn"
                                gameStatusViewModel.getChineseInput().postValue(isChinese)
                                PMMKV.getInstance().getMmkv()?.encode("open_chinese_input", isChinese)
                            }
                        } else {
                            Logger.w("6254 imeInputStatus timeout, switch position kept")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6449 -> {
                if (message.isNullOrEmpty()) {
                    return
                }
                try {
                    // msg holds a JSON array string of levels. The first item marked isDefault
                    // sets superResolution to (3, level). An empty msg sets it to
                    // (enableSuperResolution, 0).
                    val msgObj = JSONObject(message)
                    val enableSuperResolution = msgObj.optInt("enableSuperResolution")
                    val msg = msgObj.optString("msg")
                    if (msg.length > 0) {
                        val array = JSONArray(msg)
                        for (i in 0 until array.length()) {
                            val item = array.getJSONObject(i)
                            val isDefault = item.optBoolean("isDefault")
                            val level = item.optInt("level")
                            if (isDefault) {
                                AppGlobal.getInstance().superResolution = Point(3, level)
                                break
                            }
                        }
                    } else {
                        AppGlobal.getInstance().superResolution = Point(enableSuperResolution, 0)
                    }
                    Logger.e("不能开启超分,理由：" + msgObj.optString("msg"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6550 -> {
                // Clears the mode in the shared point and publishes state 0 so the UI turns super
                // resolution off.
                AppGlobal.getInstance().superResolution.x = 0
                gameStatusViewModel.getSuperResolutionState().postValue(0)
                ToastHelper.showToastMessage("超分失败~~~~!!!!")
            }

            6623 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The toast is shown on the main thread, and only while the fragment is still
                    // added.
                    if (!message.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            if (isAdded) {
                                ToastHelper.showToastMessage(message)
                            }
                        }
                    }
                }
            }

            6077 -> {
                // The dialog opens even when parsing fails, prefilled with the content of the last
                // array item, or empty. Submitted text is sent back to the game.
                var content = ""
                try {
                    if (!message.isNullOrEmpty()) {
                        val msgObj = JSONObject(message)
                        msgObj.optBoolean("imeOpen")
                        val msg = msgObj.optString("content")
                        if (msg.length > 0) {
                            val array = JSONArray(msg)
                            for (i in 0 until array.length()) {
                                val item = array.getJSONObject(i)
                                item.optBoolean("imeOpen")
                                content = item.optString("content").toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val inputDialog = GameInputDialog.newInstance({ text ->
                    ZennoRioClient.sendMSGToGame(text)
                }, content)
                inputDialog.showDialog(childFragmentManager)
            }

            6078 -> {
                ZennoRioLogger.instance.i("接受到截图数据：$message")
                if (message.isNullOrEmpty()) {
                    return
                }
                // Below Android Q, saving needs the STORAGE permission group. After it is granted,
                // the save waits one second; on denial a toast asks for it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (PermissionUtils.isGranted("STORAGE")) {
                        saveCropPic(message)
                    } else {
                        PermissionUtils.permission("STORAGE")
                            .callback(PermissionUtils.SingleCallback { isAllGranted, _, _, _ ->
                                if (isAllGranted) {
                                    mainHandler?.postDelayed({
                                        saveCropPic(message)
                                    }, 1000L)
                                } else {
                                    ToastHelper.showToastMessage("请打开存储权限！")
                                }
                            }).request()
                    }
                } else {
                    saveCropPic(message)
                }
            }

            6079 -> {
                try {
                    // The message is opened as a URI in any matching activity, and failures are
                    // silently ignored.
                    val uri = Uri.parse(message)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                }
            }

            6083 -> {
                if (isOrientationSwitchEnabled()) {
                    try {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val activity = hostActivity
                            var isLandscape = false
                            if (activity != null) {
                                val orientation: Int
                                if (TextUtils.equals(message, "landscape")) {
                                    ZennoRioLogger.instance.i("设置为横屏（sensor）")
                                    // 6 and 7 are the sensor-driven landscape and portrait values
                                    // of requestedOrientation. Any message other than "landscape"
                                    // selects portrait.
                                    orientation = 6
                                    isLandscape = true
                                } else {
                                    ZennoRioLogger.instance.i("设置为竖屏（sensor）")
                                    orientation = 7
                                    isLandscape = false
                                }
                                activity.requestedOrientation = orientation
                            }
                            // The drawer tag follows only while the app is in the foreground. A
                            // tag change rebuilds the menu on the main thread.
                            if (AppActivityManager.getInstance().isForeground()) {
                                val lastTag = drawerTag
                                drawerTag = if (isLandscape) "tag_fragment_drawer" else "tag_fragment_drawer_vertical"
                                if (!TextUtils.equals(drawerTag, lastTag)) {
                                    withContext(Dispatchers.Main) {
                                        closeDrawer()
                                        createDrawerLayout(true)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            6084 -> {
                if (message.isNullOrEmpty()) {
                    return
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastHelper.showToastMessage(message)
                }
            }

            6085 -> {
                handleAudioCode(message)
            }

            else -> return
        }

        // Only codes that reach this point are reported, with the raw message as extra info.
        trackStartInfo(code, message)
        Logger.d("启动游戏信息 #startGameInfo 处理 code : $code, message : $message")
    }

    private fun trackStartInfo(code: Int, message: String?) {
        val params = ArrayMap<String, String?>()
        params["function_code"] = code.toString()
        params["extra_info"] = message
        AppEventTrack.getInstance().trackEventWithTip("EVENT_INFO", "", params)
    }

    private fun handleAudioCode(message: String?) {
        toastHelper.dealAudioCode(message)
    }

    private fun isOrientationSwitchEnabled(): Boolean {
        // Returning true means every 6083 message is honoured.
        return true
    }

    private fun finishGameFromError() {
        finishPage()
    }

    fun getNicknameOrDefault(nickname: String?): String {
        // Null and empty nicknames both become the default text.
        val name = nickname ?: ""
        return if (TextUtils.isEmpty(name)) "未知昵称" else name
    }

    fun cancelAllDialogs() {
        dialogCenter.dismissAllDialogs()
    }

    fun finishPage(goPrefecturePage: Boolean = false) {
        // The game center opens first when requested. The client exit runs in GlobalScope so it is
        // not cancelled with the fragment's own scope when the activity finishes.
        if (goPrefecturePage) {
            activity?.let {
                gameGuideViewModel.openGameCenterIfAvailable(it)
            }
        }

        hostActivity?.finish()
        GlobalScope.launch {
            ZennoRioClient.exitGame()
        }
    }

    fun showErrorDialog(
        content: String,
        errcode: String,
        message: String?,
        isWlError: Boolean = true,
        leftStr: String = "",
        rightStr: String = ResUtils.getString(R.string.dialog_button_know)
    ) {
        // Defaults to a wl error with no left button and a know-style right button, unless the
        // caller overrides them.
        dialogCenter.showGameError(content, errcode, message, isWlError, leftStr, rightStr)
    }

    private fun showKickedDialog(ereCode: String) {
        dialogCenter.showKickedDialog(ereCode)
    }

    fun showTimeoutExitDialog() {
        // Exits the game and cancels all timers before showing the time-end dialog.
        resetGameState()
        dialogCenter.showGameTimeEndDialog()
    }

    private fun showPlainErrorDialog(content: String, errCode: String, message: String?) {
        dialogCenter.showGameError(content, errCode, message, true)
    }

    /**
     * 展示游戏封面并释放游戏资源
     */
    private fun showGameCover() {
        // The flag is set first so the onPause and onResume triggered by the dialog skip stream
        // handling.
        gameCoverShowing = true
        binding.flGameCover.visibility = View.VISIBLE
        // A null gameInfo is treated as landscape.
        if ((gameInfo?.verticalScreen ?: 0) == 0) {
            ImageLoader.loadImage(R.drawable.bg_game_loading_landscape, binding.ivGameCover)
        } else {
            ImageLoader.loadImage(R.drawable.bg_game_loading_portrait, binding.ivGameCover)
        }
        // Releases everything, including mainHandler, so no later timer or handler work runs for
        // this session.
        onReleaseResource()
        gameStatusViewModel.exitGame()
    }

    private fun onTransparentTouched() {
    }

    private fun cancelNoActionTimer() {
        noActionTimer?.cancel()
        noActionTimer = null
    }

    private fun cancelKeepLivePoll() {
        keepLiveFuture?.cancel(true)
        keepLiveFuture = null
    }

    private fun resetAllTimers() {
        // Cancels the no-action check, the background countdown, the floating-window poll and the
        // keep-alive chain.
        cancelNoActionTimer()
        cancelBackgroundTimer()
        cancelKeepLivePoll()
        keepAliveTimer.cancel()
    }

    private fun showSuspensionBall() {
        // Shows the floating ball and marks it as running.
        SuspensionBallHelper.showSuspensionBall()
        SuspensionBallHelper.updateStatus(GameStatus.RUNNING)
    }

    /**
     * Main-thread handler. 2342 carries a RemoteCameraMsg that starts or stops recording of
     * flGameContainer, 2343 stops recording, and 40000 carries a GameNetInfo. onReleaseResource
     * nulls it, ending all handling.
     */
    internal var mainHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 远程相机开关
                2342 -> {
                    val cameraMsg = msg.obj as? RemoteCameraMsg
                    if (cameraMsg != null) {
                        if (cameraMsg.isOpen()) {
                            runningDialogViewModel.initCamera(cameraMsg)
                            runningDialogViewModel.startVideoRecord(binding.flGameContainer)
                        } else {
                            runningDialogViewModel.stopRecord()
                        }
                    }
                }

                2343 -> {
                    runningDialogViewModel.stopRecord()
                }

                // 网络信息刷新
                40000 -> {
                    // A 40000 message must carry a GameNetInfo. The signal strength falls back to
                    // -1 when no tracker exists.
                    val gameNetInfo = msg.obj as GameNetInfo
                    gameStatusViewModel.netInfo.postValue(gameNetInfo)
                    binding.viewNetInfo.hideExtraViews()
                    binding.viewNetInfo.update(
                        gameNetInfo,
                        gameStatusViewModel.displayMode,
                        gameDataManager?.getSignalStrength() ?: -1
                    )
                }
            }
        }
    }

    internal fun requestCameraAndShow(remoteCameraMsg: RemoteCameraMsg) {
        // Without camera permission it asks first. After a grant, the message is sent one second
        // later through mainHandler; on denial a toast is shown.
        if (PermissionUtils.isGranted("CAMERA")) {
            sendRemoteCameraMessage(remoteCameraMsg)
        } else {
            PermissionUtils.permission("CAMERA")
                .callback(PermissionUtils.SingleCallback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        mainHandler?.postDelayed({
                            sendRemoteCameraMessage(remoteCameraMsg)
                        }, 1000L)
                    } else {
                        ToastHelper.showToastMessage("请打开相机权限！")
                    }
                }).request()
        }
    }

    private fun sendRemoteCameraMessage(remoteCameraMsg: RemoteCameraMsg) {
        // Routed through mainHandler, so nothing happens after release.
        mainHandler?.let {
            it.sendMessage(Message.obtain(it, 2342, remoteCameraMsg))
        }
    }
}
