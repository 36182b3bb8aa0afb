/*
 * Hosts a cloud game session by stacking a loading fragment and, once session data arrives, a
 * running fragment in separate containers, with isGameRunning recording which phase is active.
 * While the game has not exited, key, touch and generic motion input is forwarded to WLCGConfig,
 * and key events also post a throttled alive heartbeat over RxBus. Under the MiuiFreeFormManager
 * small-window system it tracks which package is shown in the small window. For non-VIP users
 * whose small window holds a whitelisted package it re-queries member status, and a VIP result
 * becomes a buy_vip event. When the loader first reaches the queue stage a background service is
 * started once, and onResourceReleased tears these pieces down.
 */
package com.zennorio.xianjian.mi.game

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.cloud.mobilecloud.databinding.ActivityGameContainerBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.CustomData
import com.zennorio.xianjian.mi.bean.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.PipBaseDataBean
import com.zennorio.xianjian.mi.bean.TrackExitEvent
import com.zennorio.xianjian.mi.bean.event.SatisfactionEvent
import com.zennorio.xianjian.mi.engine.GameDisplay
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.manager.SuspensionBallHelper
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.repository.GlobalGameResource
import com.zennorio.xianjian.mi.ui.dialog.GameExitDialogFragment
import com.zennorio.xianjian.mi.utils.DaeService
import com.zennorio.xianjian.mi.utils.ensureAppReady
import com.zennorio.xianjian.mi.utils.openDeeplink
import com.zennorio.xianjian.mi.utils.postTrackExitEvent
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GameSubscribeViewModel
import com.zennorio.xianjian.mi.viewmodel.LaunchGameViewModel
import com.zennorio.xianjian.mi.viewmodel.PlayGameViewModel
import com.zennorio.xianjian.mi.viewmodel.UserCenterViewModel
import com.welbenia.common.mvvm.BaseActivity
import unnamed.BaseApplication
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.obrevo.game.wlcg.WLCGConfig

import common.DisplayLevelEvent
import unnamed.GameAliveEvent
import unnamed.ToastHelper

import display.DisplayManager

import unnamed.ActivityHelper

import unnamed.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pip.PipParseFactory

import miui.app.IFreeformCallback
import miui.app.MiuiFreeFormManager

import network.NetworkSignalManager

import java.util.concurrent.atomic.AtomicBoolean

class GameContainerActivity : BaseActivity<ActivityGameContainerBinding>() {

