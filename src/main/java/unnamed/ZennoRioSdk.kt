/*
 * Adapts a cloud-game streaming SDK, driven through the static WLCGConfig, to GameSdkApi. init
 * must run first: it validates the parameters, initializes WLCGConfig at most once per instance
 * and sets ready, which many public methods check, returning silently while it is false. exitGame
 * clears ready and the listener. startGame registers two adapter objects that forward SDK events
 * to the current gameListener field, so events arriving after exitGame are dropped. Node speed
 * tests retry through SpeedTestCallback using the shared retryCounter, and key-down events record
 * a physical gamepad that later receives vibration requests.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.core.Environment
import com.cloud.core.bean.ConfigInfoParam
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.StartGameParam
import com.cloud.mobilecloud.util.InputDeviceUtils
import com.obrevo.game.wlcg.WLCGConfig
import com.obrevo.wechat.ObreVoWechatFactor
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.entity.StartGameEntity
import com.eldanex.bridge.listener.IWeChatFunCallback
import com.eldanex.bridge.listener.ResultCallBackListener
import com.eldanex.bridge.listener.WLCGListener
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ZennoRioSdk(
    private val application: Application
) : GameSdkApi {

    /**
     * Assigned by init before validation. measureNodeSpeed reads it only after the ready check.
     */
    private lateinit var initParam: InitParamBean
    /**
     * Looked up from gamePadDevice on the first nonzero vibration and reused afterwards.
     */
    private var vibrator: Vibrator? = null
    /**
     * Set only in setGamePadDevice, and only for a non-virtual device classified as GAMEPAD; while
     * null, vibrateForInput does nothing.
     */
    private var gamePadDevice: InputDevice? = null
    /**
     * Set by startGame and nulled by exitGame. The forwarding callbacks read it when each event
     * arrives, not when they were created.
     */
    private var gameListener: GameStreamListener? = null
    /**
     * The last text passed to the clipboard after truncation, used to skip identical consecutive
     * sends.
     */
    private var lastClipboardText: String = ""

    /**
     * Starts at 1. Each speed-test error increments it and success resets it to 1.
     */
    private var retryCounter = AtomicInteger(1)
    private var sessionCounter = AtomicInteger(1)

    /**
     * -1 means no gamepad has been accepted yet. It is updated only when a device is accepted.
     */
    private var gamePadDeviceId = -1

    /**
     * True between a successful init and exitGame.
     */
    private var ready: Boolean = false

    /**
     * Guards WLCGConfig.init, so a second init on this instance skips it but still reruns the rest
     * of init.
     */
    @Suppress("PrivatePropertyName", "PropertyName")
    private var sdkInitialized: Boolean = false

    companion object {
        private const val TAG = "CLOUD_CORE_LIB"
    }

    /**
     * Throws IllegalArgumentException when a required parameter is empty; in that case ready is
     * left unchanged. On success the callback is invoked synchronously on the calling thread.
     */
    override fun init(initParam: InitParamBean, callBack: () -> Unit) {
        this.initParam = initParam;
        // The field must be assigned first, because validateInitParam throws IllegalStateException
        // when it is still uninitialized.
        validateInitParam()

        Logger.tag(TAG)
        Logger.log("初始化WLCGConfig ")
        if (!sdkInitialized) {
            Logger.tag(TAG)
            Logger.log("WLSDK 开始初始化")
            WLCGConfig.init(
                initParam.mWLPassUrl,
                application,
                initParam.mWlTenantKey,
                initParam.mWlParameters
            )
            sdkInitialized = true
        } else {
            Logger.tag(TAG)
            Logger.log("WLSDK 已经初始化过了")
        }

        // Unlike WLCGConfig.init, this and the TV setting below are applied on every init call.
        WLCGConfig.initSuperResolution(initParam.mVendorSourceId)
        if (CloudEnv.isTv()) {
            WLCGConfig.sdkListenIme(false)
        }

        ready = true
        callBack.invoke()
    }

    /**
     * Does nothing before init or for a null configInfo. A null oaid or ua is sent as an empty
     * string.
     */
    override fun setConfigInfo(configInfo: ConfigInfoParam?) {
        if (!ready) {
            return
        }

        configInfo?.apply {
            Logger.tag(TAG)
            Logger.log("基础信息 oaid=${this.oaid},ua=${this.ua}")
            WLCGConfig.setOAID(oaid ?: "")

            WLCGConfig.setUA(ua ?: "")
        }
    }

    /**
     * Returns silently if not ready or if the activity is destroyed or finishing. Throws
     * IllegalArgumentException when sdkMsg is null or empty.
     */
    override fun startGame(
        activity: Activity, container: FrameLayout,
        paramBean: StartGameParam,
        gameListener: GameStreamListener,
        callback: () -> Unit
    ) {
        if (!ready) {
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        val sdkMessage: String? = paramBean.sdkMsg

        if (TextUtils.isEmpty(sdkMessage)) {
            throw IllegalArgumentException("sdkMessage 不能为空")
        }

        val startGameEntity = StartGameEntity().apply {
            this.sdkMsg = sdkMessage
        }

        // Replaces any earlier listener. Both callback objects below resolve it through this
        // field.
        this.gameListener = gameListener

        WLCGConfig.setWeChatFunCallback(
            ObreVoWechatFactor.create(),
            object : IWeChatFunCallback {
                override fun onWechatTouch(eventId: Int, x: Int, y: Int) {
                    this@ZennoRioSdk.gameListener?.onWechatTouch(eventId, x, y)
                }

                override fun onWechatVirtualQrData(data: String?) {
                    // Null QR data is dropped rather than forwarded.
                    data?.let { this@ZennoRioSdk.gameListener?.onWechatVirtualQrData(it) }
                }

                override fun onGamePadSwitchMouse(openMouse: Boolean, mode: String) {
                    this@ZennoRioSdk.gameListener?.onGamePadSwitchMouse(openMouse, mode)
                }

                override fun onVirtualConnect(virtualId: Int, virtualName: String, virtualType: String) {
                    this@ZennoRioSdk.gameListener?.onVirtualConnect(virtualId, virtualName, virtualType)
                }

                override fun onVirtualDisConnect(virtualId: Int, virtualName: String, virtualType: String) {
                    this@ZennoRioSdk.gameListener?.onVirtualDisConnect(virtualId, virtualName, virtualType)
                }

                override fun onVirtualGamePadAxisEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int) {
                    this@ZennoRioSdk.gameListener?.onVirtualGamePadAxisEvent(userIndex, type, xValue, yValue)
                }

                override fun onVirtualGamePadOnkKey(userIndex: Int, keyCode: Int, action: Int) {
                    this@ZennoRioSdk.gameListener?.onVirtualGamePadOnkKey(userIndex, keyCode, action)
                }
            }
        )
        val listener = object : WLCGListener {

            override fun showConfigView() {
                this@ZennoRioSdk.gameListener?.showConfigView()
            }

            override fun startGameError(code: Int, message: String, errMsg: String) {
                this@ZennoRioSdk.gameListener?.startGameError(code, message, errMsg)
            }

            override fun startGameInfo(code: Int, info: String) {
                this@ZennoRioSdk.gameListener?.startGameInfo(code, info)
            }

            // The caller's callback runs on every startGameScreen event, after the listener has
            // been notified.
            override fun startGameScreen() {
                this@ZennoRioSdk.gameListener?.startGameScreen()
                callback.invoke()
            }

            override fun videoCodecError(errMsg: String) {
                this@ZennoRioSdk.gameListener?.videoCodecError(errMsg)
            }

            // Cursor data is ignored; only cursor positions are forwarded.
            override fun onCursorData(data: String) {
            }

            override fun onCursorPos(x: Int, y: Int) {
                this@ZennoRioSdk.gameListener?.onCursorPos(x, y)
            }

            override fun onServerMessage(msgSet: Array<out String>) {
                // Copies the elements into a new Array<String?>, because Kotlin arrays are
                // invariant and Array<out String> cannot be passed where Array<String?> is
                // expected.
                this@ZennoRioSdk.gameListener?.onServerMessage(Array<String?>(msgSet.size) { msgSet[it] })
            }

            override fun onGameData(gameData: ByteArray) {
                this@ZennoRioSdk.gameListener?.onGameData(gameData)
            }

            override fun onGameDataWithKey(key: String, game: ByteArray) {
                this@ZennoRioSdk.gameListener?.onGameDataWithKey(key, game)
            }

            override fun showGameStatisticsData(staticData: String) {
                this@ZennoRioSdk.gameListener?.showGameStatisticsData(staticData)
            }

            override fun OnGamePadVibration(uIndex: Int, leftMotor: Int, rightMotor: Int) {
                this@ZennoRioSdk.gameListener?.onMouseEvent(uIndex, leftMotor, rightMotor)
                // Besides notifying the listener, this vibrates the physical gamepad recorded from
                // key-down events, if there is one.
                vibrateForInput(leftMotor, rightMotor)
            }
        }

        // These settings are applied on every startGame, before streaming starts. The OAID is sent
        // again here from Environment, after any value passed by setConfigInfo.
        WLCGConfig.setReceiveDateTime(1)
        WLCGConfig.openAutoReconnectServer(false)
        WLCGConfig.openSensor(true)
        WLCGConfig.setOAID(Environment.INSTANCE.getOaid())
        WLCGConfig.startGame(activity, container, startGameEntity, listener)
    }

    /**
     * Returns an empty string before init, which makes buildNodeRequest fail.
     */
    private fun getBizData(): String {
        if (!ready) {
            return ""
        }

        return WLCGConfig.getBizData()
    }

    private fun getExtData(): String {
        return ""
    }

    /**
     * Builds the scheduling request JSON from the SDK's bizData, the chosen resolution, the codec
     * type (18 on the tv platform, otherwise the SDK's media codec type), a fixed bitRate of 4000
     * and fps of 60, and the client IP. Throws IllegalStateException when bizData is empty. For
     * example, nodeJsonData "[]" yields "sortNodes": [].
     */
    override fun buildNodeRequest(nodeJsonData: String, gameResolution: String, ipAddress: String): String {
        val bizData = getBizData()
        // This is also hit before init, because getBizData returns an empty string then.
        if (TextUtils.isEmpty(bizData)) {
            throw IllegalStateException("BizData为空，资源调度失败")
        }

        val codecType: Int = if (CloudEnv.platform == "tv") {
            18
        } else {
            WLCGConfig.getMediaCodecType()
        }

        try {
            val `object` = JSONObject()
            `object`.put("bizData", bizData)
            `object`.put("resolution", gameResolution)
            `object`.put("codecType", codecType)
            `object`.put("bitRate", 4000)
            `object`.put("fps", 60)
            `object`.put("clientIp", ipAddress)
            `object`.put("extData", getExtData())
            // Throws JSONException when nodeJsonData is not a JSON array. That exception is caught
            // below, and the method then returns an empty string.
            `object`.put("sortNodes", JSONArray(nodeJsonData))
            `object`.put("adapterTerminal", "phone")

            return `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * A result listener for one measureNodeSpeed call. It retries through the SDK instance, so
     * every retry shares the instance's retryCounter.
     */
    private class SpeedTestCallback(
        private val callback: (Int, String, String?) -> Unit,
        private val sdk: ZennoRioSdk
    ) : ResultCallBackListener {
        override fun error(errcode: Int, message: String) {
            // Traces the retries: the first error reads 1 and retries, the second reads 2 and
            // retries, and the third reads 3 and reports the error. That gives three attempts in
            // all.
            if (sdk.retryCounter.getAndIncrement() <= 2) {
                sdk.measureNodeSpeed(callback)
            } else {
                Logger.tag(TAG)
                Logger.log("测速失败 errCode=$errcode,message=$message")
                callback.invoke(errcode, message, null)
            }
        }

        /**
         * A non-empty result is reported with code 0. A null or empty result is reported with code
         * 1100 and null node data. The counter is reset to 1 in both cases.
         */
        override fun success(lines: String?) {
            if (!TextUtils.isEmpty(lines)) {
                Logger.tag(TAG)
                Logger.log("测速成功 lines=$lines")
                callback.invoke(0, "success", lines ?: "")
            } else {
                Logger.tag(TAG)
                Logger.log("测速成功 节点测速列表为空")
                callback.invoke(1100, "节点测速列表为空！", null)
            }
            sdk.retryCounter.getAndSet(1)
        }
    }

    override fun setGameResolution(width: Int, height: Int) {
        WLCGConfig.setGameResolution(width, height)
    }

    override fun getSdkVersion(): String {
        return WLCGConfig.getSDKVersion()
    }

    /**
     * Checks the fields in the order URL, tenant key, parameters, and throws for the first one
     * that is empty.
     */
    private fun validateInitParam() {
        if (!this::initParam.isInitialized) {
            throw IllegalStateException()
        }
        val param = initParam
        when {
            TextUtils.isEmpty(param.mWLPassUrl) -> {
                throw IllegalArgumentException("mWLPassUrl不能为空")
            }

            TextUtils.isEmpty(param.mWlTenantKey) -> {
                throw IllegalArgumentException("mWlTenantKey不能为空")
            }

            TextUtils.isEmpty(param.mWlParameters) -> {
                throw IllegalArgumentException("mWlParameters不能为空")
            }
        }
    }

    /**
     * Before init the callback is never invoked. An empty vendorSourceId requests the whole node
     * list. Otherwise only the given node is measured.
     */
    override fun measureNodeSpeed(callback: (errcode: Int, message: String, nodeJson: String?) -> Unit) {
        if (!ready) {
            return
        }

        val listener = SpeedTestCallback(callback, this)
        val vendorSourceId = initParam.mVendorSourceId
        if (TextUtils.isEmpty(vendorSourceId)) {
            WLCGConfig.getNodeList(listener)
        } else {
            // 按指定的节点ID测速，只测时延
            WLCGConfig.getNode(
                vendorSourceId,
                MeasureSpeedConfigEnum.ONLY_PING,
                false,
                listener
            )
        }
    }

    override fun setGameScreenAdaptation(flag: Boolean) {
        WLCGConfig.setGameScreenAdaptation(flag)
    }

    /**
     * Text is cut to its first 200 characters, so a 250-character string sends characters 0 to
     * 199. Duplicates are detected on the cut text, so two inputs that share their first 200
     * characters count as the same.
     */
    override fun sendStrToClipboard(content: String) {
        if (!ready) {
            return
        }
        if (TextUtils.isEmpty(content)) {
            return
        }

        val s =
            if (content.length > 200) content.substring(
                0,
                200
            ) else content

        if (lastClipboardText == s) {
            return
        }

        // This is recorded before sending, so the same text is skipped next time even if this send
        // threw.
        lastClipboardText = s

        try {
            Logger.tag(TAG)
            Logger.log("s length=${s.length}")
            WLCGConfig.sendStrToClipboard(s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reconnectServer() {
        if (!ready) {
            return
        }
        WLCGConfig.reconnectServer()
    }

    /**
     * The length passed is the UTF-8 byte count, not the character count; for example, "é" is 1
     * character but 2 bytes.
     */
    override fun sendData(data: String) {
        if (!ready) {
            return
        }
        if (TextUtils.isEmpty(data)) {
            return
        }
        val bytes = data.toByteArray(Charsets.UTF_8)
        WLCGConfig.sendDataToGame(bytes, bytes.size)
    }

    override fun sendMSGToGame(data: String) {
        Logger.info("sendMSGToGame : $data")
        WLCGConfig.sendMSGToGame(data)
    }

    override fun switchImeInputStatus(status: String) {
        Logger.tag(TAG).info("switchImeInputStatus called, status=$status")
        WLCGConfig.switchImeInputStatus(status)
    }

    override fun killGame() {
        WLCGConfig.killGame()
    }

    override fun restartSteam() {
        WLCGConfig.reStartSteam()
    }

    override fun setGameDisplay(gameDisplay: GameDisplay) {
        if (!ready) {
            return
        }

        Logger.info("setGameDisplay: ${gameDisplay.low}, ${gameDisplay.high}")
        WLCGConfig.setBitrateRange(gameDisplay.low, gameDisplay.high)
    }

    override fun setDebugEnabled(debug: Boolean) {
        if (!ready) {
            return
        }
        Logger.tag(TAG)
        Logger.log("openDebug debug=$debug")
        WLCGConfig.openDebug(debug, 2)
    }

    override fun keepAliveForGame() {
        if (!ready) {
            return
        }
        WLCGConfig.keepAliveForGame()
    }

    override fun onPause() {
        if (!ready) {
            return
        }
        WLCGConfig.onPause()
    }

    override fun onResume() {
        if (!ready) {
            return
        }
        WLCGConfig.onResume()
    }

    override fun restartGame() {
        WLCGConfig.reStartGame()
    }

    /**
     * The finally block clears the listener and ready even when exitGame throws, so init must run
     * again before the guarded methods work. sdkInitialized stays true, so WLCGConfig.init is not
     * repeated.
     */
    override fun exitGame() {
        if (!ready) {
            return
        }
        try {
            WLCGConfig.exitGame()
            Logger.info("WLCGConfig.exitGame()")
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            gameListener = null
            ready = false
        }
    }

    override fun openVibration(flag: Boolean) {
        WLCGConfig.openVibration(flag)
    }

    override fun defaultOnKeyDown(keyCode: Int, event: KeyEvent) {
        WLCGConfig.defaultOnKeyDown(keyCode, event)
        // Only key-down events update the recorded gamepad; key-up and motion events do not.
        setGamePadDevice(event.deviceId)
    }

    override fun defaultOnKeyUp(keyCode: Int, keyEvent: KeyEvent) {
        WLCGConfig.defaultOnKeyUp(keyCode, keyEvent)
    }

    override fun defaultOnGenericMotionEvent(event: MotionEvent) {
        WLCGConfig.defaultOnGenericMotionEvent(event)
    }

    override fun onKeyBoardEvent(keyCode: Int, eventData: Int) {
        WLCGConfig.onKeyBoardEvent(keyCode, eventData)
    }

    override fun onGamePadButton(userIndex: Int, keyCode: Int, downAction: Int) {
        WLCGConfig.onGamePadButton(userIndex, keyCode, downAction)
    }

    override fun onGamePadAxis(userIndex: Int, btnType: Int, valueX: Int, valueY: Int) {
        WLCGConfig.onGamePadAxis(userIndex, btnType, valueX, valueY)
    }

    override fun onMouseEvent(keyCode: Int, eventType: Int, offsetX: Float, offsetY: Float, deltaX: Float, deltaY: Float) {
        WLCGConfig.onMouseEventKeyCode(keyCode, eventType, offsetX, offsetY, deltaX, deltaY)
    }

    /**
     * A repeated id returns early only after that device was accepted. A rejected device is
     * checked again on each key-down. An unknown id makes getDevice return null, and that device
     * is not accepted.
     */
    private fun setGamePadDevice(deviceId: Int) {
        if (deviceId == gamePadDeviceId) {
            return
        }

        val device: InputDevice? = InputDevice.getDevice(deviceId)
        val deviceType = InputDeviceUtils.getDeviceType(device)
        Logger.info("setGamePadDevice : deviceType $deviceType    isVirtual: ${device?.isVirtual}")
        if (deviceType == InputDeviceUtils.DeviceType.GAMEPAD && device != null && !device.isVirtual) {
            gamePadDevice = device
            gamePadDeviceId = deviceId
            Logger.info("setGameDevice   $gamePadDevice  deviceId $deviceId")
        }
    }

    /**
     * Picks a vibration length from the sum of both motors. A sum of 1 to 20000 gives 100 ms,
     * 20001 to 40000 gives 200 ms, and anything else nonzero (above 40000 or negative) gives 300
     * ms. For example, 15000 + 10000 = 25000 gives 200 ms. A zero sum or no recorded gamepad does
     * nothing.
     */
    private fun vibrateForInput(leftMotor: Int, rightMotor: Int) {
        val device = gamePadDevice ?: return
        val vibrationLevel = leftMotor + rightMotor
        if (vibrationLevel == 0) {
            return;
        }
        if (vibrator == null) {
            // From API 31 the vibrator comes from the device's VibratorManager; on earlier
            // versions it comes from InputDevice.getVibrator.
            vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                device.vibratorManager?.defaultVibrator
            } else {
                device.vibrator
            }
        }

        // 先判断 vibrator 对象是否获取到，在获取hasVibrator
        vibrator?.apply {
            if (!hasVibrator()) {
                return
            }
            if (1 <= vibrationLevel && vibrationLevel in 1..20000) {
                vibrate(100)
            } else if (20000 <= vibrationLevel && vibrationLevel in 20000..40000) {
                vibrate(200)
            } else {
                vibrate(300)
            }
        }
    }
}
