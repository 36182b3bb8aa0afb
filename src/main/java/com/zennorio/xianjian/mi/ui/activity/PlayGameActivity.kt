/*
 * Runs one cloud-streamed game session: launch passes the SDK params, session id and vendor code
 * as Intent extras, initData checks them and the GameInfo, and initGameSdk starts the SDK once
 * into flGameContainer with listener as its callback. The SDK then drives the screen through
 * listener: startGameScreen hides the loading view, starts billing and sends encrypted account
 * data, while startGameError and startGameInfo turn SDK codes into dialogs, delayed reconnects or
 * exit. While the page is backgrounded, a 180 s timer can end the session, and errors raised
 * meanwhile wait in the view model's errorQueue until onResume. The flags gameStarted,
 * reconnecting and backgroundTimedOut pass state between these callbacks and the lifecycle
 * methods.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.bumptech.glide.Glide
import com.zennorio.xianjian.mi.R
import com.welbenia.common.manager.MilinkAccount
import com.zennorio.xianjian.mi.bean.DrawerLayoutExitGameEvent
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.bean.PipDataBean
import com.zennorio.xianjian.mi.bean.event.RemoveNoticeEvent
import com.zennorio.xianjian.mi.databinding.ActivityPlayGameBinding
import com.zennorio.xianjian.mi.sdk.GameSdk
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.zennorio.xianjian.mi.ui.dialog.WaitingDialog
import com.cloud.mobilecloud.fragment.GameMenuFragment as DrawerFragment
import com.cloud.mobilecloud.fragment.GameTopNoticeFragment as TopNoticeFragment
import unnamed.Logger
import unnamed.AesCipher2
import unnamed.CloudEnvironment
import com.zennorio.xianjian.mi.util.NetErrorDialogs
import com.zennorio.xianjian.mi.viewmodel.PlayGameViewModel
import com.cloud.mobilecloud.widget.AppWindowView
import unnamed.BaseDialogFragment
import com.welbenia.common.mvvm.BaseActivity
import com.welbenia.common.report.AppEventTrack
import unnamed.AutoRunTimer as CountDownTimer
import unnamed.GameAliveEvent
import com.welbenia.common.network.NetworkHelper
import unnamed.ToastHelper
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.eldanex.bridge.listener.WLCGListener
import com.obrevo.game.wlcg.WLCGConfig

import com.google.gson.Gson


open class PlayGameActivity : BaseActivity<ActivityPlayGameBinding>() {
    /**
     * Time the first game frame arrived; 0 means no session is being timed, which reportPlayTime
     * treats as nothing to report.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Holds the session and vendor ids, the SDK params, the foreground flags, the billing calls
     * and errorQueue that this activity reads and writes.
     */
    private val mainViewModel: PlayGameViewModel by viewModels()

    /**
     * 游戏重连定时器
     */
    private val reconnectTimer = CountDownTimer()

    /**
     * Set by startGameScreen and cleared by the next onResume, which then dismisses all dialogs,
     * or by showNetworkErrorDialog so that its dialog survives that dismissal.
     */
    private var gameStarted = false

    /**
     * Started in onPause while the game runs and cancelled in onResume and onResourceReleased.
     */
    private val backgroundTimer = CountDownTimer()
    /**
     * Set when the background timer ends with the page still backgrounded; onResume consumes it to
     * show the code 1024 dialog.
     */
    private var backgroundTimedOut = false
    /**
     * Guards initGameSdk so the SDK is started at most once per activity instance.
     */
    private var netConfigured = false
    /**
     * Comes from GameManager or from the saved bundle; when null, initData stops with error -21
     * before starting the SDK.
     */
    private var gameInfo: GameInfo? = null
    /**
     * True from startReconnect until the next startGameScreen; while set, code 6105 shows no
     * network dialog.
     */
    private var reconnecting = false

    /**
     * Fake loading progress from 80 to 99; cancelled on the first frame and on teardown.
     */
    private var progressAnimator: ValueAnimator? = null

    private val gson = Gson()
    private var screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Time of the last stats message sent to the main thread, used to throttle
     * showGameStatisticsData.
     */
    private var lastStatsTimeMillis = 0L

    companion object Launcher {
        /**
         * Message code for GameNetInfo sent from the stats callback to mHandler.
         */
        private const val MSG_GAME_NET_INFO = 40000
        private const val MSG_RESERVED = 40001

        const val TAG_FRAGMENT_DRAWER = "tag_fragment_drawer"
        const val TAG_FRAGMENT_TOP_NOTICE = "tag_fragment_top_notice"

        const val TAG_NET_ERROR_FRAGMENT = "tag_net_error_fragment"
        const val TAG_GAME_TIME_EMPTY_FRAGMENT = "tag_game_time_empty_fragment"

        /**
         * Stats are forwarded only when more than this much time has passed: with a last send at 0
         * ms, a callback at 1500 ms or at exactly 2000 ms is dropped, and one at 2100 ms is sent.
         */
        const val MIN_STATS_INTERVAL_MS: Long = 2000L

        /**
         * Intent extra keys written by launch and read back in initData.
         */
        const val SDK_PARAMS_KEY = "sdk_params"
        const val SDK_SESSION_ID_KEY = "sdk_session_id"
        const val SDK_VENDOR_CODE_KEY = "sdk_vendor_code"

        /**
         * Starts a new PlayGameActivity with no transition animation and finishes the calling
         * activity, so the caller is replaced rather than stacked.
         */
        @JvmStatic
        fun launch(
            activity: Activity,
            sdkParams: String,
            sessionId: String,
            vendorCode: String,
        ) {
            val intent = Intent(activity, PlayGameActivity::class.java)
            intent.putExtra(SDK_PARAMS_KEY, sdkParams)
            intent.putExtra(SDK_SESSION_ID_KEY, sessionId)
            intent.putExtra(SDK_VENDOR_CODE_KEY, vendorCode)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    /**
     * The argument order differs from the PipDataBean constructor order (userId, mid, token).
     * Callers must pass values by position to match this signature.
     */
    private fun encryptPipData(milinkToken: String, milinkUserId: Long, milinkMid: String, ): String {
        val pipData = PipDataBean(milinkUserId, milinkMid, milinkToken)
        // The bean is serialized to JSON with Gson, UTF-8 encoded, AES-encrypted with the key from
        // CloudEnvironment, and Base64-encoded.
        val jsonString = gson.toJson(pipData)
        val jsonData = jsonString.toByteArray(Charsets.UTF_8)
        val key = CloudEnvironment.instance.getCipherKey().toByteArray(Charsets.UTF_8)
        val encryptedBytes = AesCipher2.encrypt(jsonData, key)
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * 加密 milink 账号信息并交给游戏 SDK
     */
    private fun pushPipData() {
        // Any exception while reading the account fields or encrypting them is printed and turns
        // the result into an empty string.
        val milinkAccount = MilinkAccount.getInstance()
        val milinkPipData = try {
            val token = milinkAccount.serviceToken
            val userId = milinkAccount.userId
            val mid = milinkAccount.mid
            encryptPipData(token, userId, mid)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // An empty result means reading or encrypting failed, so no data is handed to the SDK.
        if (milinkPipData.isNotEmpty()) {
            GameSdk.setPipData(milinkPipData)
        }
    }

    /**
     * Ends billing and closes every open dialog before showing the no-play-time dialog; both its
     * button and its close action finish the activity.
     */
    fun showGameTimeEndDialog(message: String = getString(R.string.dialog_content_db_empty)) {
        endBillingQueue()
        dismissAllDialog()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.home_play_no_time))
            .setLeftVisible(false)
            .setRightText(getString(R.string.exit_game))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                }

                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onRightClick() {
                    finish()
                }

            }).build().showDialog(supportFragmentManager)
    }

    private fun addTopNoticeFragment() {
        // Looks the fragment up by tag first, so a fragment the FragmentManager restores after
        // recreation is not added a second time.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_TOP_NOTICE) != null) return
        val topNoticeFragment = TopNoticeFragment.newInstance()
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        supportFragmentManager.beginTransaction().add(R.id.fl_top_notice_container, topNoticeFragment, TAG_FRAGMENT_TOP_NOTICE,).commitAllowingStateLoss()
    }

    private fun addDrawerFragment() {
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_DRAWER) != null) return
        val drawerFragment = DrawerFragment.newInstance()
        supportFragmentManager.beginTransaction().add(
            R.id.fl_drawer_container,
            drawerFragment,
            TAG_FRAGMENT_DRAWER,
        ).commitAllowingStateLoss()
    }

    /**
     * Calls exitGame(false) on the view model; many error and exit paths call this, so it can run
     * more than once in one session.
     */
    private fun endBillingQueue() {
        mainViewModel.exitGame(false)
    }

    private fun startBackgroundTimer() {
        // Cancelling first keeps repeated onPause calls from stacking timers; the timer runs
        // 180_000 ms and ticks every 1000 ms.
        backgroundTimer.cancel()
        backgroundTimer.start(180_000, 1000, object : CountDownTimer.RepeatCallback {
            override fun onFinish() {
                // The session ends only if the page is still in the background when the timer
                // finishes; onResume also cancels the timer.
                if (!mainViewModel.isForeground) {
                    backgroundTimedOut = true
                    mainViewModel.reportGameEnd(
                        mainViewModel.sessionId,
                        mainViewModel.vendorId,
                    )
                    endBillingQueue()
                    GameSdk.release()
                    // Errors queued while backgrounded are dropped, so onResume shows only the
                    // timeout dialog.
                    mainViewModel.errorQueue.clear()
                }
            }

            override fun onTick(progress: Int) {
                Logger.e("切到后台： $progress")
            }
        })
    }

    /**
     * Only showing BaseDialogFragment instances are dismissed; other fragments, such as the drawer
     * and the top notice, stay in place.
     */
    private fun dismissAllDialog() {
        supportFragmentManager.fragments.forEach {
            if (it is BaseDialogFragment) {
                if (it.isDialogShowing()) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun exitGame() {
        endBillingQueue()
        finish()
    }

    /**
     * Eases the bar from 80 to 99 over 10 s, so the bar never reaches 100 by itself; only
     * startGameScreen sets 100.
     */
    private fun startProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = null
        val animator = ValueAnimator.ofInt(80, 99)
        animator.duration = 10_000L
        animator.addUpdateListener { updateProgress(it.animatedValue as Int) }
        animator.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator = animator
        animator.start()
    }

    private fun updateProgress(value: Int) {
        mBinding.includeLoading.tvProgress.text = "$value%"
        // setProgress with animate=true needs API 24 (N); older devices set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.includeLoading.progressBar.setProgress(value, true)
        } else {
            mBinding.includeLoading.progressBar.progress = value
        }
        // The status text switches only at exactly 100, which startGameScreen sets.
        if (value == 100) {
            mBinding.includeLoading.tvStatus.text = "游戏启动成功"
        } else {
            mBinding.includeLoading.tvStatus.text = "即将进入游戏"
        }
    }

    /**
     * SDK callback object passed to GameSdk.startGame; overrides with empty bodies ignore those
     * events.
     */
    var listener: WLCGListener = object : WLCGListener {
        override fun OnGamePadVibration(
            leftStrong: Int, rightStrong: Int, time: Int,
        ) {
        }

        override fun onServerMessage(messages: Array<String>?) {
        }

        // Parses throttled stats JSON and hands it to mHandler, which runs on the main looper and
        // posts it to the view model's netInfo.
        override fun showGameStatisticsData(data: String?) {
            try {
                Logger.e("data:$data")
                val currentMillis = System.currentTimeMillis()
                // 2s 向主线程发一次
                if (currentMillis - lastStatsTimeMillis > MIN_STATS_INTERVAL_MS) {
                    // A null parse result returns before the timestamp changes, so the next
                    // callback can try again; malformed JSON throws and is caught below.
                    val statsInfo = gson.fromJson(data, GameNetInfo::class.java) ?: return
                    lastStatsTimeMillis = currentMillis
                    mHandler?.let {
                        it.sendMessage(it.obtainMessage(MSG_GAME_NET_INFO, statsInfo))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun showConfigView() {
        }

        override fun onCursorData(data: String?) {
        }

        override fun onCursorPos(x: Int, y: Int) {
        }

        override fun onGameData(data: ByteArray?) {
        }

        override fun onGameDataWithKey(key: String?, data: ByteArray?) {
        }

        override fun videoCodecError(errMsg: String?) {
        }

        // Reports play time first, so the duration is recorded before any dialog or exit, then
        // maps the SDK error code to a reaction.
        override fun startGameError(errCode: Int, retCodeStr: String?, errMsg: String?) {
            Logger.log("code: $errCode,  bussnessCode: $retCodeStr")
            reportPlayTime()
            when (errCode) {
                // Code 1001 acts only when errMsg contains one of two substrings; a null or empty
                // errMsg, or any other text, causes nothing.
                1001 -> {
                    errMsg?.let {
                        if (it.isNotEmpty()) {
                            if (it.contains("100203002")) {
                                val content = getString(
                                    R.string.dialog_content_game_load_error_5,
                                    errCode.toString(),
                                )
                                showGameErrorDialog(content, errCode, errMsg)
                                endBillingQueue()
                                clearTopNotice()
                            } else if (it.contains("100203003")) {
                                // This substring shows the no-play-time dialog instead of a
                                // generic error.
                                showGameTimeEndDialog()
                                endBillingQueue()
                                clearTopNotice()
                            }
                        }
                    }
                }

                1010 -> {
                    val content = getString(R.string.dialog_content_game_load_error_2,errCode.toString(),)
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                    clearTopNotice()
                }

                // Unlike 1010 and 1030/1040, this code ends billing but leaves the top notice in
                // place.
                1110 -> {
                    val content = getString(
                        R.string.dialog_content_game_load_error_6,
                        errCode.toString(),
                    )
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                }

                1030, 1040 -> {
                    val content = getString(
                        R.string.dialog_content_game_load_error_1,
                        errCode.toString(),
                    )
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                    clearTopNotice()
                }

                // Code 1019 ends billing and finishes with no dialog.
                1019 -> {
                    exitGame()
                }

                1020 -> {
                    val content = getString(R.string.dialog_content_game_load_error_8,)
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                    clearTopNotice()
                }

                6075 -> {
                    // 延迟 1.5s 后重连，无网络时弹出网络错误提示
                    handler.postDelayed({
                        if (NetworkHelper.instance.isNetworkAvailable()) {
                            WLCGConfig.reconnectServer()
                        } else {
                            showNetworkErrorDialog()
                        }
                    }, 1500)
                }

                6043 -> {
                    val content = getString(
                        R.string.dialog_content_game_load_error_1,
                        errCode.toString(),
                    )
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                }

                // 6106 toasts the code and message and exits only when the network is up; without
                // a network it does nothing.
                6106 -> {
                    if (NetworkHelper.instance.isNetworkAvailable()) {
                        val msg = "$errCode:$errMsg"
                        ToastHelper.showToastMessage(msg)
                        exitGame()
                    }
                }

                // Same delayed retry as 6075: after 1.5 s, reconnect if the network is up, else
                // show the network error dialog.
                6041 -> {
                    handler.postDelayed({
                        if (NetworkHelper.instance.isNetworkAvailable()) {
                            WLCGConfig.reconnectServer()
                        } else {
                            showNetworkErrorDialog()
                        }
                    }, 1500)
                }

                else -> {
                    // Any unlisted code gets the generic resource error dialog with the code in
                    // its text.
                    val content = getString(
                        R.string.dialog_content_resource_error,
                        errCode.toString(),
                    )
                    showGameErrorDialog(content, errCode, errMsg)
                    endBillingQueue()
                }
            }
        }

        // Handles non-fatal SDK status codes; any code not listed is only logged.
        override fun startGameInfo(code: Int, message: String?) {
            Logger.log("code: $code,  messgae: $message")
            when (code) {
                6042 -> {
                    // The reconnect waiting dialog is swapped for the launch dialog only if it is
                    // currently showing.
                    if (reconnectDialog.isDialogShowing()) {
                        reconnectDialog.dismissAllowingStateLoss()
                        showLaunchDialog()
                    }
                }

                6079 -> {
                    try {
                        // The message is treated as a URI and opened with ACTION_VIEW; any
                        // exception from parsing it or starting the activity is ignored.
                        val uri = Uri.parse(message)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }

                6105 -> {
                    // During a reconnect started by startReconnect, 6105 is ignored so a second
                    // network dialog does not interrupt the retry.
                    if (reconnecting) return
                    showNetworkErrorDialog()
                }
            }
        }

        // First game frame: records the start time, clears the reconnect state, closes every
        // dialog, starts billing, completes and hides the loading view, then sends the account
        // data.
        override fun startGameScreen() {
            Logger.log("游戏启动成功，收到游戏画面")
            startTimeMillis = System.currentTimeMillis()
            gameStarted = true
            reconnecting = false
            // Cancelling the 30 s watchdog keeps it from finishing the activity after a reconnect
            // that worked.
            reconnectTimer.cancel()
            dismissAllDialog()
            mainViewModel.startBilling()

            progressAnimator?.cancel()
            updateProgress(100)
            mBinding.loadingContainer.visibility = View.GONE

            pushPipData()
        }
    }

    /**
     * A single lazily built instance, so isDialogShowing checks in startReconnect and
     * startGameInfo refer to the same dialog; its first text shows 30, matching the 30 s watchdog.
     */
    private val reconnectDialog by lazy {
        WaitingDialog.newInstance(getString(R.string.game_try_connect, "30"))
    }

    private fun applyScreenOrientation() {
        // Assigns only on change, so calls from preInit and onResume do not repeat the same
        // orientation request.
        if (requestedOrientation != screenOrientation) {
            requestedOrientation = screenOrientation
        }
    }

    @SuppressLint("HandlerLeak")
    private var mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_GAME_NET_INFO -> {
                    val gameNetInfo = msg.obj as GameNetInfo
                    mainViewModel.netInfo.postValue(gameNetInfo)
                }
            }
        }
    }

    override fun preInit(savedInstanceState: Bundle?) {
        super.preInit(savedInstanceState)
        // A GameInfo in a saved bundle replaces the one from GameManager.
        gameInfo = GameManager.getGameInfo()
        savedInstanceState?.let {
            gameInfo = it.getSerializable("gameInfo") as GameInfo?
        }
        // A non-zero verticalScreen picks portrait; zero or a missing gameInfo picks landscape.
        screenOrientation = if ((gameInfo?.verticalScreen ?: 0) != 0) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        applyScreenOrientation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        gameInfo?.let {
            // Saved so preInit can restore the same game after the activity is recreated.
            outState.putSerializable("gameInfo", it)
        }
        Logger.log("onSaveInstanceState: $gameInfo")
        super.onSaveInstanceState(outState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Keeps the screen on for the whole session, including while the error dialogs below are
        // shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 游戏参数缺失则提示错误，不发起 SDK 初始化
        if (gameInfo == null) {
            val err = "参数错误，请重新进入游戏"
            // The error dialog finishes the activity when closed, so the page never starts the SDK
            // without game info.
            showGameErrorDialog(err, -21, err)
            return
        }
        val sdkParams = intent.getStringExtra(SDK_PARAMS_KEY).orEmpty()
        val sdkSessionId = intent.getStringExtra(SDK_SESSION_ID_KEY).orEmpty()
        val sdkVendorCode = intent.getStringExtra(SDK_VENDOR_CODE_KEY).orEmpty()
        // Only params and session id are required; an empty vendor code is accepted.
        if (sdkParams.isEmpty() || sdkSessionId.isEmpty()) {
            val err = "sdkParams或者sdkSessionId参数错误，请重新进入游戏"
            showGameErrorDialog(err, -22, err)
            return
        }
        mainViewModel.sessionId = sdkSessionId
        mainViewModel.vendorId = sdkVendorCode
        mainViewModel.sdkParams = sdkParams
        // Runs after the view model fields are set, because startGame reads
        // mainViewModel.sdkParams.
        initGameSdk()
        AppEventTrack.getInstance().trackPV(
            tip = "712.0.0.0.17334",
            itemPos = "",
            pageName = "游戏页面",
            gameId = gameInfo?.id,
            gameName = gameInfo?.hansName,
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both add methods are idempotent, so recreation keeps one drawer fragment and one notice
        // fragment.
        addDrawerFragment()
        addTopNoticeFragment()
        // Loading shows 80% at once, then the animator moves it toward 99 until the first frame.
        updateProgress(80)
        startProgressAnimation()
        gameInfo?.let {
            mBinding.includeLoading.tvGameName.text = it.hansName
            Glide.with(this).load(it.staticIconUrl).into(mBinding.includeLoading.ivGameIcon)
        }
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        // Tapping the floating bubble opens the drawer and records a click event.
        mBinding.appWindowView.setOnWindowListener(object : AppWindowView.OnWindowListener {
            override fun onBubbleClick(context: Context) {
                mBinding.drawerLayout.openDrawer(GravityCompat.START)
                AppEventTrack.getInstance().trackClick(
                    tip = "712.0.0.0.17333",
                    itemPos = "floatBall_0_0",
                    pageName = "游戏页面",
                    gameId = gameInfo?.id,
                    gameName = gameInfo?.hansName,
                )
            }
        })
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(
                drawerView: View, slideOffset: Float,
            ) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // The drawer fragment's actions are refreshed on each open; if no fragment has the
                // tag, the safe-call skips the refresh.
                val fragment =
                    supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_DRAWER)
                (fragment as DrawerFragment?)?.refreshCommonActions()
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_play_game
    }

    override fun onResourceReleased() {
        // Teardown: stops the bubble view and animator, reports play time before the game end
        // report, ends billing, releases the SDK and closes dialogs; reportPlayTime does nothing
        // if no frame ever arrived.
        super.onResourceReleased()
        Logger.e("releaseResource...")
        mBinding.appWindowView.release()
        progressAnimator?.cancel()
        progressAnimator = null
        reportPlayTime()
        backgroundTimer.cancel()
        mainViewModel.reportGameEnd(
            mainViewModel.sessionId,
            mainViewModel.vendorId,
        )
        endBillingQueue()
        GameSdk.release()
        dismissAllDialog()
    }

    override fun onPause() {
        super.onPause()
        WLCGConfig.onPause()
        // The background timer starts only if the page is not finishing and the game is running.
        if (!isFinishing && mainViewModel.isGameRunning) startBackgroundTimer()
        mainViewModel.isForeground = false
        // Errors queued before this pause are cleared, so onResume replays only errors raised
        // while backgrounded.
        if (mainViewModel.errorQueue.isNotEmpty()) {
            mainViewModel.errorQueue.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // Orientation is applied again on each resume in case it changed while the page was away.
        applyScreenOrientation()
        WLCGConfig.onResume()
        mainViewModel.isPageResumed = true
        mainViewModel.isForeground = true

        // After the game has started, the first resume closes every dialog and clears the flag, so
        // later resumes keep their dialogs.
        if (gameStarted) {
            gameStarted = false
            dismissAllDialog()
        }
        backgroundTimer.cancel()
        // A background timeout takes priority over queued errors and shows a dialog with code
        // 1024.
        if (backgroundTimedOut) {
            backgroundTimedOut = false
            val errMsg = getString(R.string.dialog_content_game_load_error_8)
            showGameErrorDialog(errMsg, 1024, "gameBackgroundTimeDown")
            mainViewModel.errorQueue.clear()
        } else if (mainViewModel.errorQueue.isNotEmpty()) {
            // Only the first queued error is shown and the rest are discarded; code 502 comes from
            // showNetworkErrorDialog and reopens the network dialog.
            val errorPair = mainViewModel.errorQueue.first() as Pair<String, Int>
            if (errorPair.second == 502) {
                showNetworkErrorDialog()
            } else {
                showGameErrorDialog(errorPair.first, errorPair.second, "")
            }
            mainViewModel.errorQueue.clear()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and opens the exit confirmation instead of closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitGameDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(tags = [Tag("game_alive")], thread = EventThread.MAIN_THREAD)
    open fun onReceiveKeyInputEvent(event: GameAliveEvent) {
        Logger.e("接受到其他页面的触摸事件:$event")
        keepGameAlive()
    }

    @Subscribe(tags = [Tag("drawer_exit_game")], thread = EventThread.MAIN_THREAD)
    open fun onDrawerLayoutExitGameEvent(event: DrawerLayoutExitGameEvent) {
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        showExitGameDialog()
    }

    /**
     * Resume and close leave the game running; only the exit button finishes the activity.
     */
    fun showExitGameDialog() {
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_content_exit_game))
            .setRightText(getString(R.string.dialog_button_game_exit))
            .setLeftText(getString(R.string.dialog_button_game_resume))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                }

                override fun onClose() {
                    super.onClose()
                }

                override fun onRightClick() {
                    finish()
                }
            }).build().showDialog(supportFragmentManager)
    }

    fun keepGameAlive() {
        WLCGConfig.keepAliveForGame()
    }

    /**
     * Closes every dialog first; the button releases the SDK before finishing, while closing the
     * dialog only finishes.
     */
    fun showGameLimitDialog() {
        dismissAllDialog()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_content_game_limit))
            .setLeftVisible(false)
            .setRightText(getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {

                }

                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onRightClick() {
                    GameSdk.release()
                    finish()
                }

            }).build().showDialog(supportFragmentManager)
    }

    /**
     * 初始化游戏SDK
     */
    fun initGameSdk() {
        // The flag is set before the SDK calls, so a second call returns even if startGame throws.
        if (netConfigured) return
        netConfigured = true
        WLCGConfig.setReceiveDateTime(1)
        // Low-delay audio is the current SDK's default (WLCGSetting.audioSimpleBate).
        // SDK auto-reconnect is off. Reconnection is driven here, by delayed retries on 6075/6041
        // and by startReconnect.
        WLCGConfig.openAutoReconnectServer(false);
        // Renders into flGameContainer and sends every SDK callback to listener.
        GameSdk.startGame(this, mBinding.flGameContainer, 1, mainViewModel.sdkParams, listener,)
        // The current SDK takes the lowest bitrate only with its bitrate range (setBitrateRange).
    }

    /**
     * Builds a new WaitingDialog on each call rather than reusing one.
     */
    private fun showLaunchDialog() {
        WaitingDialog.newInstance(getString(R.string.dialog_content_game_launch),)
            .showDialog(supportFragmentManager)
    }

    /**
     * Closes the other dialogs and shows one that finishes the activity on its button or on close;
     * while backgrounded, the content and code are also queued for onResume.
     */
    fun showGameErrorDialog(content: String, code: Int, errorMsg: String?) {
        Logger.log("showWlGameErrorDialog errorCode: $code, errorMsg: $errorMsg")
        dismissAllDialog()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(false)
            .setRightText(getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {

                }

                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onRightClick() {
                    finish()
                }

            }).build().showDialog(supportFragmentManager)
        if (!mainViewModel.isForeground) {
            mainViewModel.errorQueue.add(Pair(content, code))
        }
    }

    fun showNetworkErrorDialog() {
        // Clearing gameStarted keeps the next onResume from dismissing this dialog.
        gameStarted = false
        NetErrorDialogs.showNetErrorDialog(supportFragmentManager, object :
            GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                finish()
            }

            override fun onClose() {
                super.onClose()
                finish()
            }

            override fun onRightClick() {
                startReconnect()
            }
        })
        // Queued with code 502 even in the foreground; onPause clears the queue, and onResume
        // reopens this dialog if it is still queued.
        val error = getString(R.string.dialog_content_try_connect)
        mainViewModel.errorQueue.add(Pair(error, 502))
    }

    /**
     * 开始重连
     */
    fun startReconnect() {
        // Returns while the reconnect dialog is already showing, so repeated taps do not start
        // more reconnects or watchdogs.
        if (reconnectDialog.isDialogShowing()) return
        reconnecting = true
        WLCGConfig.reconnectServer()
        reconnectDialog.showDialog(supportFragmentManager)
        // 开始30秒看门狗重连
        reconnectTimer.start(30_000, 1000, object : CountDownTimer.RepeatCallback {
            // If no frame arrives within 30 s, startGameScreen has not cancelled the watchdog, so
            // it toasts and finishes.
            override fun onFinish() {
                ToastHelper.showToastMessage("网络连接失败，请检查网络")
                finish()
            }

            override fun onTick(progress: Int) {
                // The tick value is divided by 1000 for the dialog text, so 25000 shows as 25.
                reconnectDialog.updateContent(getString(R.string.game_try_connect,
                        (progress / 1000).toString(),),)
            }
        })
    }

    /**
     * Reports the time since the first frame once per start: a start at 10_000 ms and a call at
     * 70_000 ms report 60_000 ms, then the reset to 0 makes later calls return.
     */
    fun reportPlayTime() {
        if (startTimeMillis == 0L) return
        val duration = System.currentTimeMillis() - startTimeMillis
        AppEventTrack.getInstance().trackDuration(
            tip = "712.0.0.0.17906",
            pageName = "",
            duration_time = duration,
            gameId = gameInfo?.id,
            gameName = gameInfo?.hansName,
        )
        startTimeMillis = 0L
    }

    /**
     * 清除Top图标通知
     */
    fun clearTopNotice() {
        // Posts an event on the game_top_notice_clear tag.
        RxBus.get().post("game_top_notice_clear", RemoveNoticeEvent())
    }
}
