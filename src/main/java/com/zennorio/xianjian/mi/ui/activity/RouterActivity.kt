/*
 * Turns an incoming launch into a running game session, with RouterActivity acting as a router
 * screen. handleData reads the relaunch and account-change flags from the intent. processIntent
 * then resolves a SchemeGameBean, either restored from MMKV or converted from the injected
 * schemeData, and stores the callback that every path finally invokes. On a fresh launch, the
 * privacy agreement and the mobile-data dialog gate processInitTask, which compares the bean
 * against any live GameContainerActivity and may ask the user before replacing it. The callback
 * checks storage, copies the bean into GameManager, saves it to MMKV and, once the network is up,
 * starts the game container.
 */
package com.zennorio.xianjian.mi.ui.activity

import unnamed.ResUtils
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import unnamed.BaseDialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.CloseEvent
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.game.GameContainerActivity
import com.zennorio.xianjian.mi.manager.AppAgreementHelper
import com.zennorio.xianjian.mi.manager.AppInitManager
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.manager.GameResourceHelper
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.zennorio.xianjian.mi.ui.dialog.PrivacyDialog
import unnamed.AppConfig
import com.zennorio.xianjian.mi.utils.StorageCheckDialogs
import com.welbenia.common.network.NetworkHelper
import com.cloud.mobilecloud.util.createPrivacyDialog
import com.zennorio.xianjian.mi.viewmodel.GamePrepareViewModel
import com.welbenia.common.bean.DataInfo
import com.welbenia.common.bean.SchemeData
import com.welbenia.common.bean.SchemeGameBean
import com.welbenia.common.bean.toSchemeGameBean
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvvm.BaseActivity
import unnamed.BaseApplication
import com.welbenia.common.report.AppEventTrack
import config.DeviceInfo
import databinding.ActivityRouterBinding
import unnamed.CryptoHelper
import unnamed.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/routerActivity")
class RouterActivity : BaseActivity<ActivityRouterBinding>() {

    /**
     * Set by the generated injector from the "key_scheme_game" string extra. It stays null when
     * that extra is missing or no serialization service exists, and then processIntent does
     * nothing on a fresh launch.
     */
    @JvmField
    @Autowired(name = "key_scheme_game")
    var schemeData: SchemeData? = null

    private val viewModel: GamePrepareViewModel by viewModels()

    /**
     * Injected from the "myname" extra; it keeps "" when the extra is absent.
     */
    @JvmField
    @Autowired
    var myname: String = ""

