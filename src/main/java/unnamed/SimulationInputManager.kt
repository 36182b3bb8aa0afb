/*
 * Routes simulated input from on-screen controls to ZennoRioClient, and drives haptic feedback and
 * click statistics for virtual keys. Keyboard, mouse and gamepad button events pass straight
 * through. Stick axis events go through pendingKeyTags so that one tag at a time drives each stick
 * slot. Vibration needs initVibration to run first; until it sets vibratorInitialized, every
 * vibration path returns early. Long-vibration keys repeat through repeatScheduler and
 * KeyRepeatCallback, tracked by lastKeycode, while click counts are kept per scheme until
 * flushVirtualKeyStats sends and clears them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresApi
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.widget.simulation.SimulationUtil
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.event.OperationSuspendKeepForwardEvent
import com.hwangjr.rxbus.RxBus
import miuix.core.util.SystemProperties

/**
 * 模拟输入模块
 * description: 分发 摇杆事件, 虚拟按键事件， 键鼠事件等
 */
object SimulationInputManager {

    /**
     * 重复执行调度器
     */
    val repeatScheduler = AutoRunTimer()

    /**
     * 上一个重复键码
     */
    var lastKeycode = ""

    /**
     * 设备震动服务
     */
    private var vibrator: Vibrator? = null

    /**
     * 震动是否可用（仅线性马达时为 true）
     */
    private var vibratorInitialized = false

    fun isVibratorInitialized(): Boolean {
        return vibratorInitialized
    }

    /**
     * 摇杆或方向盘空状态
     */
    private val emptyKeyTag = "-1"

    /**
     * 摇杆状态，下标 0 为左摇杆，1 为其他
     */
    private val pendingKeyTags = arrayListOf(emptyKeyTag, emptyKeyTag)

    /**
     * key: 方案 id
     * value: 按键点击数据
     */
    private val virtualKeyDataMap: MutableMap<Int, VirtualKeyData> = mutableMapOf()

    fun onKeyboardEvent(keyCode: Int, action: Int) {
        logEvent("onKeyBoardEvent", "keycode $keyCode action $action")
        ZennoRioClient.onKeyBoardEvent(keyCode, action)
    }

    fun onMouseEvent(keyCode: Int, action: Int, relX: Float, relY: Float, absX: Float, absY: Float) {
        logEvent("onMouseEventKeyCode", "keycode $keyCode action $action relX $relX relY : $relY  absX $absX absY: $absY")
        ZennoRioClient.sendMouseEvent(keyCode, action, relX, relY, absX, absY)
    }

    /**
     * Clearing and re-adding two entries keeps the list size at 2, which onGamePadAxis relies on
     * when it indexes slot 0 or 1.
     */
    fun resetPendingKeyTags() {
        pendingKeyTags.clear()
        pendingKeyTags.add(emptyKeyTag)
        pendingKeyTags.add(emptyKeyTag)
    }

    fun onGamePadAxis(
        userIndex: Int,
        type: Int,
        xValue: Int,
        yValue: Int,
        tag: String,
        tryInterruptKeepRun: Boolean = false
    ) {
        logEvent(
            "onGamePadAxis",
            "userIndex $userIndex type $type xValue $xValue yValue $yValue tag: $tag"
        )
        // Types 8201 and 8208 skip the slot bookkeeping and are always sent.
        when (type) {
            8201,
            8208 -> {
                ZennoRioClient.sendJoystickEvent(userIndex, type, xValue, yValue)
            }

            else -> {
                // This tag bypasses slot ownership, leaves the slot untouched and returns before
                // the optional suspend-keep-forward post.
                if (tag == "game_pad_force_delivery") {
                    ZennoRioClient.sendJoystickEvent(userIndex, type, xValue, yValue)
                    return
                }
                if (tryInterruptKeepRun) {
                    RxBus.get()
                        .post(
                            "operation_edit_suspend_keep_forward",
                            OperationSuspendKeepForwardEvent(type)
                        )
                }
                // Type 8199 uses slot 0; every other type shares slot 1.
                val targetIndex = if (type == 8199) 0 else 1
                // The reset tag is always sent and frees the slot, whatever tag held it.
                if (tag == "game_pad_force_reset") {
                    ZennoRioClient.sendJoystickEvent(userIndex, type, xValue, yValue)
                    pendingKeyTags[targetIndex] = emptyKeyTag
                } else {
                    // The first tag to send a non-zero value claims the slot, and the slot stays
                    // claimed until that tag sends (0, 0). For example, tag A sending (10, 5)
                    // claims it, tag B is then ignored, and A sending (0, 0) frees it for B.
                    if (pendingKeyTags[targetIndex] == emptyKeyTag || pendingKeyTags[targetIndex] == tag) {
                        ZennoRioClient.sendJoystickEvent(userIndex, type, xValue, yValue)
                        if (xValue == 0 && yValue == 0) {
                            pendingKeyTags[targetIndex] = emptyKeyTag
                        } else {
                            pendingKeyTags[targetIndex] = tag
                        }
                    } else {
                        logEvent(
                            "onGamePadAxis",
                            "ignore GamePadAxis, because targetIndex $targetIndex , eventList : $pendingKeyTags , try event : userIndex $userIndex type $type xValue $xValue yValue $yValue tag: $tag "
                        )
                    }
                }
            }
        }
    }

