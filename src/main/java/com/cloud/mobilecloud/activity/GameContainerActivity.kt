/*
 * Hosts a cloud game session: a loading fragment is shown first, a running fragment replaces it,
 * and ZennoRioClient receives the activity, an activity-result launcher and an error callback
 * through launchGame. Key, trackball and generic motion events are routed to ZennoRioClient while
 * gameControlViewModel reports input as enabled, and back presses run through the keyboard, the
 * drawer and then the exit dialog. For users who are not VIP, the activity watches the MIUI
 * freeform (floating window) state and window focus and refetches member status when one of the
 * trustedPackages is in front. initData must run before launchGame because it registers the
 * launchers that launchGame passes on, and releaseResource undoes the service, freeform callback
 * and shortcut setup made during creation.
 */
package com.cloud.mobilecloud.activity

import unnamed.GameSchemeHelper
import com.cloud.mobilecloud.util.navigateToLoginIfNeeded
import com.cloud.mobilecloud.util.postTrackExitEvent
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameCenterShortCutManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.common.track.RTLoggerManager
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.PipeBaseDataBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ActivityGameContainerBinding
import com.cloud.mobilecloud.dialog.GameExitDialogFragment
import com.cloud.mobilecloud.dialog.PadGameExitDialogFragment
import com.cloud.mobilecloud.fragment.BaseGameLoadingFragment
import com.cloud.mobilecloud.fragment.GameRunningFragment
import com.cloud.mobilecloud.fragment.MenuWebFragment
import com.cloud.mobilecloud.fragment.MobileGameLoadingFragment
import com.cloud.mobilecloud.fragment.PadGameLoadingFragment
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.services.SyncAccountService
import com.cloud.mobilecloud.util.DaeService
import com.cloud.mobilecloud.util.HandlerInputTools
import com.cloud.mobilecloud.util.InputDeviceUtils
import com.cloud.mobilecloud.widget.simulation.SimulationUtil
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameCommonViewModel
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.UserCenterViewModel
import com.zennorio.xianjian.mi.bean.AuthLoginAccount
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.zennorio.xianjian.mi.bean.event.NeedRefreshGameRecordEvent
import com.zennorio.xianjian.mi.bean.event.OperationSuspendKeepForwardEvent
import com.zennorio.xianjian.mi.bean.event.SatisfactionEvent
import com.zennorio.xianjian.mi.bean.event.SwitchEnhancePopShowEvent
import com.zennorio.xianjian.mi.bean.event.TrackExitEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseActivity
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import miui.app.IFreeformCallback
import miui.app.MiuiFreeFormManager
import unnamed.App
import unnamed.ZennoRioClient
import unnamed.DensityManager
import kotlinx.coroutines.Dispatchers
import unnamed.DisplayHelper
import unnamed.DisplayModeChecker
import unnamed.DisplaySettings
import kotlinx.coroutines.GlobalScope
import unnamed.BackgroundExecutor
import unnamed.GameActivityHolder
import unnamed.GameAliveEvent
import unnamed.GameStatusViewModel
import unnamed.Logger
import unnamed.PipHelper
import unnamed.ResUtils
import unnamed.ResultCallback
import unnamed.ShortcutCreatedEvent
import unnamed.SimulationInputManager
import unnamed.ToastHelper
import unnamed.TouchDispatcher

@Route(path = "/game/gameContainerActivity")
class GameContainerActivity : BaseActivity<ActivityGameContainerBinding>(), Handler.Callback {
    /**
     * elapsedRealtime of the last member-status fetch, used by refreshMemberStatus to allow at
     * most one fetch every 500 ms.
     */
    var lastRefreshTime: Long = 0

    /**
     * Set to false by showLoadingFragment and to true by showRunningFragment. It decides whether
     * exitGame shows the satisfaction dialog or leaves at once, and which page label the exit
     * dialog receives.
     */
    private var isGameRunning: Boolean = false

    /**
     * elapsedRealtime of the last game_alive post. Starting at 0 lets the first heartbeat go out
     * once uptime passes 10 s.
     */
    var lastAliveTime: Long = 0
    /**
     * Stays 0 until the background query in initListener returns. Value 3 uses the registered
     * freeform callback, and value 2 uses the window-focus checks in onWindowFocusChanged.
     */
    private var freeformMode = 0
    /**
     * Package most recently reported in the freeform window. refreshMemberStatus only fetches when
     * this name is in trustedPackages.
     */
    private var freeformPackageName: String? = null