    /**
     * Both flags are read again from the current intent on every handleData call, including calls
     * from onNewIntent.
     */
    private var isReLaunchGame = false
    private var isChangeAccount = false
    /**
     * This is the bean being launched. It is set by processIntent and replaced by fillGameData,
     * and restartGameByAppId can overwrite its gameId before dealRestartGame compares it.
     */
    private var schemeGameBean: SchemeGameBean? = null
    /**
     * Assigned first thing in processIntent. Every later invocation, including those from dialogs
     * and deferred coroutines, relies on that, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ((SchemeGameBean) -> Unit)

    companion object {
        // 用户协议地址
        const val AGREEMENT_URL =
            "https://static.example/game/newAct/legalRegulations/index.html#/agreement"

        // 隐私协议地址
        const val PRIVACY_URL =
            "https://privacy.example/game-sdk/zh_CN/"

        // loginBusiness writes the current bean under this key, and the relaunch and
        // account-change paths read it back. If nothing was saved, those paths fall back to the
        // scheme data.
        const val KEY_SCHEME_GAME_BEAN = "key_scheme_game_bean_v1"
        const val KEY_RE_LAUNCH_GAME = "reLaunchGame"
        const val KEY_CHANGE_ACCOUNT = "change_account"

        // Relaunch is true and change is false, so dealInnerReLaunchGame handles the next launch.
        @JvmStatic
        fun startRelaunchGame(activity: Activity) {
            val intent = Intent(activity, RouterActivity::class.java)
            intent.putExtra(KEY_RE_LAUNCH_GAME, true)
            intent.putExtra(KEY_CHANGE_ACCOUNT, false)
            activity.startActivity(intent)
        }

        // Relaunch is forced to false, so dealChangeAccount decides the path. When isChangeAccount
        // is false, this behaves like a plain scheme launch.
        @JvmStatic
        fun startWithAccountChange(activity: Activity, isChangeAccount: Boolean) {
            val intent = Intent(activity, RouterActivity::class.java)
            intent.putExtra(KEY_CHANGE_ACCOUNT, isChangeAccount)
            intent.putExtra(KEY_RE_LAUNCH_GAME, false)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_router
    }

    override fun initView(savedInstanceState: Bundle?) {
        handleData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Paired with the unregister in onResourceReleased; while registered, any CloseEvent
        // finishes this screen.
        EventBus.getDefault().register(this)
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun initEvents(savedInstanceState: Bundle?) {

    }

    private fun handleData() {
        w.a_2.j().l(this)
        isReLaunchGame = intent?.getBooleanExtra(KEY_RE_LAUNCH_GAME, false) ?: false
        isChangeAccount = intent?.getBooleanExtra(KEY_CHANGE_ACCOUNT, false) ?: false
        Logger.log("changeAccountIntentExtra: $isChangeAccount")
        // Becomes true when either flag is set. For example, startWithAccountChange(activity,
        // true) gives false || true = true.
        GameManager.isRestarting = isReLaunchGame || isChangeAccount
        initMiApplication()
        // This lambda is the shared callback. When remaining ROM is 50 or less, it shows the
        // storage dialog and stops. At 51 it records success, fills GameManager, and then runs
        // loginBusiness, which must come after fillGameData because it saves this.schemeGameBean.
        processIntent(intent) { schemeGameBean ->
            val romStorage = AppConfig.romRemainingStorage
            if (romStorage <= 50) {
                showStorageFullDialog()
                trackStorageCheck(false)
            } else {
                trackStorageCheck(true)
                fillGameData(schemeGameBean)
                loginBusiness()
            }
        }
    }

    private fun showStorageFullDialog() {
        // Only the right button is shown, and it finishes the screen; the left button is hidden
        // and the close button is hidden.
        val fragment = GameCommonDialogFragment.Builder()
            .setTitle("存储空间已满")
            .setContent("您没有足够的存储空间运行游戏，为保证流畅的游戏体验请清理存储空间后再试吧。")
            .setLeftVisible(false)
            .setRightText("知道了")
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                }

                override fun onRightButtonClick() {
                    finish()
                }

                override fun onClose() {
                    super.onClose()
                }
            })
            .build()
        fragment.show(supportFragmentManager)
    }

    private fun trackStorageCheck(isSuccess: Boolean) {
        // The timing base is the appStartTime set in processIntent, so the event measures from the
        // start of scheme handling.
        val enterTime = AppProcessTrack.appStartTime
        val params = ArrayMap<String, String>()
        params["rom_storage"] = AppConfig.romStorage.toString()
        params["ram_storage"] = AppConfig.ramStorage.toString()
        params["rom_remaining_storage"] = AppConfig.romRemainingStorage.toString()
        AppProcessTrack.trackLoginEvent(
            "storage_check",
            isSuccess,
            enterTime,
            params = params
        )
    }

    private fun initMiApplication() {
        MiApplication.instance.init()
    }

    /**
     * 处理SchemeData数据
     */
    private fun processIntent(intent: Intent?, callback: (SchemeGameBean) -> Unit) {
        // Stored before any branch because the deferred relaunch and account-change coroutines and
        // the later dialog callbacks all invoke it.
        this.callback = callback
        // Restarts the login timing for each incoming intent, and processInitTask resets it again.
        AppProcessTrack.appStartTime = SystemClock.elapsedRealtime()
        AppProcessTrack.setCurrentLink(
            AppProcessTrack.EVENT.EVENT_LOGIN,
            "scheme_check"
        )

        // Relaunch is checked before account change. Each returns true only when a saved bean
        // exists, so an empty MMKV falls through to the scheme data below.
        if (dealInnerReLaunchGame()) return
        if (dealChangeAccount()) return

        val schemeGameBean = schemeData?.toSchemeGameBean()
        if (schemeGameBean != null) {
            // Guarantees a non-null dataInfo on the stored bean. The check at the mobile-data step
            // reads the unconverted local, so a missing dataInfo counts as no net dialog there.
            this.schemeGameBean = if (schemeGameBean.dataInfo != null)
                schemeGameBean
            else
                schemeGameBean.copy(dataInfo = DataInfo())

            // 未同意协议时先弹出隐私协议
            if (!AppAgreementHelper.isAgreed()) {
                // The fresh launch pauses here; onPrivacyAgreed resumes it with the same checks.
                displayPrivacyDialog(true)
                return
            }

            if (schemeGameBean.dataInfo?.showNetDialog == true && NetworkUtils.N()) {
                showMobileDataDialog()
                return
            }

            // Reached only after agreement and when the mobile-data dialog is not needed.
            processInitTask()
        }
    }