    fun onGamePadButton(userIndex: Int, keyCode: Int, action: Int) {
        logEvent("onGamePadButton", "userIndex $userIndex keycode $keyCode action $action")
        ZennoRioClient.sendKeyEvent(userIndex, keyCode, action)
    }

    /**
     * 虚拟按键触摸时的震动处理：长震按键按下时开始重复震动，松开时停止
     */
    fun handleIconVibration(data: SimulationIconBean, action: Int) {
        if (!isVibratorInitialized()) {
            return
        }
        // Normalises the action: 0 and 8210 count as press (0), while 1, 3 and 8211 count as
        // release (1). Any other value passes through unchanged and triggers no vibration on
        // either path below.
        val touchAction = when (action) {
            0 -> 0
            1, 3 -> 1
            8210 -> 0
            8211 -> 1
            else -> action
        }
        if (data.isKeepVibrationType()) {
            if (isVibratorInitialized()) {
                val keycodeString = data.getKeycodeString()
                // A press restarts the repeat for this key. A release stops it only when
                // lastKeycode matches, so releasing a different key leaves a running repeat going.
                if (touchAction == 0) {
                    startKeyRepeat(keycodeString, data.virtualKeyTouchFrequency)
                } else if (touchAction == 1 && lastKeycode == keycodeString) {
                    repeatScheduler.stop()
                    lastKeycode = ""
                }
            }
        } else {
            tryButtonVibration(touchAction, data.virtualKeyTouchType)
        }
    }


