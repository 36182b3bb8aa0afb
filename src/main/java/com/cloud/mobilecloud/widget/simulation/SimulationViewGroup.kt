/*
 * A full-screen overlay turns touches on virtual controls into keyboard, mouse and gamepad-axis
 * input, sent through SimulationInputManager and SimulationUtil. IconViewManager creates and lays
 * out the control views for the current scheme, and every view, including the blank
 * SimulationEmptyView, reports its touches to onTouch, which picks a handler by view type. In edit
 * mode the handlers select and drag views and report the edited data; otherwise they press icons
 * and send input. The handlers share state: accumulated offsets, last positions, sensitivities,
 * the pointer-to-icon map and per-key start points. Call initSimulationView after each scheme load
 * so views are wired before touches arrive, and call release to stop rapid-fire jobs and posted
 * events.
 */
package com.cloud.mobilecloud.widget.simulation

import unnamed.ResUtils
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.databinding.ViewSimulationViewGroupBinding
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.CloudEnvironment
import unnamed.Logger
import unnamed.FoldDeviceUtils
import unnamed.IconViewManager
import unnamed.AutoRunTimer
import unnamed.OnTouchCallback
import unnamed.SimulationInputManager
import unnamed.VipMenuHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Acts as the touch callback for every control view, and as the mouse callback of shoot joysticks,
 * which forward their mouse events to sendMouseEvent.
 */