    /**
     * 尝试恢复账号切换流程
     */
    private fun dealChangeAccount(): Boolean {
        if (isChangeAccount) {
            // launchWhenResumed defers the callback until the screen is resumed. Before invoking
            // it, GameManager.callback is cleared and the bean is marked changeAccount. The toast
            // shows only when the callback's work leaves the account logged out.
            val mmkv = PMMKV.instance().mmkv
            val bean = mmkv?.decodeParcelable(KEY_SCHEME_GAME_BEAN, SchemeGameBean::class.java)
            if (bean != null) {
                lifecycleScope.launchWhenResumed {
                    AppInitManager.initSdk(MiApplication.instance)
                    GameManager.callback = null
                    bean.changeAccount = true
                    callback.invoke(bean)
                    if (!AccountManger.instance.isLoggedIn()) {
                        ToastHelper.showToastMessage(ResUtils.getString(R.string.change_account_tip), false)
                    }
                }

                return true
            }
        }
        return false
    }

    /**
     * 尝试重新启动内部游戏
     */
    private fun dealInnerReLaunchGame(): Boolean {
        if (isReLaunchGame) {
            // This mirrors dealChangeAccount but marks the restored bean as not an account change
            // and shows no toast.
            val mmkv = PMMKV.instance().mmkv
            val schemeGame = mmkv?.decodeParcelable(KEY_SCHEME_GAME_BEAN, SchemeGameBean::class.java)
            if (schemeGame != null) {
                lifecycleScope.launchWhenResumed {
                    AppInitManager.initSdk(MiApplication.instance)
                    schemeGame.changeAccount = false
                    callback.invoke(schemeGame)
                }
                return true
            }
        }
        return false
    }

    private fun processInitTask() {
        AppProcessTrack.appStartTime = SystemClock.elapsedRealtime()
        // With no live GameContainerActivity, the bean goes straight to the callback. With one
        // alive, a game-center launch that has an appId, and any launch not from the game center,
        // first resolve the gameId through restartGameByAppId. A game-center launch with an empty
        // appId compares directly in dealRestartGame.
        lifecycleScope.launchWhenResumed {
            AppInitManager.initSdk(MiApplication.instance)
            val alive = isGameActivityAlive()
            if (alive) {
                val isFromGameCenter = GameManager.getFromSource(schemeGameBean) == "gameCenter"
                Logger.log("多任务处理 来自游戏中心：$isFromGameCenter")
                if (isFromGameCenter) {
                    if (!TextUtils.isEmpty(schemeGameBean?.appId)) {
                        restartGameByAppId()
                    } else {
                        schemeGameBean?.let { dealRestartGame(it, callback) }
                    }
                } else {
                    restartGameByAppId()
                }
            } else {
                schemeGameBean?.let { callback.invoke(it) }
            }
        }
    }