    /**
     * 用于初始化震动服务。
     */
    fun initVibration(activity: Activity) {
        // From API 31 the default vibrator comes from VibratorManager; earlier versions read the
        // Vibrator service directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator == null) {
            logEvent("initVibration", "vibrator init failed")
            return
        }
        val vibratorResult = if (vibrator?.hasVibrator() == true) {
            logEvent("initVibration", "EventHelperUtil vibrator init success $vibrator")
            1
        } else {
            logEvent("initVibration", "EventHelperUtil vibrator init failed, vibrator hasVibrator false")
            0
        }
        // Vibration is enabled only when a vibrator exists and sys.haptic.motor reads "linear" or
        // "zlinear". Any other value, or an absent property, leaves it false.
        vibratorInitialized =
            if (vibratorResult == 1) {
                val vibratorType = SystemProperties.get("sys.haptic.motor", "")
                vibratorType == "linear" || vibratorType == "zlinear"
            } else {
                false
            }
    }

    /**
     * 使用预设震动效果执行震动。
     *
     * @param action 操作类型 (0 表示按下, 1 表示松开)。
     * @param vibrationType 震动类型。
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun vibrateWithPredefinedEffect(action: Int, vibrationType: Int) {
        // Type 1 clicks only on press. Type 3 clicks on press and heavy-clicks on release. Other
        // types or actions return without vibrating.
        val effect = when (vibrationType) {
            1 -> {
                if (action != 0) return
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            }
            3 -> {
                when (action) {
                    0 -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                    1 -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
                    else -> return
                }
            }
            else -> return
        }
        vibrator?.vibrate(effect)
    }

    /**
     * 构建基于时长的普通震动效果并执行。
     * 因为Android API小于29 没有预设震动效果，需要自己创建
     *
     * @param action 操作类型 (0 表示按下, 1 表示松开)。
     * @param vibrationType 震动类型。
     */
    fun vibrateWithDuration(action: Int, vibrationType: Int) {
        // Mirrors vibrateWithPredefinedEffect with fixed durations, so the same type and action
        // pairs give feedback on both API paths.
        when (vibrationType) {
            1 -> {
                if (action == 0) vibrator?.vibrate(100L) // 短按,震动100毫秒
            }
            3 -> {
                when (action) {
                    0 -> vibrator?.vibrate(100L) // 按下,震动100毫秒
                    1 -> vibrator?.vibrate(50L)  // 松开,震动50毫秒, 时长减半区分
                }
            }
        }
    }


    fun logEvent(methodName: String, content: String) {}


    /**
     * Any running repeat is stopped first, so at most one key repeats at a time. A frequency
     * outside 1..20 leaves the repeat stopped and lastKeycode empty. The delay is 1000 / frequency
     * - 3 in integer math, so 10 gives 97 and 20 gives 47.
     */
    private fun startKeyRepeat(keycodeStr: String, frequency: Int) {
        repeatScheduler.stop()
        lastKeycode = ""
        if (frequency >= 1 && frequency <= 20) {
            val delayMillis = 1000 / frequency - 3
            lastKeycode = keycodeStr
            repeatScheduler.start(1000, delayMillis, KeyRepeatCallback(keycodeStr, frequency))
        }
    }




    /**
     * Restarts the same key's repeat whenever the scheduler finishes, so repetition goes on until
     * handleIconVibration or another startKeyRepeat stops it. Each tick fires a type 1 press
     * vibration, which is a single click.
     */
    class KeyRepeatCallback(
        private val keyTag: String,
        private val frequency: Int,
    ) : AutoRunTimer.RepeatCallback {

        override fun onFinish() {
            SimulationInputManager.startKeyRepeat(keyTag, frequency)
        }

        override fun onTick(lastTime: Int) {
            SimulationInputManager.tryButtonVibration(0, 1)
        }

    }



    /**
     * 尝试控制器震动。
     */
    fun tryButtonVibration(action: Int, vibrationType: Int) {
        if (!isVibratorInitialized()) {
            logEvent("tryButtonVibration", "vibrator don't init")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrateWithPredefinedEffect(action, vibrationType)
        } else {
            vibrateWithDuration(action, vibrationType)
        }
    }

    /**
     * 获取按键码对应的 icon 名称，找不到时返回 "unknow"
     */
    fun getIconClickName(keycode: Int): String {
        // When the joystick table holds the keycode, it wins even if its value is null or empty.
        // In that case the keyboard table is not consulted and "unknow" is returned.
        val map = SimulationUtil.joystickCodeToName
        val name = if (map.containsKey(keycode)) {
            map[keycode]
        } else {
            SimulationUtil.keyCodeToName[keycode]
        }
        if (name.isNullOrEmpty()) {
            Logger.log("getIconClickName name is null keycode:$keycode")
            return "unknow"
        }
        return name
    }

    /**
     * 记录 icon 点击次数
     */
    fun recordVirtualKeyClick(keycode1: Int, keycode2: Int, buttonType: Int, schemeId: Int) {
        // A keycode2 of -1 means a single key. Otherwise both names are joined as "A+B", which is
        // counted apart from A and B alone.
        val keyTag = if (keycode2 == -1) {
            getIconClickName(keycode1)
        } else {
            "${getIconClickName(keycode1)}+${getIconClickName(keycode2)}"
        }
        // The first click for a scheme fixes currentType from buttonType; later clicks only
        // increment counts, even if they pass a different buttonType.
        val icon = virtualKeyDataMap[schemeId]
        if (icon != null) {
            icon.buttonClickMap[keyTag] = (icon.buttonClickMap[keyTag] ?: 0) + 1
        } else {
            virtualKeyDataMap[schemeId] = VirtualKeyData(
                buttonType,
                mutableMapOf(Pair(keyTag, 1)),
                schemeId
            )
        }
    }

    fun flushVirtualKeyStats() {
        if (virtualKeyDataMap.isEmpty()) {
            return
        }
        val eventMap = HashMap<String, String>()
        virtualKeyDataMap.entries.forEach { entry ->
            val key = entry.value
            // Each scheme's counts become text like {A:2,B+C:1}: every entry is appended with a
            // trailing comma, and the last comma is cut before the closing brace. Every stored map
            // holds at least one entry, since it is created with one.
            var countStr = "{"
            key.buttonClickMap.entries.forEach { record ->
                countStr += "${record.key}:${record.value},"
            }
            countStr = countStr.subSequence(0, countStr.length - 1).toString() + "}"
            // The same eventMap is overwritten for each scheme, and one track call is made per
            // scheme.
            eventMap["virtualkey_count"] = countStr
            eventMap["virtualkey_type"] = key.currentType.toString()
            eventMap["pos_id"] = key.schemeId.toString()
            AppEventTrack.getInstance().trackVirtualKey(
                eventMap
            )
        }
        // Clearing after sending means each click is reported once; counting restarts with the
        // next recordVirtualKeyClick.
        virtualKeyDataMap.clear()
    }

    data class VirtualKeyData(
        val currentType: Int = 0,
        val buttonClickMap: MutableMap<String, Int> = mutableMapOf(),
        val schemeId: Int = -1
    )
}