    companion object {
        /**
         * what code for the self-addressed message that drops an entry from fragmentMap once its
         * add transaction has been queued.
         */
        val MSG_FRAGMENT_TAG: Int = 1
    }

    /**
     * Registered in initData and handed to ZennoRioClient by launchGame. Results come back through
     * ZennoRioClient.dispatchActivityResult.
     */
    private lateinit var mActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var loginLauncher: ActivityResultLauncher<Intent>
    private val launchGameViewModel: LaunchGameViewModel by viewModels()
    val gameControlViewModel: GameStatusViewModel by viewModels()
    private val gameGuideViewModel: GameGuideViewModel by viewModels()

    val gameSubscribeViewModel: GameSubscribeViewModel by viewModels()
    val userCenterViewModel: UserCenterViewModel by viewModels()
    private val gameCommonViewModel: GameCommonViewModel by viewModels()
    /**
     * Each TouchDispatcher here sees every touch before the view hierarchy does; registration and
     * removal go through the register/unregister methods.
     */
    private val touchListeners = ArrayList<TouchDispatcher>()
    /**
     * Lets onResume call setOrientation only the first time per instance.
     */
    private val isGameStarted = AtomicBoolean(false)
    private val trustedPackages: MutableList<String> = ArrayList()
    /**
     * Holds a fragment from the moment its add is committed until handleMessage removes it. This
     * stops a second show call from adding a duplicate while findFragmentByTag may not yet see the
     * pending fragment.
     */
    private val fragmentMap = ArrayMap<String, Fragment>()
    /**
     * Bound to the main looper with this activity as callback, so posted messages end in
     * handleMessage.
     */
    private var handler: Handler = Handler(Looper.getMainLooper(), this)

    /**
     * Keyboard names that isExternalKeyboard treats as external on API 29+, whatever
     * InputDevice.isExternal says.
     */
    private val keyboardDeviceNames: List<String> = listOf("Xiaomi Keyboard")

    private val pipHelper: PipHelper = PipHelper()

    /**
     * Passed to ZennoRioClient in launchGame. onStatus stores the flag in AppGlobal.useSdk.
     */
    private val gameCallback: ResultCallback = object : ResultCallback {
        override fun onStatus(status: Boolean) {
            AppGlobal.getInstanceLazy().useSdk = status
        }

        // Codes 4002, 7003, 4004, 4005 and 4006 all relaunch the game through AppNavigator and
        // then finish this activity. Every other code, and the msg text, is ignored.
        override fun onError(code: Int, msg: String) {
            when (code) {
                4002 -> {
                    AppNavigator.instance.navigateToGame(reLaunchGame = true)
                    finish()
                }

                7003 -> {
                    AppNavigator.instance.navigateToGame(reLaunchGame = true)
                    finish()
                }

                4004, 4005, 4006 -> {
                    AppNavigator.instance.navigateToGame(reLaunchGame = true)
                    finish()
                }

                else -> {}
            }
        }
    }

    /**
     * Lazy, so the same stub instance is used by the register call in initListener and the
     * unregister call in releaseResource.
     */
    private val freeformCallback: IFreeformCallback.Stub by lazy { MyFreeFormCallback(this) }

    /**
     * Holds this activity only through a WeakReference.
     */
    var activityHolder: GameActivityHolder = WeakActivityHolder(this)