    private fun isGameActivityAlive(): Boolean {
        // The presence of a GameContainerActivity in AppActivityManager is taken as a sign that a
        // game is already running.
        return AppActivityManager.instance.isActivityExist(GameContainerActivity::class.java)
    }

    private fun fillGameData(it: SchemeGameBean) {
        // The same bean instance becomes both GameManager.schemeGameBean and resourceBean, so a
        // change made through one reference is visible through the other.
        this.schemeGameBean = it
        GameManager.schemeGameBean = it
        GameManager.resourceBean = it
        GameManager.dataInfo = it.dataInfo
        Logger.log("fill data to GameResourceManager [SchemeGameBean]: gameId=${it.gameId}")
        Logger.log("[fromApp]: ${GameManager.fromApp}, [dataInfo]:${GameManager.dataInfo}  ")
    }

    private fun isAccountInvalid(): Boolean {
        // This reduces to "not logged in, or the service token is missing". The second
        // isLoggedIn() test is always true when it is evaluated.
        return !GameManager.isLoggedIn() || (GameManager.isLoggedIn() && isServiceTokenMissing())
    }

    private fun isServiceTokenMissing(): Boolean {
        // A null fUid counts as 0. For example, a bean with a token but fUid 0 is treated as
        // missing.
        return TextUtils.isEmpty(schemeGameBean?.serviceToken) || (schemeGameBean?.fUid
            ?: 0L) <= 0L
    }

    /**
     * With the same game, an invalid account or the same fUid finishes this screen, leaving the
     * running game in front, while a different fUid asks the user. With a different game, no
     * current GameInfo or a valid account with a different fUid restarts at once, and otherwise
     * the user is asked. For example, the same game with fUid 7 while the session uid is 9 shows
     * the fUid dialog.
     */
    private fun dealRestartGame(newSchemeGameBean: SchemeGameBean, callback: (SchemeGameBean) -> Unit) {
        //在同一个游戏里面
        if (GameManager.getCurrentGameId() == newSchemeGameBean.gameId) {
            Logger.log("启动原游戏")
            if (isAccountInvalid()) {
                Logger.log("新启游戏 SchemeData 无账号信息，继续上一次游戏")
                finish()
                return
            }

            if (newSchemeGameBean.fUid == MilinkAccount.getInstance().uid) {
                Logger.log("新启游戏 SchemeData 与上次fUid[${newSchemeGameBean.fUid}]一致，继续上一次游戏")
                finish()
            } else {
                showFuidChangedDialog(newSchemeGameBean)
            }
        } else {
            Logger.log("启动了不同的游戏")
            val currentGameInfo = GameManager.getGameInfo()
            if (currentGameInfo == null) {
                // Releases the running game's resources, waits 600 ms, marks the restart, and then
                // relaunches through the callback. The dialog restart buttons use the same
                // sequence.
                lifecycleScope.launchWhenStarted {
                    GameResourceHelper.release()
                    delay(600)
                    GameManager.isRestarting = true
                    callback.invoke(newSchemeGameBean)
                }
                return
            }

            if (!isAccountInvalid() && newSchemeGameBean.fUid != MilinkAccount.getInstance().uid) {
                lifecycleScope.launchWhenStarted {
                    GameResourceHelper.release()
                    delay(600)
                    GameManager.isRestarting = true
                    callback.invoke(newSchemeGameBean)
                }
                return
            }

            showGameChangeDialog(currentGameInfo, newSchemeGameBean)
        }
    }

    fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Resolving first avoids calling startActivity with no handler. Both that case and a
        // failed start only log the problem.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            Logger.e("have no default web")
            return
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.e("have no default web")
        }
    }

    /**
     * 登录主流程，启动游戏
     */
    private fun loginBusiness() {
        val mmkv = PMMKV.instance().mmkv
        // Saved before the network check, so a later relaunch or account change can restore this
        // bean even if this attempt stops at the network dialog.
        mmkv?.encode(KEY_SCHEME_GAME_BEAN, schemeGameBean)

        // Connectivity is checked on IO, and the result is handled on Main because both outcomes
        // touch UI.
        lifecycleScope.launch(Dispatchers.IO) {
            val netConnected = NetworkHelper.isNetworkConnected()
            withContext(Dispatchers.Main) {
                if (netConnected) {
                    jumpToGameContainer()
                } else {
                    showNetInterruptDialog()
                }
            }
        }
    }

    @Throws(Exception::class)
    private fun decryptSchemeData(it: String): SchemeGameBean? {
        // The payload is decoded as Base64 and then decrypted with the device key as UTF-8 bytes.
        // Bad Base64 or a decrypt failure propagates, while a JSON parse failure returns null.
        val decode = Base64.decode(it, Base64.NO_WRAP)
        val decryptContent = CryptoHelper.decrypt(decode, DeviceInfo.getDeviceKey().toByteArray(Charsets.UTF_8))
        Logger.log("decryptContent: ${decryptContent.size} bytes")
        GsonUtils.getGson()
        val json = String(decryptContent, Charsets.UTF_8)
        return try {
            GsonUtils.fromJson(json, SchemeGameBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun showFuidChangedDialog(bean: SchemeGameBean) {
        //弹出二次启游戏Dialog 防止多个弹窗重叠
        dismissDialogFragments()

        val title = getString(R.string.dialog_title_tip)
        val content = getString(R.string.dialog_game_running_user_changed)
        val rightText = getString(R.string.dialog_button_game_relogin)
        val leftText = getString(R.string.dialog_button_game_exit)
        val fragment = GameCommonDialogFragment.Builder()
            .setTitle(title)
            .setContent(content)
            .setRightText(rightText)
            .setLeftText(leftText)
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                // Declining releases the running game, hands control to the bean's calling package
                // when one is set, and closes this screen.
                override fun onLeftClick() {
                    GameResourceHelper.release()
                    bean.pkgName?.let { launchOtherApp(it) }
                    finish()
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "accountChange_0_0",
                        false
                    )
                }

                // Accepting relaunches with the new bean using the release, 600 ms wait and
                // restart sequence.
                override fun onRightButtonClick() {
                    lifecycleScope.launchWhenStarted {
                        GameResourceHelper.release()
                        delay(600)
                        GameManager.isRestarting = true
                        callback.invoke(bean)
                    }
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "accountChange_0_1",
                        false
                    )
                }

                override fun onClose() {
                    super.onClose()
                    GameResourceHelper.release()
                    bean.pkgName?.let { launchOtherApp(it) }
                    finish()
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "accountChange_0_2",
                        false
                    )
                }
            })
            .build()
        fragment.show(supportFragmentManager)
        AppEventTrack.instance.trackViewError(
            "路由闪屏页",
            "accountChange_0_0",
            false
        )
    }

    /**
     * 弹出换游戏Dialog
     */
    private fun showGameChangeDialog(gameInfo: GameInfo, newSchemeGameBean: SchemeGameBean) {
        //弹出二次启游戏Dialog 防止多个弹窗重叠
        dismissDialogFragments()

        val title = getString(R.string.dialog_title_tip)
        // Both format arguments are the running game's hansName.
        val content = getString(R.string.dialog_game_running_content, gameInfo.hansName, gameInfo.hansName)
        val rightText = getString(R.string.dialog_star_new_game)
        val leftText = getString(R.string.dialog_back_game)
        val fragment = GameCommonDialogFragment.Builder()
            .setTitle(title)
            .setContent(content)
            .setRightText(rightText)
            .setLeftText(leftText)
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                // Returning to the running game only closes this screen and releases nothing.
                override fun onLeftClick() {
                    finish()
                    overridePendingTransition(0, 0)
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "replaceGame_0_0",
                        false
                    )
                }

                override fun onRightButtonClick() {
                    lifecycleScope.launchWhenStarted {
                        GameResourceHelper.release()
                        delay(600)
                        GameManager.isRestarting = true
                        callback.invoke(newSchemeGameBean)
                    }
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "replaceGame_0_1",
                        false
                    )
                }

                // Closing hands control to the new bean's package, when one is set, without
                // releasing the running game.
                override fun onClose() {
                    super.onClose()
                    newSchemeGameBean.pkgName?.let { launchOtherApp(it) }
                    finish()
                    AppEventTrack.instance.trackClickError(
                        "路由闪屏页",
                        "replaceGame_0_2",
                        false
                    )
                }
            })
            .build()
        fragment.show(supportFragmentManager)
        AppEventTrack.instance.trackViewError(
            "路由闪屏页",
            "replaceGame_0_0",
            false
        )
    }

    private fun jumpToGameContainer() {
        // Both events are timed from the same appStartTime; the game container is launched
        // afterwards.
        AppProcessTrack.trackLoginEvent(
            "scheme_check",
            true,
            AppProcessTrack.appStartTime
        )

        AppProcessTrack.trackLoginEvent(
            "consuming_time",
            true,
            AppProcessTrack.appStartTime
        )

        GameContainerActivity.launch(this)
        finish()
        overridePendingTransition(0, 0)
    }

    fun launchOtherApp(packageName: String) {
        val intent: Intent
        // When no launcher class is found, the user gets a toast and nothing is started.
        val launchAppName = resolveLauncherActivity(packageName)
        if (launchAppName.isNullOrBlank()) {
            ToastHelper.showToastMessage("无法启动应用：${packageName}，因为获取不到该应用的启动类")
            return
        }

        intent = Intent(Intent.ACTION_MAIN)
        // NEW_TASK starts the target app in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val comp = ComponentName(packageName, launchAppName)
        intent.component = comp
        startActivity(intent)
    }

    /***
     * @packageName 包名
     * @return 启动类
     */
    private fun resolveLauncherActivity(packageName: String): String? {
        // Only ACTION_MAIN and the package are set, with no launcher category, and the first
        // matching activity's name is returned. An empty query result gives null.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.setPackage(packageName)

        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        for (info in resolveInfoList) {
            val activityInfo = info.activityInfo
            return activityInfo?.name
        }
        return null
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvent(event: CloseEvent?) {
        finish()
    }

    private fun showMobileDataDialog() {
        AppProcessTrack.setCurrentLink(
            AppProcessTrack.EVENT.EVENT_LOGIN,
            "net_check"
        )
        AppEventTrack.instance.trackViewError("", "CencullarProtection_0_0", false)

        val fragment = GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.mobile_protect_title))
            .setContent(ResUtils.getString(R.string.mobile_protect_content))
            .setLeftText(ResUtils.getString(R.string.cancel))
            .setRightText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setLeftVisible(true)
            .setRightVisible(true)
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                // Cancel closes every activity in the app, while continue resumes with
                // processInitTask.
                override fun onLeftClick() {
                    AppEventTrack.instance.trackClickError("", "gameContinue_0_0", false)
                    AppProcessTrack.trackLoginEvent(
                        "net_check",
                        true,
                        0L,
                        isCancel = true
                    )
                    ActivityUtils.finishAllActivities()
                }

                override fun onRightButtonClick() {
                    AppEventTrack.instance.trackClickError("", "gameContinue_0_1", false)
                    AppProcessTrack.trackLoginEvent(
                        "net_check",
                        true,
                        0L,
                        isCancel = false
                    )
                    processInitTask()
                }

                override fun onClose() {
                    super.onClose()
                }
            }).build()

        // Not cancelable, so back or an outside touch cannot dismiss it and the user must choose a
        // button.
        fragment.isCancelable = false
        fragment.show(supportFragmentManager)
    }

    private fun showNetInterruptDialog() {
        StorageCheckDialogs.show(supportFragmentManager, object : GameCommonDialogFragment.Listener {
            override fun onRightButtonClick() {
                // Retrying runs loginBusiness again, which re-saves the bean and re-checks the
                // network.
                loginBusiness()
                AppEventTrack.instance.trackClickError(
                    "路由闪屏页",
                    "netInterrupt_0_1",
                    false
                )
            }

            override fun onLeftClick() {
                finish()
                AppEventTrack.instance.trackClickError(
                    "路由闪屏页",
                    "netInterrupt_0_0",
                    false
                )
            }

            override fun onClose() {
                super.onClose()
                finish()
                AppEventTrack.instance.trackClickError(
                    "路由闪屏页",
                    "netInterrupt_0_2",
                    false
                )
            }
        })
        AppEventTrack.instance.trackViewError(
            "路由闪屏页",
            "netInterrupt_0_0",
            false
        )
    }

    /**
     * 启动协议打开流程
     */
    private fun displayPrivacyDialog(state: Boolean) {
        // A first decline (state true) shows the dialog once more with state false, and a second
        // decline closes every activity in the app.
        val privacyDialog = createPrivacyDialog(this, state)
        privacyDialog.setOnAgreeClick {
            onPrivacyAgreed(privacyDialog)
        }
        privacyDialog.setOnCancelClick {
            privacyDialog.dismiss()
            if (state) displayPrivacyDialog(false) else ActivityUtils.finishAllActivities()
        }
        privacyDialog.show(supportFragmentManager)
    }

    private fun onPrivacyAgreed(privacyDialog: PrivacyDialog) {
        privacyDialog.dismiss()
        // The agreement is recorded against the current session uid.
        AppAgreementHelper.recordAgreement(
            BaseApplication.instance,
            "xiaomigame-sdk",
            MilinkAccount.getInstance().uid.toString()
        )
        // This repeats the mobile-data gate from processIntent, reading the stored bean whose
        // dataInfo was filled in there.
        if (schemeGameBean?.dataInfo?.showNetDialog == true && NetworkUtils.N()) {
            showMobileDataDialog()
        } else {
            processInitTask()
        }
    }

    private fun handleSchemeError(errorMessage: String) {
        // Reports the error, records a failed scheme_check with no start time, shows the message
        // and closes the screen.
        Logger.log("doError $errorMessage")
        QueueReporter.report(2, errorMessage)
        AppProcessTrack.trackLoginEvent(
            "scheme_check",
            false,
            0L,
            errorMessage
        )
        ToastHelper.showToastMessage(errorMessage)
        finish()
    }

    /**
     * 重启游戏任务
     */
    private fun restartGameByAppId() {
        // A missing appId is sent as "". A failed response or any exception leaves gameId
        // unchanged, and dealRestartGame runs on the original dispatcher after the IO block
        // returns.
        val appId = schemeGameBean?.appId ?: ""
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                try {
                    val response = viewModel.exchangeGameIdReq(appId)
                    if (response.isSucceed()) {
                        val exchangeGameId = response.data as ExchangeGameId?
                        schemeGameBean?.gameId = exchangeGameId?.gameId
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            schemeGameBean?.let { dealRestartGame(it, callback) }
        }
    }

    override fun onResourceReleased() {
        super.onResourceReleased()
        // Ends the EventBus registration made in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        // The new intent is set first so handleData reads the new extras.
        setIntent(intent)
        handleData()
        super.onNewIntent(intent)
    }

    override fun finish() {
        // Every finish, including those from dialogs, suppresses the exit animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * 关闭所有 DialogFragment
     */
    private fun dismissDialogFragments() {
        try {
            // Only BaseDialogFragment instances are dismissed, allowing state loss. Any exception
            // is printed and ignored.
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is BaseDialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