    /**
     * The tags are the lookup keys passed to findFragmentByTag, so the show and remove methods
     * below can find the fragment a phase already added instead of adding a second one.
     */
    companion object {

        // 游戏运行页
        const val TAG_GAME_RUNNING = "tag_game_running"

        // 游戏加载页
        const val TAG_GAME_LOADING = "tag_game_loading"

        // 游戏预占位页
        const val TAG_GAME_PREPARE = "tag_game_prepare"

        @JvmStatic
        fun start(activity: Activity){
            // Zero enter and exit animations make the container appear without a transition.
            activity.startActivity(Intent(activity, GameContainerActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }

    }

    /**
     * Created in initView, so sendPipData must not be called before initView has run.
     */
    private lateinit var pipParseFactory: PipParseFactory
    private var isGameRunning = false
    /**
     * Guards scheduleDaeStart so the service is scheduled at most once per activity instance, even
     * if the stage LiveData emits QUEUE again.
     */
    private var hasQueued = false
    /**
     * Time in elapsedRealtime milliseconds of the last heartbeat; because it starts at 0, the
     * first key event posts at once when uptime is over 10 seconds.
     */
    var lastAliveTime: Long = 0

    // 全局弱网检测
    private val mNetworkSignalManager by lazy { NetworkSignalManager() }
    private val playGameViewModel by viewModels<PlayGameViewModel>()
    private val launchGameViewModel by viewModels<LaunchGameViewModel>()
    private val gameGuideViewModel by viewModels<GameGuideViewModel>()
    private val gameSubscribeViewModel by viewModels<GameSubscribeViewModel>()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    /**
     * Every listener here sees each touch event before the view hierarchy does, whatever the
     * hierarchy later returns.
     */
    private val touchListeners = ArrayList<TouchListener>()
    /**
     * Flipped by the first onResume only, so the orientation is requested once per instance.
     */
    private val resumeStarted = AtomicBoolean(false)

    /**
     * MIUI小窗版本
     */
    private var freeformVersion = 0

    /**
     * 分屏场景包名
     */
    private var freeformPackageName: String? = null

    /**
     * 分屏白名单
     */
    private val freeformWhitelist = ArrayList<String>()


    /**
     * Holds the elapsedRealtime of the last member status request; refreshMemberStatus uses it to
     * require a gap of more than 500 ms.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Registered only when freeformVersion is 3 and the user is not VIP. Action 0 records the
     * small window's package and action 3 triggers a refresh, while any other action is only
     * logged. Exceptions are caught so that none leaves the callback.
     */
    private val freeformCallback = object : IFreeformCallback.Stub() {
        override fun dispatchFreeFormStackModeChanged(action: Int, miuiFreeFormStackInfo: MiuiFreeFormManager.MiuiFreeFormStackInfo?) {
            try {
                Logger.i("code =$action packageName =${miuiFreeFormStackInfo?.packageName}")
                when (action) {
                    0 -> {
                        freeformPackageName = miuiFreeFormStackInfo?.packageName
                    }
                    3 -> {
                        refreshMemberStatus()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? = R.layout.activity_game_container
    override fun initView(savedInstanceState: Bundle?) {
        // The network manager is started here, before startDo hands it to the loading fragment and
        // showRunningFragment hands it to the running fragment.
        pipParseFactory = PipParseFactory(this)
        mNetworkSignalManager.start()
        gameGuideViewModel.addDesktopShortcut(this)
    }

    override fun bindListener(savedInstanceState: Bundle?) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logger.error(exception)
        }
        // The freeform version is read on the IO dispatcher, and registration then switches to the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            freeformVersion = MiuiFreeFormManager.getMiuiFreeformVersion()
            Logger.i("miuiFreeformVersion $freeformVersion")
            withContext(Dispatchers.Main) {
                if (freeformVersion == 3 && !GameManager.isVip) {
                    MiuiFreeFormManager.registerFreeformCallback(freeformCallback)
                }
            }
        }

        val memberStatusLiveData = userCenterViewModel.getMemberStatusLiveData()
        // Only a non-null VIP result posts buy_vip; a null or non-VIP status is ignored.
        memberStatusLiveData.observe(this) {
            if (it != null && it.isVip) {
                RxBus.get().post("buy_vip", BuyVipSuccessEvent())
            }
        }
    }

    override fun initEventsAfter(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // gameId is restored before super.onCreate runs, so GameManager already holds it
            // during the base class setup.
            GameManager.gameId = savedInstanceState.getString("gameId")
        }
        super.onCreate(savedInstanceState)
        // refreshMemberStatus compares freeformPackageName against these entries by exact string
        // match.
        freeformWhitelist.add("com.xiaomi.gamecenter")
        freeformWhitelist.add("com.android.browser")
        freeformWhitelist.add("com.eg.android.AlipayGphone")
        freeformWhitelist.add("com.tencent.mm")
    }

    override fun startDo(savedInstanceState: Bundle?) {
        super.startDo(savedInstanceState)
        //Activity被重建时不再重复初始化
        if(savedInstanceState != null){
            return
        }

        showLoadingFragment()
        gameGuideViewModel.getDeepLinkLiveData().observe(this) { deeplink ->
            openDeeplink(this, deeplink)
            // After the deeplink opens during play, the display level is lowered to the QUICK_HD
            // ordinal.
            if (isGameRunning) {
                RxBus.get().post("Game_display_level", DisplayLevelEvent(GameDisplay.QUICK_HD.ordinal, false))
                ToastHelper.showToastResId(R.string.tip_download_display)
            }
        }
        gameSubscribeViewModel.getSubscribeMakeResult().observe(this) {
            // Only errCode 0 marks the subscription; any other code changes no state and shows no
            // toast.
            if (it.errCode == 0) {
                ToastHelper.showToastMessage("预约成功")
                GameManager.isSubscribed = true
            }
        }

        launchGameViewModel.getStageLiveData().observe(this) {
            // The first QUEUE stage starts the service; hasQueued blocks repeats for this
            // instance.
            if (it == Stage.QUEUE && !hasQueued) {
                scheduleDaeStart()
                hasQueued = true
            }
        }
    }

    private fun scheduleDaeStart() {
        // Returning false removes the idle handler after one run, so the service starts once, as
        // soon as the main message queue goes idle.
        Looper.myQueue().addIdleHandler {
            DaeService.startWithExtras(this, Bundle())
            false
        }
    }

    private fun showLoadingFragment() {
        // An existing loading fragment is reused; either way the activity goes back to the
        // not-running phase.
        var loadingFragment = supportFragmentManager.findFragmentByTag(TAG_GAME_LOADING)
        if (loadingFragment == null) {
            loadingFragment = GameLoadingFragment.newInstance()
            (loadingFragment as GameLoadingFragment).setNetworkSignalManager(mNetworkSignalManager)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.game_loading_container, loadingFragment, TAG_GAME_LOADING)
                .commitAllowingStateLoss()
        }
        isGameRunning = false
    }

    fun showRunningFragment(customData: CustomData) {
        // The running fragment is added only when none is tagged and the game is not yet marked
        // running, and CustomData travels as the "sdk_params" argument. isGameRunning becomes true
        // even when nothing is added.
        if (supportFragmentManager.findFragmentByTag(TAG_GAME_RUNNING) == null && !isGameRunning) {
            val bundle = Bundle()
            bundle.putParcelable("sdk_params", customData)
            val fragment = GameRunningFragment.newInstance(bundle)
            fragment.setNetworkSignalManager(mNetworkSignalManager)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.game_running_container, fragment, TAG_GAME_RUNNING)
                .commitAllowingStateLoss()
        }
        isGameRunning = true
    }

    fun removeLoadingFragment() {
        val loadingFragment = supportFragmentManager.findFragmentByTag(TAG_GAME_LOADING)
        if (loadingFragment != null) {
            // The fragment is told loading finished with firstFrame true before it is removed.
            if (loadingFragment is GameLoadingFragment) {
                updateLoadingFragment(true)
            }
            supportFragmentManager
                .beginTransaction()
                .remove(loadingFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i("RewardVideoAdViewModel onConfigurationChanged")
    }

    override fun onResume() {
        super.onResume()
        // The pending check is set again on every resume, and errors from ActivityHelper.setup are
        // swallowed.
        gameGuideViewModel.setPendingCheck(true)
        try {
            ActivityHelper.setup(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (resumeStarted.compareAndSet(false, true)) {
            lifecycleScope.launchWhenResumed {
                try {
                    setOrientation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // With a logged-in user the package is set to a whitelisted entry, so the whitelist check
        // in refreshMemberStatus passes on each resume.
        if (GameManager.userInfo != null) {
            freeformPackageName = "com.xiaomi.gamecenter"
            refreshMemberStatus()
        }
    }

    /**
     * Finds the loading fragment by tag and passes both flags to onLoadingFinished; if the
     * fragment is gone or of another type, nothing happens.
     */
    private fun updateLoadingFragment(firstFrame: Boolean = false, exitApp: Boolean = false) {
        val loadingFragment = supportFragmentManager.findFragmentByTag(TAG_GAME_LOADING)
        if (loadingFragment is GameLoadingFragment) {
            loadingFragment.onLoadingFinished(firstFrame, exitApp)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        super.onWindowFocusChanged(hasFocus)
        try {
            if (hasFocus) {
                // For freeform version 2, focus gain refreshes member status. Focus loss by a
                // non-VIP user, with stack show state 0, reads the small-window package after a
                // 500 ms delay.
                if (freeformVersion == 2) {
                    refreshMemberStatus()
                }
            } else {
                if (!GameManager.isVip) {
                    if (freeformVersion == 2 && MiuiFreeFormManager.getMiuiFreeformStackShowState(BaseApplication.instance) == 0) {
                        GlobalScope.launch {
                            delay(500)
                            fetchFreeformPackageName()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchFreeformPackageName() {
        try {
            // Errors are printed and freeformPackageName keeps its previous value.
            freeformPackageName = MiuiFreeFormManager.getMiuiFreeformStackPackageName(BaseApplication.instance)
            Logger.i("miuiFreeformStackPackageName =$freeformPackageName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every key event after game exit skips the heartbeat but still reaches the normal
        // dispatch.
        if (!playGameViewModel.isGameExited()) {
            sendAliveHeartbeat()
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        for (myOnTouchListener in touchListeners) {
            myOnTouchListener.dispatchTouchEvent(event)
        }
        // An exception thrown by the view hierarchy becomes false, reporting the touch as not
        // consumed.
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            return false
        }
    }

    fun sendPipData(data: PipBaseDataBean?) {
        // Delegates to whichever parser the factory returns.
        pipParseFactory.getParser().parse(data)
    }

    fun registerOnTouchListener(myOnTouchListener: TouchListener) {
        touchListeners.add(myOnTouchListener)
    }

    /**
     * Requests member status only for a logged-in non-VIP user with a game id and a whitelisted
     * small-window package, at most once per 500 ms. For example, after a refresh at 1000, a call
     * at 1400 has a gap of 400 and is skipped, while a call at 1600 has a gap of 600 and goes
     * through.
     */
    private fun refreshMemberStatus() {
        Logger.i("readyRefreshMemberStatus")
        val aliveTime = SystemClock.elapsedRealtime()
        val gameManager = GameManager
        if (gameManager.userInfo != null
                && !TextUtils.isEmpty(gameManager.gameId)
                && !gameManager.isVip
                && freeformWhitelist.contains(freeformPackageName)
                && aliveTime - lastRefreshTime > 500) {
            Logger.i("刷新用户状态")
            userCenterViewModel.getMemberStatus()
            lastRefreshTime = aliveTime
        }
    }

    fun unregisterOnTouchListener(myOnTouchListener: TouchListener) {
        touchListeners.remove(myOnTouchListener)
    }

    /**
     * The loading fragment is told exitApp is true. The freeform callback is unregistered whenever
     * the version is 3, with errors caught, and the network manager, floating ball, service and
     * desktop shortcut are then released.
     */
    override fun onResourceReleased() {
        super.onResourceReleased()
        Logger.debug("------ releaseResource")
        updateLoadingFragment(false, true)
        try {
            if (freeformVersion == 3) {
                MiuiFreeFormManager.unregisterFreeformCallback(freeformCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mNetworkSignalManager.release()

        SuspensionBallHelper.hideBall()

        DaeService.stop(this)

        gameGuideViewModel.removeDesktopShortcut(this)
    }

    override fun preInit(savedInstanceState: Bundle?) {
        super.preInit(savedInstanceState)
        //锁长亮屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * While the game runs, exit only posts a satisfaction event and the activity stays open.
     * Otherwise exit is reported, the guide launches, the activity finishes, and ensureAppReady
     * runs after a 300 ms delay.
     */
    private fun exitGame() {
        if (isGameRunning) {
            RxBus.get().post("game_satisfaction_dialog", SatisfactionEvent())
        } else {
            QueueReporter.reportExit(getExitCode(), "用户正常退出")
            postTrackExitEvent()
            gameGuideViewModel.launchGameCenterGuide(this)
            finish()
            GlobalScope.launch {
                delay(300)
                ensureAppReady()
            }

        }
    }

    /**
     * LAUNCHER maps to 5 and QUEUE to 4, and every other stage maps to 2; for example, leaving
     * while queued reports 4.
     */
    private fun getExitCode(): Int {
        val currentStage = launchGameViewModel.currentStage
        return when (currentStage) {
            Stage.LAUNCHER -> 5
            Stage.QUEUE -> 4
            else -> 2
        }
    }

    private fun showExitDialog() {
        // The dialog gets GameStatus 1 while running and 2 during loading, and its exit listener
        // calls exitGame.
        val fromPage = if (isGameRunning) "游戏页" else "游戏加载页"
        val bundle = Bundle().apply {
            putString("fromPage", fromPage)
            putInt("GameStatus", if (isGameRunning) 1 else 2)
        }
        val exitDialog = GameExitDialogFragment.newInstance(bundle)
        exitDialog.showDialog(supportFragmentManager)
        exitDialog.setExitListener(object : GameExitDialogFragment.ExitListener {
            override fun onExit() {
                exitGame()
            }
        })
    }

    /**
     * Posts at most once per 10 seconds. With lastAliveTime 0, events at 25000, 30000 and 35000 ms
     * post at 25000, skip at 30000 (gap 5000) and post at 35000.
     */
    private fun sendAliveHeartbeat() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAliveTime >= 10000) {
            RxBus.get().post("game_alive", GameAliveEvent())
            lastAliveTime = SystemClock.elapsedRealtime()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.debug("onKeyDown --- KeyEvent:" + event)
        // Volume keys, and any key after the game has exited, go to the platform; every other key
        // is consumed and forwarded to the game.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        } else if (playGameViewModel.isGameExited()) {
            return super.onKeyDown(keyCode, event)
        } else {
            WLCGConfig.defaultOnKeyDown(keyCode, event)
            return true
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.debug("onKeyUp ---  KeyEvent:" + event)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //显示虚拟键盘情况
            if (playGameViewModel.isReady()) {
                // In the ready state, back clears the flag and calls DisplayManager.reset()
                // instead of opening the exit dialog.
                KeyboardUtils.j(this)
                playGameViewModel.setReady(false)
                DisplayManager.reset()
            } else {
                val fragment = supportFragmentManager.findFragmentByTag(TAG_GAME_RUNNING)
                // An open drawer is closed first, so only a back press with the drawer already
                // closed opens the exit dialog.
                if (fragment is GameRunningFragment && fragment.isDrawerOpen) {
                    Logger.i("DrawerLayoutCloseEvent")
                    RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
                } else {
                    Logger.i("showExitGameDialog")
                    showExitDialog()
                }
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys keep the game alive and are still passed on to the platform, which
            // handles them.
            WLCGConfig.keepAliveForGame()
            return super.onKeyUp(keyCode, event)
        } else if (playGameViewModel.isGameExited()) {
            return super.onKeyUp(keyCode, event)
        } else {
            // For DPAD_CENTER a down event is built from the up event's fields and sent before the
            // up, so the game receives a down and up pair.
            if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                if (event != null) {
                    WLCGConfig.defaultOnKeyDown(keyCode, KeyEvent(event.downTime, event.eventTime, KeyEvent.ACTION_DOWN, event.keyCode, event.repeatCount, event.metaState, event.deviceId, event.scanCode))
                }
            }
            WLCGConfig.defaultOnKeyUp(keyCode, event)
            return true
        }
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        if (!playGameViewModel.isGameExited()) {
            // Generic motion goes to the game only before exit, and is always passed to the base
            // handler as well.
            WLCGConfig.defaultOnGenericMotionEvent(event)
        }
        return super.onGenericMotionEvent(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate when the activity is recreated.
        outState.putString("gameId",GameManager.gameId)
        super.onSaveInstanceState(outState)
    }


    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("------ onDestroy")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Listens on the game_exit_notice tag on the main thread and asks the view model to exit the
     * game.
     */
    @Subscribe(tags = [Tag("game_exit_notice")], thread = EventThread.MAIN_THREAD)
    fun onGameExit(event: DrawerLayoutCloseEvent) {
        playGameViewModel.exitGame()
    }

    @Subscribe(tags = [Tag("track_exit_game")], thread = EventThread.MAIN_THREAD)
    fun onTrackGameExit(event: TrackExitEvent) {
        // Listens on the track_exit_game tag and records a failed link in AppProcessTrack.
        AppProcessTrack.trackFailLink()
    }

    /**
     * Loads game info for GameManager.gameId: verticalScreen 0 gives sensor landscape, and any
     * other value gives sensor portrait. When no info is found it falls back to sensor landscape.
     */
    private fun setOrientation() {
        lifecycleScope.launch {
            val gameId = GameManager.gameId
            val iGlobalGameResource = GlobalGameResource.getInstance()
            val gameInfo = iGlobalGameResource.loadGameInfoByGameId(gameId)
            if (gameInfo != null) {
                withContext(Dispatchers.IO) {
                    //verticalScreen == 0 横屏,否则竖屏
                    val flag = if (gameInfo.verticalScreen == 0) {
                        //横屏
                        Logger.i("横屏")
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        //竖屏
                        Logger.i("竖屏")
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                    requestedOrientation = flag
                }
            } else {
                withContext(Dispatchers.IO) {
                    //无游戏信息时默认使用横屏
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        }
    }
}