class SimulationViewGroup(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), OnTouchCallback,
    SimulationShootJoystickView.MouseEventCallback {

    /**
     * Message on rapidChannel. With status true, initRapid starts a repeating combo job stored
     * under dataKey; with false, it cancels that job. A keycode of -1 is skipped by sendKey and by
     * the second-key check in dispatchComboKeys.
     */
    data class SendRapidData(
        val dataKey: String = "",
        val keycode1: Int = -1,
        val keycode2: Int = -1,
        val status: Boolean = false
    )

    /**
     * Fired by trackTapCount after tapsRequired quick taps at nearly the same spot on the blank
     * area.
     */
    interface OnAssistanceActionListener {
        fun onAssistanceAction()
    }

    private val logTag = "SimulationViewGroup"
    /**
     * Inflated with attachToParent true, so the bound layout is a child of this group from
     * construction on.
     */
    private val binding: ViewSimulationViewGroupBinding =
        ViewSimulationViewGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept in landscape form: init stores the longer screen side as width and the shorter as
     * height.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    var iconViewManager: IconViewManager? = null
        private set
    private val emptyView = SimulationEmptyView(context, null)

    /**
     * Accumulated pointer offset passed with every mouse event. Blank drags, shoot joystick points
     * and key drags only add deltas to it, and nothing in this class resets it.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    private var switchEditCallBack: SwitchEditViewCallBack? = null
    private var assistanceListener: OnAssistanceActionListener? = null

    private var editViewVisible = false
    private var isEditMode = false

    /**
     * View being dragged in edit mode. It is taken only on a DOWN while it is null and released on
     * UP/CANCEL of that same view, so a second finger cannot steal the selection.
     */
    private var selectedView: BaseSimulationView? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Floating joystick from the manager. fellowMinBorder of -1 turns it off, and fellowDealing
     * records whether the current gesture's DOWN was accepted by it.
     */
    private var fellowJoystick: SimulationJoystickView? = null
    private var fellowDealing = false
    private var fellowMinBorder = -1
    /**
     * Triple-tap state for trackTapCount. Each tap must lift within tapSlop (10 dp) of its DOWN,
     * and all taps must fall within tapTimeout of the series' first DOWN.
     */
    private var tapX = 0f
    private var tapY = 0f
    private var tapTime: Long = 0
    private var tapCount = 0
    private var tapTimeout: Long = 2000
    private val tapSlop = ResUtils.dpToPx(10f)
    private val tapsRequired = 3
    /**
     * Click emulation for blank touches in keyboard schemes. A press held past clickThresholdMs
     * without moving more than moveThresholdPx sends a code-8194 DOWN from the timer; a shorter
     * still press is turned into a click on UP.
     */
    private var lastDownTime: Long = 0
    private var clickPending = false
    private var pressX = 0f
    private var pressY = 0f
    private var movedFar = false
    private val longPressScheduler = AutoRunTimer()
    private val clickThresholdMs = 300
    private val moveThresholdPx = ResUtils.dpToPx(2f)
    /**
     * Milliseconds of inactivity before the hide callback fires. It is read from storage in
     * seconds and later set in 10-second steps.
     */
    private var noActionTime = 30000
    /**
     * resetNoActionTimer runs the inactivity timer only while this is 2, which is also the default
     * read from storage.
     */
    private var quickStatus = 2
    private val noActionScheduler = AutoRunTimer()
    private val emptyTouch = "emptyTouch"
    /**
     * Anchor and latest position for handleMouseTouch's blank-area axis drag. moved records that
     * an axis value was sent, so the UP can zero it.
     */
    private var tapStartX = 0
    private var tapStartY = 0
    private var moved = false
    private var multiTouch = false
    private var moveX = 0
    private var moveY = 0
    /**
     * On multi-touch, handleGamePadTouch takes the pointer inside this rect. RectF.contains is
     * false for an empty rect, so while it stays empty the first pointer's coordinates are kept.
     */
    private var touchArea = RectF()
    /**
     * Makes scheduleGamePadAuto send its event at most once for the life of this view.
     */
    private var gamePadAutoSent = false
    // set once the game pad may be auto-connected after a scheme is loaded
    private var gamePadAutoReady = false
    /**
     * Joysticks whose auto-run is locked, keyed by keycode string. While any is present,
     * resetNoActionTimer will not start the hide timer.
     */
    private val keepForwardJoysticks = LinkedHashMap<String, SimulationJoystickView>()

    // multi-pointer combine register
    private val pointerIconViews = LinkedHashMap<Int, SimulationIconView?>()
    /**
     * Cache for handleCombinePointer over pointerIconViews. In that map, a key with a null value
     * means the pointer went down on a combinable icon but has not yet slid onto another one.
     */
    private var activePointerId = -1
    private var activeIconView: SimulationIconView? = null

    // rapid
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // running rapid-fire jobs by key
    private val rapidJobs = LinkedHashMap<String, Job>()
    /**
     * UNLIMITED capacity, so send never suspends. initRapid starts the single consumer, and
     * rapidStarted keeps it from starting twice.
     */
    private val rapidChannel = Channel<SendRapidData>(Channel.UNLIMITED)
    private var rapidStarted = false

    // associated joystick (virtual key axis)
    private var joystickDx = 0f
    /**
     * The pair is zeroed on UP of an associated key in a keyboard scheme.
     */
    private var joystickDy = 0f

    // associated keycode view sensitivity
    private var keySensitivity = 1f

    /**
     * Raw-coordinate anchor, last and current points for the associated-key gamepad axis.
     * keyPressBlocked holds while a second pointer is down. keyPressed means an axis value went
     * out, so UP must send a zero axis.
     */
    private var startRawX = 0
    private var startRawY = 0
    private var lastRawX = 0
    private var lastRawY = 0
    private var curRawX = 0
    private var curRawY = 0
    private var keyPressBlocked = false
    private var keyPressed = false

    // 单个按键对应的start坐标
    private val keycodeStartPoints = HashMap<String, PointF>()

    // 当前方案视角灵敏度，画面位移偏移量
    private var sensitivity = 1f

    // shoot joystick
    private var centerPoint = Point()
    /**
     * Taken from the shoot joystick on each DOWN. handleShootPoint measures DOWN and UP offsets
     * from centerPoint and scales them by this value.
     */
    private var shootSensitivity = 1f
    /**
     * (-1, -1) means there is no previous point. handleShootPoint's small-move filter applies only
     * when both coordinates are positive.
     */
    private var lastPoint = PointF(-1f, -1f)

    init {
        // Swaps the sides when needed: a reported 1080 by 2400 becomes width 2400 and height 1080.
        // The result is written back to AppGlobal so later readers also see landscape values.
        screenWidth = max(AppGlobal.instanceLazy.screenWidth, AppGlobal.instanceLazy.screenHeight)
        screenHeight = min(AppGlobal.instanceLazy.screenWidth, AppGlobal.instanceLazy.screenHeight)
        AppGlobal.instanceLazy.screenWidth = screenWidth
        AppGlobal.instanceLazy.screenHeight = screenHeight

        SimulationUtil.setScreenSize(screenWidth, screenHeight)
        Logger.d("SimulationViewGroup screenWidth $screenWidth screenHeight $screenHeight")
        // The manager gets the normalised landscape size and this group as the parent of the views
        // it creates.
        iconViewManager = IconViewManager(context, this, screenWidth, screenHeight)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The empty view fills the whole group and reports blank-area touches to onTouch, where
        // handleFellowJoystick and handleBlankTouch take them.
        addView(emptyView, params)
        emptyView.setOnSimulationViewCallBack(this)
        val mmkv = PMMKV.instance.mmkv
        // Stored in seconds with a default of 30, so the default becomes 30000 ms, which lies
        // inside the 10000 to 60000 range that resetNoActionTimer accepts.
        noActionTime = (mmkv?.getInt("cache_auto_hide_time", 30) ?: 30) * 1000
        loadQuickGlobalStatus()

        activePointerId = -1
        keySensitivity = 1f
        // Uses the normalised size: for 2400 by 1080 the default centre is (1200, 540), until a
        // shoot joystick DOWN replaces it.
        centerPoint = Point((AppGlobal.instanceLazy.screenWidth * 0.5).toInt(), (AppGlobal.instanceLazy.screenHeight * 0.5).toInt())
        shootSensitivity = 1f
        lastPoint = PointF(-1f, -1f)
    }

    /**
     * Runs after a scheme is loaded or switched. isFirst marks the first load and
     * isFromKeyboardScheme a switch away from a keyboard scheme.
     */
    fun initSimulationView(isFirst: Boolean, isFromKeyboardScheme: Boolean) {
        // Pointer entries may point at views the refresh replaces, so the map is dropped before
        // refreshScheme runs.
        pointerIconViews.clear()
        SimulationInputManager.resetPendingKeyTags()
        iconViewManager?.let {
            it.setCallBack(this)
            // When refreshScheme returns true, the views may be new. Each gets this group as its
            // touch callback, shoot joysticks also get the mouse callback, and drag state left
            // from the previous scheme is cleared.
            it.refreshScheme().let { needSetViewSensitivity ->
                if (needSetViewSensitivity) {
                    it.getIconViewMap().values.forEach { view ->
                        view.setOnSimulationViewCallBack(this)
                        if (view is SimulationShootJoystickView) {
                            view.setMouseEventCallback(this)
                        }
                    }
                    lastX = 0f
                    lastY = 0f
                    keycodeStartPoints.clear()
                }
            }

            it.bringTopViewsToFront()

            // The scheme's view sensitivity scales blank drags, the handleMouseTouch axis and the
            // auto gamepad event.
            sensitivity = it.getViewSensitivity()
            Logger.d("$logTag initSimulationView 设置方案灵敏度 schemesViewSensitivity :$sensitivity")

            // 浮动控球
            fellowJoystick = it.getJoystick()
            // Locked joysticks from the previous scheme are forgotten without a resend. With no
            // floating joystick, the border stays -1 and handleFellowJoystick declines every
            // touch.
            keepForwardJoysticks.clear()
            fellowMinBorder = fellowJoystick?.getMinRadius() ?: -1
            Logger.d("$logTag initSimulationView mMinBorderFellowJoystickSize  $fellowMinBorder")
        }

        // The first load hides the edit view. The auto gamepad event is sent here only if
        // enableGamePad already ran; otherwise enableGamePad sends it later.
        if (isFirst) {
            setEditViewVisible(false)
            if (gamePadAutoReady) {
                scheduleGamePadAuto()
            }
        } else {
            // In edit mode the view is shown without saving the flag. Otherwise the saved
            // visibility is applied again with isCreate true.
            if (isEditMode) {
                setEditViewVisible(true, false)
            } else {
                setEditViewVisible(editViewVisible, true, true)
            }
            if (isFromKeyboardScheme) {
                scheduleGamePadAuto()
            }
        }
    }

    private fun scheduleGamePadAuto() {
        // The != false check returns when the manager is null or the scheme is a keyboard scheme,
        // so only a loaded gamepad scheme goes on.
        if (iconViewManager?.isKeyboardScheme() != false) return
        if (AppGlobal.instanceLazy.getKeySchemes()?.needAutoConnectHandle() != true) return
        if (gamePadAutoSent) return
        gamePadAutoSent = true
        Logger.d("$logTag gamePadAutoSendEvent")
        // The axis value scales with sensitivity; for example, 1.2 gives 6000.
        // sendGamePadAutoEvent sends a zero axis 10 ms later. The flag set below makes
        // handleGamePadTouch send its code-51 sequence on the next DOWN.
        SimulationInputManager.onGamePadAxis(0, 8200, (5000 * sensitivity).toInt(), 0, "gamePadAuto")
        handler?.postDelayed({ sendGamePadAutoEvent() }, 10)
        SimulationUtil.updateGamePadEventFlag(true)
    }

    /**
     * Unwraps the ContextWrapper chain until it finds an Activity. If there is none, multi-window
     * is treated as off.
     */
    private fun isInMultiWindow(): Boolean {
        var context: Context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return FoldDeviceUtils.isInMultiWindow(context)
            }
            context = context.baseContext
        }
        return false
    }

    /**
     * Restores the visibility saved before editing; setEditViewVisible does not save while
     * isEditMode is true. Then restarts the inactivity timer if it is enabled.
     */
    fun exitEditMode() {
        isEditMode = false
        iconViewManager?.deselectView()
        iconViewManager?.reset()
        iconViewManager?.setEditMode(isEditMode)
        setEditViewVisible(editViewVisible)
        if (quickStatus == 2) {
            resetNoActionTimer()
        }
    }

    /**
     * Shifts a negative raw Y by the landscape height. For example, -100 with height 1080 gives
     * 980.
     */
    private fun adjustRawY(rawY: Float): Float {
        return if (rawY < 0) rawY + screenHeight else rawY
    }

    /**
     * Returns -1 when the point is off screen, otherwise the distance to the nearest edge. For
     * example, (100, 500) on 2400 by 1080 gives min(100, 2300, 500, 580) = 100.
     */
    private fun borderDistance(x: Float, y: Float): Float {
        if (x < 0 || x >= screenWidth || y < 0 || y >= screenHeight) return -1f
        return min(min(x, screenWidth - x), min(y, screenHeight - y))
    }

    /**
     * Starts the only consumer of rapidChannel on the main scope. Each start message launches a
     * loop stored in rapidJobs; each stop message cancels and removes the job for that key.
     */
    private fun initRapid() {
        scope.launch {
            for (data in rapidChannel) {
                if (data.status) {
                    rapidJobs[data.dataKey] = scope.launch {
                        while (isActive) {
                            dispatchComboKeys(data.keycode1, data.keycode2, MotionEvent.ACTION_DOWN)
                            handler?.postDelayed({
                                dispatchComboKeys(data.keycode1, data.keycode2, MotionEvent.ACTION_UP)
                            }, 25)
                            // Each cycle sends DOWN, posts the UP 25 ms later and waits 95 ms. The
                            // UP is posted on the handler, so one still pending when the job is
                            // cancelled is still sent.
                            delay(95)
                        }
                    }
                } else {
                    rapidJobs[data.dataKey]?.cancel()
                    rapidJobs.remove(data.dataKey)
                }
            }
        }
        rapidStarted = true
    }

    /**
     * Each tracked joystick resends its locked touch with the given keycode; -1 is the default.
     * Joysticks that still report auto-run locked stay in the map, and the rest are removed.
     */
    fun resetSpecialJoystickStatus(keycode: Int = -1) {
        val iterator = keepForwardJoysticks.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val joystick = entry.value
            joystick.resendLockedTouch(keycode)
            if (joystick.isAutoRunLocked()) {
                Logger.d("resetSpecialJoystickStatus reset keepFrowardStatus fail, $keycode")
            } else {
                iterator.remove()
            }
        }
        Logger.d(" resetSpecialJoystickStatus  size  ${keepForwardJoysticks.size} ")
    }

    /**
     * Every mouse event carries the accumulated offset together with the last blank-touch
     * position.
     */
    private fun sendMouseEvent(keycode: Int, action: Int) {
        SimulationInputManager.onMouseEvent(keycode, action, offsetX, offsetY, lastX, lastY)
    }

    private fun recordKeyClick(keycode1: Int, keycode2: Int) {
        if (isEditMode) return
        if (keycode1 == -1) return
        // The click mode is 0 for keyboard schemes and 1 otherwise. Nothing is recorded in edit
        // mode, for a missing first keycode, or without a scheme id.
        val clickMode = if (iconViewManager?.isKeyboardScheme() == true) 0 else 1
        val schemeId = iconViewManager?.getSchemeId() ?: -1
        if (schemeId == -1) return
        SimulationInputManager.recordVirtualKeyClick(keycode1, keycode2, clickMode, schemeId)
    }

    // 发送鼠标移动事件
    private fun sendMouseMove(touchX: Float, touchY: Float) {
        // Action 2 equals MotionEvent.ACTION_MOVE. Unlike sendMouseEvent, this passes the given
        // point instead of lastX and lastY.
        SimulationInputManager.onMouseEvent(8193, 2, offsetX, offsetY, touchX, touchY)
    }

    private fun sendKey(keycode: Int, action: Int) {
        if (keycode == -1) return
        // Codes in the mouse set become mouse events; all others go out as keyboard events. A
        // wheel code with action 0 (DOWN) is dropped, so only its later actions are sent.
        if (SimulationUtil.mouseEventCodes.contains(keycode)) {
            if (SimulationUtil.mouseWheelCodes.contains(keycode).not() || action != 0) {
                sendMouseEvent(keycode, action)
            }
        } else {
            SimulationInputManager.onKeyboardEvent(keycode, action)
        }
    }

    private fun sendDelayedKeyEvent(keycode: Int, action: Int) {
        // Wrapped in a method so dispatchComboKeys can post it with a delay.
        SimulationUtil.onKeyEvent(keycode, action)
    }

    /**
     * In a keyboard scheme, both keys go out at once through sendKey. Otherwise, including when
     * the manager is null, only codes in the gamepad set are sent, and the second one is posted 25
     * ms later.
     */
    private fun dispatchComboKeys(keycode1: Int, keycode2: Int, action: Int) {
        val manager = iconViewManager
        if (manager?.isKeyboardScheme() == true) {
            sendKey(keycode1, action)
            sendKey(keycode2, action)
        } else {
            if (SimulationUtil.gamepadKeyCodes.contains(keycode1)) {
                SimulationUtil.onKeyEvent(keycode1, action)
            }
            if (keycode2 != -1 && SimulationUtil.gamepadKeyCodes.contains(keycode2)) {
                handler?.postDelayed({ sendDelayedKeyEvent(keycode2, action) }, 25)
            }
        }
    }

    /**
     * Used when the edit view is hidden. DOWN sends a code-8194 DOWN, MOVE adds the unscaled
     * finger delta to the offset, and UP sends the code-8194 UP after 40 ms. Because it matches
     * event.action, secondary-pointer actions are ignored.
     */
    private fun handleNoKeyboardMove(event: MotionEvent?) {
        event ?: return
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                sendMouseEvent(8194, MotionEvent.ACTION_DOWN)
            }
            MotionEvent.ACTION_MOVE -> {
                offsetX += x - lastX
                offsetY += y - lastY
                lastX = x
                lastY = y
                sendMouseEvent(8193, event.action)
            }
            MotionEvent.ACTION_UP -> {
                handler?.postDelayed({ sendMouseEvent(8194, MotionEvent.ACTION_UP) }, 40)
            }
        }
    }

    private fun handleGamePadTouch(event: MotionEvent?) {
        event ?: return
        var x = event.x
        var y = event.y
        val pointerCount = event.pointerCount
        // With several pointers, the last pointer inside touchArea gives the coordinates used by
        // every branch below.
        if (pointerCount > 1) {
            for (index in 0 until pointerCount) {
                val pointerX = event.getX(index)
                val pointerY = event.getY(index)
                if (touchArea.contains(pointerX, pointerY)) {
                    x = pointerX
                    y = pointerY
                }
            }
        }
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                // When the flag is set (by scheduleGamePadAuto or handleBlankTouch), the first
                // DOWN sends code 51 as down, move, move and up, then clears the flag so this
                // happens once.
                if (SimulationUtil.getGamePadEventFlag()) {
                    sendKey(51, 0)
                    sendKey(51, 2)
                    sendKey(51, 2)
                    sendKey(51, 1)
                    SimulationUtil.updateGamePadEventFlag(false)
                }
                // Starts the long-press timer. If it finishes, the press becomes a held code-8194
                // DOWN, and the UP branch later releases it.
                if (iconViewManager?.isBlankAreaTouchEnabled() == true) {
                    pressX = x
                    pressY = y
                    longPressScheduler.cancel()
                    movedFar = false
                    lastDownTime = System.currentTimeMillis()
                    longPressScheduler.schedule(clickThresholdMs, 95, object : AutoRunTimer.RepeatCallback {
                        override fun onFinish() {
                            clickPending = true
                            sendMouseEvent(8194, MotionEvent.ACTION_DOWN)
                        }
                        override fun onTick(lastTime: Int) {}
                    })
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val cachedSensitivity = sensitivity
                // The delta is scaled by the scheme's sensitivity: a 10 px move at 1.5 adds 15 to
                // the offset.
                offsetX += (x - lastX) * cachedSensitivity
                offsetY += (y - lastY) * cachedSensitivity
                // A move beyond the 2 dp threshold before the timer fires cancels it and marks the
                // press as a drag, so UP sends no click.
                if (iconViewManager?.isBlankAreaTouchEnabled() == true && !clickPending &&
                    hypot((event.x - pressX).toDouble(), (event.y - pressY).toDouble()) > moveThresholdPx
                ) {
                    longPressScheduler.cancel()
                    movedFar = true
                }
                lastX = x
                lastY = y
                sendMouseEvent(8193, event.action)
            }
            // The timer is cancelled first, so it cannot fire after the finger lifts. A press
            // lifted within 300 ms without a far move sends DOWN now. Lifted at 200 ms after
            // moving 1 px, for example, it becomes a click whose UP follows 20 ms later.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                longPressScheduler.cancel()
                if (iconViewManager?.isBlankAreaTouchEnabled() == false) return
                if (System.currentTimeMillis() - lastDownTime < clickThresholdMs && !movedFar) {
                    Logger.d(" sendMouseMove trans click - quick up and move less threshold")
                    sendMouseEvent(8194, MotionEvent.ACTION_DOWN)
                    clickPending = true
                }
                if (clickPending) {
                    clickPending = false
                    handler?.postDelayed({
                        Logger.d(" sendMouseMove has trans up-click")
                        sendMouseEvent(8194, MotionEvent.ACTION_UP)
                    }, 20)
                }
            }
        }
    }

    /**
     * Only edit mode selects and drags a cross view, and it reports the data on release. The touch
     * is consumed in every mode.
     */
    private fun handleCrossTouch(keyView: CrossView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when (isEditMode) {
                    true -> {
                        if (selectedView == null) {
                            selectedView = keyView
                            iconViewManager?.selectView(keyView)
                            iconViewManager?.handleIconMove(keyView, event)
                        }
                    }
                    else -> {}
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (isEditMode) {
                    true -> {
                        if (selectedView == keyView) {
                            keyView.data?.let { switchEditCallBack?.onDataSelected(it) }
                            selectedView = null
                        }
                    }
                    else -> {}
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (isEditMode) {
                    true -> {
                        if (selectedView == keyView) {
                            iconViewManager?.handleIconMove(keyView, event)
                        }
                    }
                    else -> {}
                }
            }
        }
        return true
    }

    /**
     * Blank drag in non-keyboard schemes. It uses actionMasked so it can see second pointers, and
     * it turns drag direction into a full-length gamepad axis whatever the drag length.
     */
    private fun handleMouseTouch(event: MotionEvent?) {
        event ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tapStartX = event.x.toInt()
                tapStartY = event.y.toInt()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                multiTouch = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (multiTouch.not()) {
                    moved = true
                    moveX = event.x.toInt()
                    moveY = event.y.toInt()
                    // A move of at most 1 px since the last event sends a zero axis and re-anchors
                    // at this point, so the next direction is measured from where the finger
                    // stopped.
                    if (abs(event.x - lastX) <= 1 && abs(event.y - lastY) <= 1) {
                        SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, "game_pad_force_delivery")
                        tapStartX = moveX
                        tapStartY = moveY
                    } else {
                        // If calculateAngle returns 90, sin gives x = 32767 × sensitivity and cos
                        // gives y about 0. The magnitude does not depend on how far the finger
                        // travelled.
                        val angle = SimulationUtil.calculateAngle(moveX, moveY, tapStartX, tapStartY)
                        val radian = angle * Math.PI / 180
                        val axisXValue = sin(radian) * Short.MAX_VALUE * sensitivity
                        val axisYValue = cos(radian) * Short.MAX_VALUE * sensitivity
                        SimulationInputManager.onGamePadAxis(0, 8200, axisXValue.toInt(), axisYValue.toInt(), emptyTouch)
                    }
                } else {
                    // While a second finger is down, only a zero axis is sent, and moveX/moveY
                    // keep their previous values.
                    SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, "game_pad_force_delivery")
                }
                lastX = moveX.toFloat()
                lastY = moveY.toFloat()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                // Reset happens only if an axis value was sent, so a plain tap sends nothing on
                // UP.
                if (moved) {
                    resetTouchState()
                }
            }
        }
    }

    private fun resetTouchState() {
        moveX = 0
        moveY = 0
        lastX = 0f
        lastY = 0f
        tapStartX = 0
        tapStartY = 0
        moved = false
        // Ends the drag by sending a zero axis under the same tag used for the moves.
        SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, emptyTouch)
    }

    /**
     * Cancelling the scope stops the rapid consumer and every rapid job. Removing handler
     * callbacks drops posted UPs and the delayed auto event.
     */
    fun release() {
        scope.cancel()
        handler?.removeCallbacksAndMessages(null)
        longPressScheduler.cancel()
    }

    fun loadQuickGlobalStatus() {
        val mmkv = PMMKV.instance.mmkv
        quickStatus = mmkv?.getInt("quick_global_status", 2) ?: 2
    }

    /**
     * Values 1 to 6 set 10-second steps; for example, 3 gives 30000 ms. Any other value leaves
     * noActionTime as it is and reloads quickStatus. The timer is only cancelled here; the next
     * touch restarts it.
     */
    fun switchAutoHideTime(time: Int) {
        Logger.d("tagHideTime switchAutoHideTime preNoActionTime $noActionTime  new $noActionTime ")
        cancelNoActionTimer()
        when (time) {
            in 1..6 -> noActionTime = time * 10000
            else -> loadQuickGlobalStatus()
        }
    }

    fun resetNoActionTimer() {
        cancelNoActionTimer()
        Logger.d("resetNoActionTime judgeValid isEditMode $isEditMode  status $quickStatus  keepFrowardSize ${keepForwardJoysticks.size}")
        // No timer runs in edit mode, when the status is not 2, or while a joystick is locked in
        // auto-run.
        if (isEditMode || quickStatus != 2 || keepForwardJoysticks.size > 0) return
        // Only 10 to 60 seconds are accepted. A stored value outside that range disables auto-hide
        // until switchAutoHideTime sets a valid one.
        if (noActionTime < 10000 || noActionTime > 60000) return
        Logger.d("resetNoActionTime noActionTime $noActionTime  ")
        noActionScheduler.schedule(noActionTime, 1000, object : AutoRunTimer.RepeatCallback {
            override fun onFinish() {
                // Fires once when the delay ends and asks the callback to hide the button. Each
                // touch in onTouch cancels and starts it again.
                switchEditCallBack?.onHideButton(true, false)
            }
            override fun onTick(lastTime: Int) {}
        })
    }

    fun cancelNoActionTimer() {
        noActionScheduler.cancel()
    }

    fun setSwitchEditViewCallBack(callBack: SwitchEditViewCallBack) {
        switchEditCallBack = callBack
    }

    fun setOnAssistanceActionListener(listener: OnAssistanceActionListener) {
        this.assistanceListener = listener
    }

    private fun trackTapCount(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A series older than tapTimeout is dropped on the next DOWN. tapTime marks the
                // series' first DOWN only.
                if (tapCount > 0 && System.currentTimeMillis() - tapTime > tapTimeout) tapCount = 0
                if (tapCount == 0) tapTime = System.currentTimeMillis()
                tapX = event.x
                tapY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A tap counts only if it lifts within 10 dp of its DOWN and within 2000 ms of the
                // first DOWN. Three such taps at 0, 400 and 900 ms fire the listener and reset the
                // count.
                if (hypot((event.x - tapX).toDouble(), (event.y - tapY).toDouble()) < tapSlop && System.currentTimeMillis() - tapTime < tapTimeout) {
                    tapCount++
                } else {
                    tapCount = 0
                }
                if (tapCount == tapsRequired) {
                    assistanceListener?.onAssistanceAction()
                    tapCount = 0
                }
            }
        }
    }

    /**
     * Blank-area handler. It consumes touches in edit mode, and it counts assistance taps only
     * while the edit view is visible and blank-area touch is off.
     */
    private fun handleBlankTouch(event: MotionEvent): Boolean {
        if (isEditMode) return true
        if (editViewVisible && iconViewManager?.isBlankAreaTouchEnabled() == false) {
            trackTapCount(event)
        }
        if (!editViewVisible) {
            // With the edit view hidden, the touch is left unhandled when the current game id
            // equals CloudEnvironment.appId; otherwise it drives the raw mouse drag.
            if (GameInfoManager.getInstance().getGameId() == CloudEnvironment.appId) return false
            handleNoKeyboardMove(event)
            return true
        }
        // Keyboard schemes get pointer and click emulation. Other schemes get the axis drag and
        // set the gamepad flag for handleGamePadTouch. With no manager the touch is still
        // consumed.
        iconViewManager?.let {
            if (it.isKeyboardScheme()) {
                handleGamePadTouch(event)
            } else {
                handleMouseTouch(event)
                SimulationUtil.updateGamePadEventFlag(true)
            }
        }
        return true
    }

    /**
     * Returning false lets onTouch fall through to handleBlankTouch. The joystick is used only
     * outside edit mode, with the edit view visible, with a joystick and border set, in a
     * non-keyboard scheme and outside multi-window.
     */
    private fun handleFellowJoystick(event: MotionEvent): Boolean {
        if (isEditMode) return false
        if (!editViewVisible) return false
        if (fellowJoystick == null) return false
        if (fellowMinBorder < 0) return false
        val manager = iconViewManager
        if (manager?.isKeyboardScheme() == true) return false
        if (isInMultiWindow()) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = fellowJoystick ?: return true
            val borderSize = borderDistance(event.rawX, event.rawY)
            Logger.d("checkDealByFellowJoystick event rawX ${event.rawX}  rawY ${event.rawY}  borderSize  $borderSize  minBorderSize   $fellowMinBorder  ")
            // A DOWN nearer an edge than the joystick's minimum radius is consumed but not used.
            // With radius 150, a touch at x = 100 is rejected. Off-screen points give -1 and are
            // always rejected, and later events of that gesture only hide the view.
            if (borderSize < fellowMinBorder) {
                fellowDealing = false
                return true
            }
            // With no data, the pressed size falls back to 5. The manager moves the joystick to
            // the touch before the view is shown and gets the DOWN.
            val fellowSize = view.data?.keyMappingSize ?: 5
            setIconPressed(view, fellowSize, true)
            manager?.moveJoystick(event)
            view.showView()
            view.setPressed(true)
            view.dispatchTouch(event)
            fellowDealing = true
            return true
        } else {
            if (fellowDealing) {
                fellowJoystick?.dispatchTouch(event)
            }
            // The view is hidden on every UP or CANCEL, even when the gesture was rejected at
            // DOWN.
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                fellowJoystick?.hideView()
            }
        }
        return true
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (isEditMode) {
            // Edit mode reports the session alive on every touch, since the inactivity timer does
            // not run then.
            VipMenuHelper.postGameAlive()
        }
        val result = when (view) {
            is SimulationIconView -> {
                val handled = handleIconViewTouch(view, event)
                if (!isEditMode) {
                    val bean = view.data
                    if (bean != null) {
                        SimulationInputManager.handleIconVibration(bean, event.action)
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            recordKeyClick(bean.comboKeycode1, bean.comboKeycode2)
                        }
                    }
                }
                handled
            }
            is SimulationJoystickView -> {
                val handled = handleJoystickTouch(view, event)
                val bean = view.data
                if (bean != null) {
                    // Registration follows the joystick's lock state after the touch is handled. A
                    // locked key is added and an unlocked key is removed, which also controls the
                    // inactivity timer.
                    if (bean.isSupportKeepForward()) {
                        val key = bean.getKeycodeString()
                        if (view.isAutoRunLocked()) {
                            keepForwardJoysticks[key] = view
                        } else {
                            keepForwardJoysticks.remove(key)
                        }
                        Logger.d(" addSize  $keepForwardJoysticks ")
                    }
                    if (event.action == MotionEvent.ACTION_DOWN && !isEditMode) {
                        recordKeyClick(bean.comboKeycode1, bean.comboKeycode2)
                    }
                }
                handled
            }
            is SimulationShootJoystickView -> {
                val handled = handleShootJoystickTouch(view, event)
                val bean = view.data
                if (bean != null && event.action == MotionEvent.ACTION_DOWN && !isEditMode) {
                    recordKeyClick(bean.comboKeycode1, bean.comboKeycode2)
                }
                handled
            }
            is RouletteView -> {
                val handled = handleRouletteTouch(view, event)
                if (!isEditMode) {
                    // Vibration and click recording happen only for a DOWN inside the icon, or for
                    // UP/CANCEL, so a touch outside the icon's ring gets no DOWN feedback.
                    val shouldEmit = (event.action == MotionEvent.ACTION_DOWN && view.isTouchInsideIcon(event)) ||
                        event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                    if (shouldEmit) {
                        val bean = view.data
                        if (bean != null) {
                            SimulationInputManager.handleIconVibration(bean, event.action)
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                recordKeyClick(bean.comboKeycode1, bean.comboKeycode2)
                            }
                        }
                    }
                }
                handled
            }
            is CrossView -> {
                handleCrossTouch(view, event)
            }
            is SimulationEmptyView -> {
                // The floating joystick gets the first chance at a blank touch; only when it
                // declines does the blank handler run.
                if (!handleFellowJoystick(event)) handleBlankTouch(event) else true
            }
            else -> {
                false
            }
        }
        // Every handled touch outside edit mode restarts the inactivity countdown.
        if (quickStatus == 2 && !isEditMode) {
            resetNoActionTimer()
        }
        return result
    }

    private fun handleRouletteTouch(keyView: RouletteView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A DOWN outside the icon falls back to the layout's own onTouchEvent, whose
                // result is returned.
                if (!keyView.isTouchInsideIcon(event)) {
                    return super.onTouchEvent(event)
                }
                // Outside edit mode, each action goes to one of the manager's roulette dispatch
                // methods; in edit mode the roulette is selected, moved and reported like the
                // other views.
                when (isEditMode) {
                    true -> {
                        if (selectedView == null) {
                            selectedView = keyView
                            iconViewManager?.selectView(keyView)
                            iconViewManager?.handleIconMove(keyView, event)
                        }
                    }
                    else -> iconViewManager?.dispatchRouletteUp(keyView, event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (isEditMode) {
                    true -> {
                        if (selectedView == keyView) {
                            iconViewManager?.onRouletteTouch(keyView, event)
                        }
                    }
                    else -> iconViewManager?.dispatchRouletteDown(keyView, event)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                when (isEditMode) {
                    true -> {
                        if (selectedView == keyView) {
                            keyView.data?.let { switchEditCallBack?.onDataSelected(it) }
                            selectedView = null
                        }
                    }
                    else -> iconViewManager?.dispatchRouletteTouch(keyView, event)
                }
            }
            else -> {}
        }
        return true
    }

    private fun handleJoystickTouch(keyView: SimulationJoystickView, event: MotionEvent): Boolean {
        if (isEditMode) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // In edit mode, a DOWN outside the hot radius is not taken. The first DOWN inside
                // selects the joystick, and later events drag it.
                if (keyView.isTouchInHotRadius(event).not()) {
                    return super.onTouchEvent(event)
                }
                if (selectedView == null) {
                    selectedView = keyView
                    iconViewManager?.selectView(keyView)
                }
            }
            // On release, the final move is applied and the selection cleared before the data is
            // reported, so the check below no longer matches and no second move is made.
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && selectedView == keyView) {
                iconViewManager?.handleIconMove(keyView, event)
                selectedView = null
                val bean = keyView.data ?: return true
                switchEditCallBack?.onDataSelected(bean)
            }
            if (selectedView == keyView) {
                iconViewManager?.handleIconMove(keyView, event)
            }
        } else {
            val bean = keyView.data
            if (bean != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Outside edit mode, a DOWN must fall in the hot radius (second argument
                    // true). Every other event is forwarded to the joystick even when its data is
                    // null.
                    if (keyView.isTouchInHotRadius(event, true).not()) {
                        return super.onTouchEvent(event)
                    }
                    setIconPressed(keyView, bean.keyMappingSize, true)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    setIconPressed(keyView, bean.keyMappingSize, false)
                }
            }
            keyView.dispatchTouch(event)
        }
        return true
    }

    private fun handleShootJoystickTouch(keyView: SimulationShootJoystickView, event: MotionEvent): Boolean {
        if (isEditMode) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Same selection and drag flow as handleJoystickTouch, with hit testing by
                // isInsideHotArea.
                if (keyView.isInsideHotArea(event).not()) {
                    return super.onTouchEvent(event)
                }
                if (selectedView == null) {
                    selectedView = keyView
                    iconViewManager?.selectView(keyView)
                }
            }
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && selectedView == keyView) {
                iconViewManager?.handleIconMove(keyView, event)
                selectedView = null
                val bean = keyView.data ?: return true
                switchEditCallBack?.onDataSelected(bean)
            }
            if (selectedView == keyView) {
                iconViewManager?.handleIconMove(keyView, event)
            }
        } else {
            val bean = keyView.data
            if (bean != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (keyView.isInsideHotArea(event).not()) {
                        return super.onTouchEvent(event)
                    }
                    setIconPressed(keyView, bean.keyMappingSize, true)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    setIconPressed(keyView, bean.keyMappingSize, false)
                }
            }
            // handleTouch returns the aim point. On DOWN, the view's centre and sensitivity are
            // taken before the point is applied, and only points with both coordinates positive
            // move the mouse.
            val autoAimPoint = keyView.handleTouch(event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                centerPoint = keyView.centerPoint
                shootSensitivity = keyView.shootViewSensitivity
            }
            if (autoAimPoint.x > 0 && autoAimPoint.y > 0) {
                handleShootPoint(autoAimPoint, event.action)
            }
        }
        return true
    }

    override fun onMouseEvent(keycode: Int, action: Int) {
        sendMouseEvent(keycode, action)
    }

    private fun handleShootPoint(point: PointF, action: Int) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN adds the point's distance from the centre and UP subtracts it, so a press
                // released at the same spot leaves no net offset. For example, centre (1200, 540),
                // point (1300, 600) and sensitivity 2 give +200/+120, then -200/-120.
                offsetX += (point.x - centerPoint.x) * shootSensitivity
                offsetY += (point.y - centerPoint.y) * shootSensitivity
            }
            MotionEvent.ACTION_UP -> {
                offsetX += (centerPoint.x - point.x) * shootSensitivity
                offsetY += (centerPoint.y - point.y) * shootSensitivity
            }
            MotionEvent.ACTION_MOVE -> {
                // A move under 0.5 px on both axes from a valid previous point is skipped
                // entirely, with no mouse event and no lastPoint update.
                if (lastPoint.x > 0 && lastPoint.y > 0 && abs(point.x - lastPoint.x) < 0.5 && abs(point.y - lastPoint.y) < 0.5) return
                offsetX += (point.x - lastPoint.x) * shootSensitivity
                offsetY += (point.y - lastPoint.y) * shootSensitivity
            }
            else -> {}
        }
        // Reports the aim point as the pointer position and keeps it as the base for the next
        // move's delta.
        sendMouseMove(point.x, point.y)
        lastPoint = point
    }

    // 按键联动的点击
    private fun handleAssociatedKey(bean: SimulationIconBean, action: Int, event: MotionEvent) {
        // Runs for every action of an associated-action icon, before the rapid or combo handling
        // in handleSimulationIconEvent.
        if (!bean.isAssociatedAction()) return
        // Masked, so secondary-pointer down and up reach the POINTER branches below.
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val rawX = event.rawX
                val rawY = adjustRawY(event.rawY)
                // In non-keyboard schemes, the raw DOWN becomes the anchor for the axis direction
                // in handleKeyJoystickMove.
                if (iconViewManager?.isKeyboardScheme() == false) {
                    startRawX = rawX.toInt()
                    startRawY = rawY.toInt()
                    lastRawX = startRawX
                    lastRawY = startRawY
                }
                val isKeyboard = iconViewManager?.isKeyboardScheme() ?: false
                val keycodeStr = bean.getKeycodeString()
                val startPoint = PointF(rawX, rawY)
                // Only the first associated key pressed while the map is empty gets a start point
                // and sets the key sensitivity, so one key drives the view at a time.
                if (keycodeStartPoints.isEmpty()) {
                    keySensitivity = SimulationUtil.parseSensitivity(bean.associatedViewSensitivity, isKeyboard)
                    Logger.d("$logTag 设置按键灵敏度 keycodeViewSensitivity $keySensitivity ${bean.associatedViewSensitivity} ")
                    keycodeStartPoints[keycodeStr] = startPoint
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val isKeyboard = iconViewManager?.isKeyboardScheme() ?: false
                // Keyboard schemes move the mouse offset; other schemes send a gamepad axis.
                if (isKeyboard) handleKeyJoystickDrag(bean.getKeycodeString(), event) else handleKeyJoystickMove(bean.getKeycodeString(), event)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger pauses the axis. Lifting it removes this key's start point, so
                // later moves send only zero axis until a new DOWN.
                keyPressBlocked = true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                keyPressBlocked = false
                keycodeStartPoints.remove(bean.getKeycodeString())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                keycodeStartPoints.remove(bean.getKeycodeString())
                val isKeyboard = iconViewManager?.isKeyboardScheme() ?: false
                // Keyboard schemes only clear the joystick deltas. Gamepad schemes reset the raw
                // points and send a zero axis, but only if a move actually produced an axis value.
                if (isKeyboard) {
                    joystickDx = 0f
                    joystickDy = 0f
                } else {
                    if (keyPressed) {
                        startRawX = 0
                        startRawY = 0
                        lastRawX = 0
                        lastRawY = 0
                        curRawX = 0
                        curRawY = 0
                        SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, bean.getKeycodeString())
                        keyPressed = false
                    }
                }
            }
        }
    }

    private fun handleCombinePointer(bean: SimulationIconBean, action: Int, event: MotionEvent) {
        // For MOVE, actionIndex is 0, so the first pointer's id is used. The action passed in is
        // unmasked, so secondary-pointer down and up fall into the else branch.
        val currentPointerId = event.getPointerId(event.actionIndex)
        if (!bean.judgeCanCombine()) return
        when (action) {
            // A DOWN on a combinable icon registers its pointer with no held view, unless that
            // pointer is already registered.
            MotionEvent.ACTION_DOWN -> {
                if (pointerIconViews.containsKey(currentPointerId).not()) {
                    activePointerId = currentPointerId
                    activeIconView = null
                    if (bean.judgeCanCombine()) {
                        pointerIconViews[currentPointerId] = null
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!pointerIconViews.containsKey(currentPointerId)) return // the current pointer is not registered
                if (activePointerId != currentPointerId) {
                    activePointerId = currentPointerId
                    activeIconView = pointerIconViews[currentPointerId]
                }
                // Once the pointer holds a view, further moves do nothing until it is released.
                if (activeIconView != null) return // the current pointer already holds a view
                // Looks for a combinable view under the finger at the raw point. It is pressed,
                // sent a DOWN through the normal icon path, vibrated and stored as this pointer's
                // held view.
                val nextView = iconViewManager?.findViewAt(bean.getKeycodeString(), event.rawX, adjustRawY(event.rawY)) ?: return
                val nextBean = nextView.data ?: return
                if (nextBean.judgeCanCombine().not()) return
                setIconPressed(nextView, nextBean.keyMappingSize, true)
                handleSimulationIconEvent(nextBean, MotionEvent.ACTION_DOWN, event)
                SimulationInputManager.handleIconVibration(nextBean, MotionEvent.ACTION_DOWN)
                if (pointerIconViews[activePointerId] == null) {
                    pointerIconViews[activePointerId] = nextView
                    activeIconView = nextView
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (activePointerId != currentPointerId) {
                    activePointerId = currentPointerId
                    activeIconView = pointerIconViews[currentPointerId]
                }
                // A release frees the held view of the releasing pointer and clears its entry. A
                // registered pointer that never slid onto another view keeps its entry.
                if (pointerIconViews.containsKey(activePointerId)) {
                    val currentHoldView = activeIconView
                    if (currentHoldView != null) {
                        val currentHoldViewData = currentHoldView.data
                        if (currentHoldViewData != null) {
                            setIconPressed(currentHoldView, bean.keyMappingSize, false)
                            handleSimulationIconEvent(currentHoldViewData, MotionEvent.ACTION_UP, event)
                            SimulationInputManager.handleIconVibration(currentHoldViewData, MotionEvent.ACTION_UP)
                        }
                        pointerIconViews.remove(activePointerId)
                        activeIconView = null
                        activePointerId = -1
                    }
                }
            }
            else -> {}
        }
    }

    private fun handleSimulationIconEvent(bean: SimulationIconBean, action: Int, event: MotionEvent) {
        // Invalid actions and edit mode stop here before any input is sent. The associated-key
        // handling runs next for every action.
        if (bean.isValidAction(bean.keyMappingAction).not()) return
        if (isEditMode) return
        handleAssociatedKey(bean, action, event)
        // Keyboard schemes send nothing for MOVE beyond the associated-key drag.
        if (action == MotionEvent.ACTION_MOVE && iconViewManager?.isKeyboardScheme() == true) return
        // Rapid-fire starts when the caller's action is DOWN and stops when the underlying event
        // is UP or CANCEL. Each message is sent from its own coroutine on the main scope.
        if (bean.isRapidFireAction()) {
            if (rapidStarted.not()) {
                initRapid()
            }
            if (action == MotionEvent.ACTION_DOWN) {
                scope.launch {
                    rapidChannel.send(SendRapidData(bean.getKeycodeString(), bean.comboKeycode1, bean.comboKeycode2, true))
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                scope.launch {
                    rapidChannel.send(SendRapidData(bean.getKeycodeString(), bean.comboKeycode1, bean.comboKeycode2, false))
                }
            }
        } else {
            // Non-rapid icons forward the raw action, including MOVE in gamepad schemes, to
            // dispatchComboKeys.
            dispatchComboKeys(bean.comboKeycode1, bean.comboKeycode2, action)
        }
    }

    private fun handleJoystickRelatedKey(bean: SimulationIconBean, event: MotionEvent, keyView: SimulationIconView) {
        // Only normal-click icons that are not keyboard buttons and have a valid related-joystick
        // value send an axis. Value 1 uses axis 8199; any other accepted value uses 8200.
        if (bean.isKeyboardButton() || bean.isNormalClickAction().not()) return
        if (bean.joystickRelated == 0) return
        if (bean.isValidRelatedAction(bean.joystickRelated).not()) return
        val index = if (bean.joystickRelated == 1) 8199 else 8200
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            SimulationInputManager.onGamePadAxis(0, index, 0, 0, bean.getKeycodeString(), true)
        } else {
            // Distance from the mapping point is divided by the view's diameter and capped at 1.
            // With radius 50 and distance 60, percent is 0.6, so the axis is sin or cos of the
            // angle × 0.6 × 32767.
            val range = keyView.computeRadius() * 2
            val distance = hypot((event.rawX - bean.mappingPointX).toDouble(), (event.rawY - bean.mappingPointY).toDouble()).toFloat()
            val percent = distance * 1.0f / range // 距离百分比
            val percentFactor = if (percent >= 1) 1f else percent
            val angle = SimulationUtil.calculateAngle(event.rawX.toInt(), event.rawY.toInt(), bean.mappingPointX, bean.mappingPointY)
            val radian = angle * Math.PI / 180
            var axisXFloat = sin(radian) * percentFactor * Short.MAX_VALUE
            var axisYFloat = cos(radian) * percentFactor * Short.MAX_VALUE
            // Negative components get an extra -1 before truncation toward zero: -100.4 becomes
            // -101.4, and toInt gives -101.
            if (axisXFloat < 0) {
                axisXFloat -= 1
            }
            if (axisYFloat < 0) {
                axisYFloat -= 1
            }
            SimulationInputManager.onGamePadAxis(0, index, axisXFloat.toInt(), axisYFloat.toInt(), bean.getKeycodeString(), true)
        }
    }

    private fun handleIconViewTouch(keyView: SimulationIconView, event: MotionEvent): Boolean {
        val action = event.action
        val bean = keyView.data
        if (bean != null) {
            // Input is sent first; handleSimulationIconEvent returns at once in edit mode. Then
            // the related-joystick axis, the press or selection state, and finally the
            // multi-pointer combine step.
            handleSimulationIconEvent(bean, action, event)
            handleJoystickRelatedKey(bean, event, keyView)
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    when (isEditMode) {
                        true -> {
                            if (selectedView == null) {
                                selectedView = keyView
                                // Unqualified, this clears the pressed state of this group, not of
                                // the icon.
                                isPressed = false
                                iconViewManager?.selectView(keyView)
                                switchEditCallBack?.onStatusChanged(false, "delete button")
                                iconViewManager?.handleIconMove(keyView, event)
                            }
                        }
                        else -> {
                            setIconPressed(keyView, bean.keyMappingSize, true)
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    when (isEditMode) {
                        true -> {
                            if (selectedView == keyView) {
                                switchEditCallBack?.onDataSelected(bean)
                                iconViewManager?.handleIconMove(keyView, event)
                                selectedView = null
                            }
                        }
                        else -> {
                            setIconPressed(keyView, bean.keyMappingSize, false)
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    when (isEditMode) {
                        true -> {
                            if (selectedView == keyView) {
                                iconViewManager?.handleIconMove(keyView, event)
                            }
                        }
                        else -> {}
                    }
                }
            }
            handleCombinePointer(bean, action, event)
        }
        // The touch is consumed even when the icon has no data.
        return true
    }

    private fun sendGamePadAutoEvent() {
        // Zero axis posted 10 ms after the auto event, ending the brief axis push.
        SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, "gamePadAuto")
    }

    private fun handleKeyJoystickMove(keycodeStr: String, event: MotionEvent) {
        // Runs only for the key that holds a start point while no second pointer is down.
        // Otherwise a zero axis is sent, and last values are copied from the possibly stale
        // current point.
        if (keyPressBlocked.not() && keycodeStartPoints.containsKey(keycodeStr)) {
            keyPressed = true
            val rawX = event.rawX
            val rawY = adjustRawY(event.rawY)
            curRawX = rawX.toInt()
            curRawY = rawY.toInt()
            // A move of at most 1 px re-anchors and sends a zero axis. Otherwise the direction
            // from the anchor, scaled by the key's sensitivity, gives a full-length axis.
            if (abs(rawX - lastRawX) <= 1 && abs(rawY - lastRawY) <= 1) {
                SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, "game_pad_force_delivery")
                startRawX = curRawX
                startRawY = curRawY
            } else {
                val angle = SimulationUtil.calculateAngle(curRawX, curRawY, startRawX, startRawY)
                val radian = angle * Math.PI / 180
                val axisXValue = sin(radian) * Short.MAX_VALUE * keySensitivity
                val axisYValue = cos(radian) * Short.MAX_VALUE * keySensitivity
                SimulationInputManager.onGamePadAxis(0, 8200, axisXValue.toInt(), axisYValue.toInt(), keycodeStr)
            }
        } else {
            SimulationInputManager.onGamePadAxis(0, 8200, 0, 0, "game_pad_force_delivery")
        }
        // curRawY already went through adjustRawY, so the shift here applies only to a value that
        // is still negative.
        lastRawY = if (curRawY < 0) curRawY + screenHeight else curRawY
        lastRawX = curRawX
    }

    private fun handleKeyJoystickDrag(keycodeStr: String, event: MotionEvent) {
        // Only the key holding a start point drags. The offset grows by the scaled delta from the
        // previous point, and the point then advances: start (500, 300), now (510, 296),
        // sensitivity 2 gives +20 and -8.
        val startPoint = keycodeStartPoints[keycodeStr] ?: return
        val rawY = adjustRawY(event.rawY)
        if (abs(event.rawX - startPoint.x) < 0.5 && abs(rawY - startPoint.y) < 0.5) return
        offsetX += (event.rawX - startPoint.x) * keySensitivity
        offsetY += (rawY - startPoint.y) * keySensitivity
        keycodeStartPoints[keycodeStr] = PointF(event.rawX, rawY)
        sendMouseMove(event.rawX, rawY)
    }

    fun enableGamePad() {
        // Marks the gamepad as ready so the first initSimulationView can also trigger the auto
        // event, and tries to send it now; scheduleGamePadAuto sends it once.
        gamePadAutoReady = true
        scheduleGamePadAuto()
    }

    /**
     * Sets pressed state and icon size. For views other than the two joystick types, the manager
     * shifts margins by a ninth of computeRadius(true): a radius of 90 shifts by 10.
     */
    private fun setIconPressed(keyView: BaseSimulationView, size: Int, pressed: Boolean) {
        keyView.setPressed(pressed)
        keyView.setIconSize(size)
        if (keyView !is SimulationJoystickView && keyView !is SimulationShootJoystickView) {
            val radius = keyView.computeRadius(true) / 9
            iconViewManager?.shiftViewMargins(keyView, radius, pressed)
        }
    }

    /**
     * Refreshes mappings and edit state, stops the inactivity timer and asks locked joysticks to
     * resend with the default keycode, removing those that unlock.
     */
    fun enterEditMode() {
        isEditMode = true
        iconViewManager?.refreshMappings()
        iconViewManager?.resetEditState()
        iconViewManager?.setEditMode(isEditMode)
        cancelNoActionTimer()
        resetSpecialJoystickStatus()
    }

    /**
     * 修改editview 显隐
     */
    fun setEditViewVisible(show: Boolean, saveChanged: Boolean = true, isCreate: Boolean = false) {
        // The flag is saved only when asked and outside edit mode, so exitEditMode can restore the
        // value from before editing.
        if (saveChanged && !isEditMode) {
            editViewVisible = show
        }

        // Showing sets the manager's create state; hiding resets the icon views with false.
        when (show) {
            true -> iconViewManager?.setCreateState(isCreate)
            else -> iconViewManager?.resetIconViews(false)
        }
    }

    fun updateSchemeSensitivity() {
        // 更新视角灵敏度
        if (iconViewManager != null) {
            // Only touches after this call use the new sensitivity; offsets already added are
            // kept.
            sensitivity = iconViewManager!!.getViewSensitivity()
            Logger.d("$logTag updateSchemeSensitivity $sensitivity")
        } else {
            Logger.i("$logTag updateSchemeSensitivity: iconViewManager is null")
        }
    }

    /**
     * Host callback. onStatusChanged is called with false and "delete button" when an icon is
     * selected for editing. onDataSelected is called when an edited view is released.
     * onHideButton(true, false) is called when the inactivity timer ends.
     */
    interface SwitchEditViewCallBack {
        // 当前处于编辑模式
        fun onStatusChanged(status: Boolean, type: String)
        // 发送当前编辑的数据
        fun onDataSelected(data: SimulationIconBean)

        fun onHideButton(needHideButton: Boolean, needResetCountDown: Boolean)
    }
}