    /**
     * Tears down what creation set up. The view model is reset and the loading fragment is told to
     * exit before the freeform callback, fragment map, network monitor, suspension ball,
     * DaeService and shortcut are released.
     */
    override fun releaseResource() {
        super.releaseResource()
        Logger.debug("------ releaseResource")
        gameControlViewModel.reset()
        updateLoadingFragment(firstFrameRendered = false, exitApp = true)
        try {
            // The unregister happens only for mode 3, the only mode in which initListener can
            // register. An exception here is printed and does not stop the cleanup steps after it.
            if (freeformMode == 3) {
                MiuiFreeFormManager.unregisterFreeformCallback(freeformCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragmentMap.clear()
        gameCommonViewModel.networkSignalManager.stop()
        SuspensionBallHelper.dismissSuspensionBall()
        DaeService.stopService(this)
        gameGuideViewModel.removeShortCut(this)
    }

    /**
     * On a restore the saved fragments come back on their own, so returning early avoids a second
     * loading fragment and a second set of observers.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        if (savedInstanceState != null) {
            return
        }
        showLoadingFragment()

        // Each deeplink opens the app market. If a game is already running, the display level is
        // also posted as QUICK_HD and a tip toast is shown.
        gameGuideViewModel.deeplinkLiveData.observe(this) { deeplink ->
            openAppMarket(this, deeplink)
            if (isGameRunning) {
                RxBus.get()
                    .post(
                        "Game_display_level",
                        DisplaySettings(GameDisplay.QUICK_HD.ordinal, false)
                    )
                ToastHelper.showToastResId(R.string.tip_download_display)
            }
        }

        // errCode 0 counts as success: a toast is shown and the game is marked subscribed; other
        // codes are silently ignored.
        gameSubscribeViewModel.subscribeResult.observe(this) {
            if (it.errCode == 0) {
                ToastHelper.showToastMessage("预约成功")
                GameInfoManager.getInstance().setSubscribed(true)
            }
        }

    }

    /**
     * Launches an ACTION_VIEW intent for the deeplink. A null activity does nothing, and any
     * exception from parsing or starting is caught and answered with a failure toast.
     */
    private fun openAppMarket(activity: Activity?, deeplink: String) {
        try {
            Logger.info("gotoAppMarket: $deeplink")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deeplink)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute {
                ToastHelper.showToastMessage("页面打开失败！")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log("RewardVideoAdViewModel onConfigurationChanged")
    }

    /**
     * The saved game id is put back into GameInfoManager before super.onCreate, so it is already
     * there while the base class creates the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val gameId = savedInstanceState.getString("gameId")
            GameInfoManager.getInstance().setGameId(gameId)
        }
        super.onCreate(savedInstanceState)
        // These four package names are the only ones for which refreshMemberStatus will fetch user
        // info.
        trustedPackages.add("com.xiaomi.gamecenter")
        trustedPackages.add("com.android.browser")
        trustedPackages.add("com.eg.android.AlipayGphone")
        trustedPackages.add("com.tencent.mm")

        SimulationInputManager.initVibration(this)

    }

    /**
     * launchWhenResumed holds the toast and check until the activity is resumed. The 500 ms delay
     * comes before gameGuideViewModel re-queries whether the shortcut exists.
     */
    @Subscribe(tags = [Tag("create_shortcut")], thread = EventThread.MAIN_THREAD)
    fun onCreateShortCut(event: ShortcutCreatedEvent) {
        lifecycleScope.launchWhenResumed {
            ToastHelper.showToastMessage("桌面图标添加成功")
            delay(500)
            gameGuideViewModel.remoteShortCutExist()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("------ onDestroy")
    }

    /**
     * A drawer-close event on the game_exit_notice tag only resets the game state in
     * gameControlViewModel.
     */
    @Subscribe(tags = [Tag("game_exit_notice")], thread = EventThread.MAIN_THREAD)
    fun onGameExit(event: DrawerLayoutCloseEvent) {
        gameControlViewModel.reset()
    }

    /**
     * Any key event sends a heartbeat while input is enabled, at most one every 10 s. The event
     * itself always continues to the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (gameControlViewModel.isInputEnabled()) {
            sendAliveHeartbeat()
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Listeners are told first and their results are ignored. An exception from the normal
     * dispatch is swallowed and reported as not handled.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        for (listener in touchListeners) {
            listener.dispatchTouchEvent(event)
        }
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * After super.finish, the exit broadcast goes out; for the last-login type checked here the
     * session is cleared and account sync starts. Then the game client exits and the load log is
     * cleared.
     */
    override fun finish() {
        super.finish()
        sendExitBroadcast()
        if (AccountManger.getInstance().isLastLoginTypeOne()) {
            MilinkAccount.clearSession()
            SyncAccountService.startSyncService(this)
        }
        ZennoRioClient.exitGame()
        RTLoggerManager.instance.clear("MiZennoRio_Load")
    }

    fun sendExitBroadcast() {
        sendBroadcast(Intent("com.zennorio.plugin.EXIT_GAME"))
    }

    /**
     * A running game only posts the satisfaction-dialog event and does not finish here. Otherwise
     * tracking, the game center hand-off and finish run at once.
     */
    fun exitGame() {
        if (isGameRunning) {
            RxBus.get().post("game_satisfaction_dialog", SatisfactionEvent())
        } else {
            postTrackExitEvent()
            gameGuideViewModel.openGameCenterIfAvailable(this)
            finish()
            // GlobalScope outlives this finished activity, so the login check runs 300 ms after
            // finish.
            GlobalScope.launch {
                delay(300)
                navigateToLoginIfNeeded()
            }
        }
    }

    /**
     * The message is posted after the add commit on the same main looper. By the time it is
     * handled, findFragmentByTag is expected to find the fragment by itself, so the map entry is
     * dropped. Other message codes return false.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_FRAGMENT_TAG) {
            val fragmentTag = msg.obj as String
            fragmentMap.remove(fragmentTag)
            return true
        }
        return false
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The freeform version is read on the IO dispatcher, and errors are only logged through
        // CoroutineErrorHandler. Registration switches back to Main.
        lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler)) {
            freeformMode = MiuiFreeFormManager.getMiuiFreeformVersion()
            Logger.log("miuiFreeformVersion $freeformMode")
            withContext(Dispatchers.Main) {
                // Only non-VIP users in mode 3 get the freeform callback.
                if (freeformMode == 3 && !UserInfoManager.getInstance().isVip()) {
                    MiuiFreeFormManager.registerFreeformCallback(freeformCallback)
                }
            }
        }
        // Only moves local state upward: when the fetched info is VIP and the cached info is not,
        // the cache is replaced and buy_vip is posted. Non-VIP or null results change nothing.
        userCenterViewModel.userInfoLiveData.observe(this) { userInfo ->
            if (userInfo != null && userInfo.isVip()) {
                if (!UserInfoManager.getInstance().isVip()) {
                    Logger.log("更新会员状态")
                    UserInfoManager.getInstance().userInfo = userInfo
                    RxBus.get().post("buy_vip", BuyVipSuccessEvent())
                }
            }
        }

        GameCenterShortCutManager.instance.getShortCutCache()

        // The dialog appears only when the shortcut exists but automatic shortcuts are
        // unsupported. The right button reloads the shortcut cache, and the left button just
        // closes.
        gameGuideViewModel.shortCutExistLiveData.observe(this) { isShotCutExist ->
            if (isShotCutExist && !GameCenterShortCutManager.instance.isShortCutSupported) {
                MobileCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.short_cut_success))
                    .setContent(GameSchemeHelper.getShortCutSuccessTip())
                    .setLeftText(ResUtils.getString(R.string.short_cut_manual))
                    .setRightText(ResUtils.getString(R.string.short_cut_auto))
                    .setListener(object : MobileCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                        }

                        override fun onRightClick() {
                            GameCenterShortCutManager.instance.getShortCutCache()
                        }
                    })
                    .build().showDialog(supportFragmentManager)
            }
        }


    }

    /**
     * Holds the activity weakly, so the callback does not keep a destroyed activity reachable.
     * Callbacks that arrive after it is collected do nothing.
     */
    class MyFreeFormCallback(activity: GameContainerActivity) : IFreeformCallback.Stub() {
        private val mActivityWrf: WeakReference<GameContainerActivity>

        init {
            mActivityWrf =
                WeakReference<GameContainerActivity>(activity)
        }

        /**
         * State 0 records the package now in the freeform window, and state 3 tries a member
         * refresh. Any exception is printed and swallowed.
         */
        override fun dispatchFreeFormStackModeChanged(state: Int, info: MiuiFreeFormManager.MiuiFreeFormStackInfo?) {
            try {
                Logger.log("code =" + state + " packageName =" + info?.packageName)
                mActivityWrf.get()?.apply {
                    when (state) {
                        0 -> freeformPackageName = info?.packageName
                        3 -> refreshMemberStatus()

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For mode 2, regaining focus tries a member refresh. Losing focus while not VIP, with stack
     * state 0, reads the freeform package 500 ms later on GlobalScope.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        try {
            if (hasFocus) {
                if (freeformMode == 2) refreshMemberStatus()
            } else {
                if (UserInfoManager.getInstance().isVip())
                    return
                if (freeformMode == 2 && MiuiFreeFormManager.getMiuiFreeformStackShowState(App.INSTANCE) == 0) {
                    GlobalScope.launch {
                        delay(500)
                        updateFreeformStackPackage()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The package name comes from the system freeform stack. A failure leaves the previous value
     * in place.
     */
    private fun updateFreeformStackPackage() {
        try {
            freeformPackageName =
                MiuiFreeFormManager.getMiuiFreeformStackPackageName(App.INSTANCE)
            Logger.log("miuiFreeformStackPackageName =" + freeformPackageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerOnTouchListener(myOnTouchListener: TouchDispatcher) {
        touchListeners.add(myOnTouchListener)
    }

    /**
     * Starts network monitoring, shortcut creation and input listening, and posts has_start_game
     * so the game record is refreshed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        gameCommonViewModel.networkSignalManager.start()
        gameGuideViewModel.createShortCut(this)
        RxBus.get().post("has_start_game", NeedRefreshGameRecordEvent())
        HandlerInputTools.getInstance()
            .startListening(applicationContext)
    }

    /**
     * Reads the game info on the lifecycle scope, then sets the orientation from the IO
     * dispatcher.
     */
    private fun setOrientation() {
        lifecycleScope.launch {
            val gameInfo = GameInfoManager.getInstance().getGameInfo()
            if (gameInfo != null) {
                withContext(Dispatchers.IO) {
                    // For example, verticalScreen 1 on a phone gives portrait, and on a tablet
                    // with landscape locked it gives landscape. verticalScreen 0 always gives
                    // landscape. With no game info, phones are forced to landscape and tablets are
                    // left unchanged.
                    val orientation = if (gameInfo.verticalScreen != 0 && (!DensityManager.isTabletLevel() || !DisplayHelper.isLandscapeLocked(this@GameContainerActivity))) {
                        Logger.log("竖屏")
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        Logger.log("横屏")
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                    requestedOrientation = orientation
                }
            } else {
                withContext(Dispatchers.IO) {
                    if (!DensityManager.isTabletLevel()) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }
            }
        }
    }

    /**
     * The idle handler runs startDaeServiceIfForeground once, the next time the main queue is
     * idle.
     */
    fun scheduleDaeService() {
        Looper.myQueue().addIdleHandler { startDaeServiceIfForeground() }
    }

    // Runs once on the next idle pass; returning false removes the idle handler.
    private fun startDaeServiceIfForeground(): Boolean {
        // loadingFlag is shared with onResume. Whichever path wins the false-to-true compareAndSet
        // starts DaeService, so it starts at most once until the flag is reset elsewhere.
        Logger.debug("开始调度，开始启动服务")
        if (AppActivityManager.getInstanceLazy().isForeground()) {
            if (launchGameViewModel.loadingFlag.compareAndSet(false, true)) {
                DaeService.startService(this)
                Logger.debug("启动前台服务成功")
            }
        } else {
            Logger.debug("启动服务失败，应用不在前台")
        }
        return false
    }

    /**
     * Only directional key codes post the event. D-pad codes map to 8199 and the other directional
     * codes to 51.
     */
    fun postSuspendKeyEvent(keyCode: Int) {
        if (SimulationUtil.directionalKeyCodes.contains(keyCode)) {
            val eventCode = if (SimulationUtil.dpadCodes.contains(keyCode)) 8199 else 51
            RxBus.get().post("operation_edit_suspend_keep_forward", OperationSuspendKeepForwardEvent(eventCode))
        }
    }

    /**
     * Does nothing when no loading fragment is attached under the tag.
     */
    fun updateLoadingFragment(firstFrameRendered: Boolean, exitApp: Boolean) {
        val tagFragment = supportFragmentManager.findFragmentByTag("tag_game_loading")
        if (tagFragment is BaseGameLoadingFragment<*>) {
            tagFragment.onFirstFrameRendered(firstFrameRendered, exitApp)
        }
    }

    /**
     * Checks both the pending map and the fragment manager, so repeated calls add only one loading
     * fragment. In every case the game is marked as not running.
     */
    fun showLoadingFragment() {
        val fragmentManager = supportFragmentManager
        if (fragmentMap["tag_game_loading"] == null && fragmentManager.findFragmentByTag("tag_game_loading") == null) {
            val newFragment = if (DensityManager.isTabletLevel()) {
                PadGameLoadingFragment.newInstance()
            } else {
                MobileGameLoadingFragment.newInstance()
            }
            fragmentMap["tag_game_loading"] = newFragment

            fragmentManager.beginTransaction()
                .add(R.id.game_loading_container, newFragment, "tag_game_loading")
                .commitAllowingStateLoss()

            handler.obtainMessage(MSG_FRAGMENT_TAG, "tag_game_loading").sendToTarget()
        }
        isGameRunning = false
    }

    /**
     * The fragment is told the first frame rendered before it is removed, so it can react while
     * still attached.
     */
    fun removeLoadingFragment() {
        val existingFragment = supportFragmentManager.findFragmentByTag("tag_game_loading")
        if (existingFragment != null) {
            updateLoadingFragment(firstFrameRendered = true, exitApp = false)
            supportFragmentManager.beginTransaction()
                .remove(existingFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Follows the same duplicate guard as showLoadingFragment, but always marks the game as
     * running.
     */
    fun showRunningFragment() {
        val fragmentManager = supportFragmentManager
        if (fragmentMap["tag_game_running"] == null && fragmentManager.findFragmentByTag("tag_game_running") == null) {
            val newFragment = GameRunningFragment.newInstance()
            fragmentMap["tag_game_running"] = newFragment

            fragmentManager.beginTransaction()
                .add(R.id.game_running_container, newFragment, "tag_game_running")
                .commitAllowingStateLoss()

            handler.obtainMessage(MSG_FRAGMENT_TAG, "tag_game_running").sendToTarget()
        }
        isGameRunning = true
    }

    /**
     * Precondition: initData has already set mActivityLauncher, or the lateinit read throws.
     */
    fun launchGame(pipDataBean: PipeBaseDataBean?) {
        ZennoRioClient.attachActivity(this, pipDataBean, mActivityLauncher, gameCallback, pipHelper)
    }

    /**
     * Both launchers are registered here, during creation, as registerForActivityResult requires
     * before the activity is started.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            ZennoRioClient.dispatchActivityResult(result)
        }
        // The returned account is posted to launchGameViewModel. Tracking code 1002 means success,
        // 1003 an unsuccessful account, and 1004 no account in the result.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val account = result.data?.getParcelableExtra<AuthLoginAccount>("user_info")
            if (account != null) {
                launchGameViewModel.accountLiveData.postValue(account)
                if (account.isSuccess()) {
                    AppEventTrack.getInstance().trackDevelop(1002)
                } else {
                    AppEventTrack.getInstance().trackDevelop(1003)
                }
            } else {
                AppEventTrack.getInstance().trackDevelop(1004)
            }
        }
    }

    /**
     * Keeps the screen on for as long as this window is shown.
     */
    override fun onPreSetup(savedInstanceState: Bundle?) {
        super.onPreSetup(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Saves the game id that onCreate restores before super.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("gameId", GameInfoManager.getInstance().getGameId())
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows the enhance background view while the pop-up is visible and removes it from layout
     * when hidden.
     */
    @Subscribe(tags = [Tag("switch_enhance_pop_show")], thread = EventThread.MAIN_THREAD)
    fun onSwitchEnhancePopWindow(event: SwitchEnhancePopShowEvent) {
        Logger.debug(
            "onSwitchEnhancePopWindow xxx isShow: " + event.isShow
                    + "  cursor " + " " + event.cursorX + "  y: " + event.cursorY
        )
        if (event.isShow) {
            binding.flEnhanceBgView.visibility = View.VISIBLE
        } else {
            binding.flEnhanceBgView.visibility = View.GONE
        }
    }

    @Subscribe(tags = [Tag("track_exit_game")], thread = EventThread.MAIN_THREAD)
    fun onTrackGameExit(event: TrackExitEvent) {
        AppProcessTrack.reportLinkStatus2()
    }

    /**
     * Trackball events are consumed without further handling while game input is enabled.
     */
    override fun onTrackballEvent(event: MotionEvent): Boolean {
        if (gameControlViewModel.isInputEnabled()) {
            return true
        }
        return super.onTrackballEvent(event)
    }

    /**
     * Volume keys always go to the system. Back from a non-external device is consumed here and
     * handled in onKeyUp. Every other key may post the suspend event and then goes to the game
     * when input is enabled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Logger.debug("onKeyDown --- KeyEvent:$event")
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !isExternalKeyboard(event.deviceId)) {
            return true
        }
        postSuspendKeyEvent(keyCode)
        if (gameControlViewModel.isInputEnabled()) {
            ZennoRioClient
                .defaultOnKeyDown(keyCode, event)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A non-keyboard or virtual device gives false. Below API 29 any physical keyboard counts as
     * external. From API 29, a listed name or isExternal decides the result.
     */
    fun isExternalKeyboard(deviceId: Int): Boolean {
        val device = InputDevice.getDevice(deviceId)
        if (InputDeviceUtils.getDeviceType(device) != InputDeviceUtils.DeviceType.KEYBOARD) return false
        if (device?.isVirtual == true) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
        if (device?.name in keyboardDeviceNames) return true
        return device?.isExternal != false
    }

    /**
     * Back is tried in this order: hide the soft keyboard, let a drawer MenuWebFragment handle it,
     * close the open drawer, then show the exit dialog for non-external devices. Back from an
     * external keyboard falls through to the game input path.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        Logger.debug("onKeyUp ---  KeyEvent:$event")
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameControlViewModel.isKeyboardShowing()) {
                KeyboardUtils.hideSoftInput(this)
                gameControlViewModel.setKeyboardShowing(false)
                return true
            }
            val fragmentByTag = supportFragmentManager.findFragmentByTag("tag_game_running")
            val pmmkv = PMMKV.getInstance().getMmkv()
            // The drawer state and current tag are read from MMKV. The lookup goes running
            // fragment, then drawer fragment, then the child with that tag.
            if (pmmkv != null && pmmkv.decodeBool("drawer status", false)) {
                val tag =
                    PMMKV.getInstance().getMmkv()?.decodeString("current tag")
                var currentDrawerFragment: Fragment? = null
                if (fragmentByTag != null) {
                    val parent = fragmentByTag.childFragmentManager
                        .findFragmentByTag("tag_fragment_drawer")
                    currentDrawerFragment = parent?.childFragmentManager?.findFragmentByTag(tag)
                }
                if (currentDrawerFragment is MenuWebFragment && currentDrawerFragment.handleBackKey(
                        keyCode,
                        event
                    )
                ) {
                    return true
                }
            }
            if (fragmentByTag is GameRunningFragment && fragmentByTag.isDrawerOpen()) {
                Logger.log("DrawerLayoutCloseEvent")
                RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
                return true
            }
            if (!isExternalKeyboard(event.deviceId)) {
                showExitDialog()
                return true
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume releases keep the game session alive and still reach the system.
            ZennoRioClient
                .keepAliveForGame()
            return super.onKeyUp(keyCode, event)
        }
        if (gameControlViewModel.isInputEnabled()) {
            // For D-pad center, a down event built from the up event's fields is sent first, so
            // the game gets a down/up pair.
            if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                val downEvent = KeyEvent(
                    event.downTime, event.eventTime, KeyEvent.ACTION_DOWN,
                    event.keyCode, event.repeatCount, event.metaState, event.deviceId, event.scanCode
                )
                ZennoRioClient
                    .defaultOnKeyDown(keyCode, downEvent)
            }
            ZennoRioClient
                .defaultOnKeyUp(keyCode, event)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * GameStatus is 1 while running and 2 while loading. Both dialog types hide the global button
     * and flush virtual key stats before exitGame.
     */
    fun showExitDialog() {
        val fromPageLabel = if (isGameRunning) "游戏页" else "游戏加载页"
        if (DensityManager.isTabletLevel()) {
            val bundle = Bundle()
            bundle.putString("fromPage", fromPageLabel)
            bundle.putInt("GameStatus", if (isGameRunning) 1 else 2)
            val dialog = PadGameExitDialogFragment.newInstance(bundle)
            val fragmentManager = supportFragmentManager
            dialog.showWithDefaultTag(fragmentManager)
            RxBus.get().post("hide_global_button", HideGlobalButton(1))
            dialog.setExitListener(object : PadGameExitDialogFragment.ExitListener {
                override fun onExit() {
                    SimulationInputManager.flushVirtualKeyStats()
                    exitGame()
                }
            })
        } else {
            val bundle = Bundle()
            bundle.putString("fromPage", fromPageLabel)
            bundle.putInt("GameStatus", if (isGameRunning) 1 else 2)
            val exitDialogFragment = GameExitDialogFragment.newInstance(bundle)
            exitDialogFragment.showWithDefaultTag(supportFragmentManager)
            RxBus.get().post("hide_global_button", HideGlobalButton(1))
            exitDialogFragment.setListener(object : GameExitDialogFragment.ExitListener {
                override fun onExitConfirmed() {
                    SimulationInputManager.flushVirtualKeyStats()
                    exitGame()
                }
            })
        }
    }

    /**
     * Every generic motion event goes to the game client, whatever the input state, and then to
     * the normal handling.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        ZennoRioClient
            .defaultOnGenericMotionEvent(event)
        return super.onGenericMotionEvent(event)
    }

    /**
     * Posts at most once every 10 s. With the last post at 20 s uptime, a call at 25 s is skipped
     * and a call at 30 s posts.
     */
    fun sendAliveHeartbeat() {
        if (SystemClock.elapsedRealtime() - lastAliveTime >= 10000) {
            RxBus.get().post("game_alive", GameAliveEvent())
            lastAliveTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Every resume turns on the remote shortcut check, checks the display mode unless float
     * windows are disabled, and sets the orientation once per instance.
     */
    override fun onResume() {
        super.onResume()
        gameGuideViewModel.remoteCheckEnabled = true
        try {
            if (!GameSchemeHelper.isFloatWindowDisabled()) {
                DisplayModeChecker.check(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isGameStarted.compareAndSet(false, true)) {
            lifecycleScope.launchWhenResumed {
                try {
                    setOrientation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A known user gets the first trusted package as the current package, so the refresh
        // checks can pass on resume.
        if (UserInfoManager.getInstance().hasUserInfo()) {
            freeformPackageName = "com.xiaomi.gamecenter"
            refreshMemberStatus()
        }

        if (GameSchemeHelper.isNotificationBarDisabled()) {
            // Only a running game returning to the foreground can win loadingFlag and start
            // DaeService here.
            val started = isGameRunning && launchGameViewModel.loadingFlag.compareAndSet(false, true)
            if (isGameRunning && started) {
                Logger.debug("发现回到前台，开始启动服务")
                DaeService.startService(this)
            }
        }

    }

    /**
     * Fetches user info only when all of these hold: user info is present, a game id is set, the
     * user is not VIP, the freeform package is in trustedPackages, and over 500 ms have passed
     * since the last fetch.
     */
    private fun refreshMemberStatus() {
        Logger.log("readyRefreshMemberStatus")
        val now = SystemClock.elapsedRealtime()
        if (!UserInfoManager.getInstance().isUserInfoEmpty() && !TextUtils.isEmpty(GameInfoManager.getInstance().getGameId()) && !UserInfoManager.getInstance().isVip() && trustedPackages.contains(
                freeformPackageName
            ) && now - lastRefreshTime > 500
        ) {
            Logger.log("刷新用户状态")
            userCenterViewModel.getUserInfo()
            lastRefreshTime = now
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught coroutine errors are logged
     * instead of rethrown.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception)
        }
    }

    /**
     * Implements GameActivityHolder over a WeakReference, so holders do not keep the activity
     * alive.
     */
    class WeakActivityHolder(activity: GameContainerActivity) : GameActivityHolder {
        var activityRef: WeakReference<GameContainerActivity> = WeakReference(activity)
    }

    /**
     * Removal uses equals, so it needs the same dispatcher that was registered.
     */
    fun unregisterOnTouchListener(myOnTouchListener: TouchDispatcher) {
        touchListeners.remove(myOnTouchListener)
    }
}
