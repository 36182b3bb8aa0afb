/*
 * Draws an on-screen joystick and turns touch positions into simulated input: keyboard direction
 * keys, or a gamepad axis event scaled to the signed 16-bit range, plus optional keys bound to
 * inner and outer distance rings. dispatchTouch is the entry point. It clamps the point with
 * computeTargetPoint, which also sets distanceLevel, then moves the knob and lets handleAngleTouch
 * decide the action the key senders use. With keep-forward enabled, releasing on a target above
 * the stick locks it, and an AutoRunTimer replays the locked point until cancelled. Delayed
 * main-thread messages recentre the knob, replay cached keys and restore z-order; setIconSize must
 * run first so sizes, areaOffset and hotRadius agree.
 */
package com.cloud.mobilecloud.widget.simulation

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewSimulationJoystickBinding
import unnamed.AutoRunTimer
import unnamed.CloudEnvironment
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ResUtils
import unnamed.SimulationInputManager
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

class SimulationJoystickView constructor(context: Context,
    attrs: AttributeSet? = null) : BaseSimulationView(context, attrs) {

    private val TAG3 = "SimulationJoystickView"
    /**
     * Message codes for handler; each triggers one deferred step: recentre with events, restore
     * z-order, or replay the cached keys.
     */
    private val msgResetCenter = 0x110
    private val msgReleaseFirstDown = 0x111
    private val msgTryLowest = 0x112
    /**
     * Minimum hypot of the axis pair given to sendDirectionKeys; below it no key state changes at
     * all.
     */
    private val sendThreshold = 20000
    /**
     * Width in degrees of one step of the doubled atan angle in sendDirectionKeys, so each
     * areaIndex covers 22.5 degrees of real direction.
     */
    private val areaAngle = 45 //根据方向可以计算出按下的键

    private val keyboardType = "keyboard_joystick"
    private val gamepadType = "gamepad_joystick"
    /**
     * Set on every dispatchTouch from comboKeycode1; auto-run replay, resendLockedTouch,
     * resetJoystick and isAutoRunKey branch on it.
     */
    private var currentType = keyboardType

    private val autoRunTimer = AutoRunTimer()
    private val binding = ViewSimulationJoystickBinding.inflate(
        LayoutInflater.from(context), this, true)
    /**
     * Half the difference between the outer big area and the touch area, computed in
     * layoutOuterArea; hotRadius includes it, so it must be set before hotRadius is used.
     */
    private var areaOffset = 0
    /**
     * Subtracted from raw event coordinates in dispatchTouch so touches are measured in this
     * view's layout space; set through setTouchOffset.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    /**
     * Pixel sizes for the phone layout; setInnerViewSize swaps them for the pad set, and layout
     * code multiplies them by ratio.
     */
    private var baseSize = ResUtils.dpToPx(46f)
    private var capCornerRadius = ResUtils.dpToPx(23f)
    private var areaCornerRadius = ResUtils.dpToPx(70f)
    private var directionSize = ResUtils.dpToPx(28f)
    private var outerSize = ResUtils.dpToPx(50f)
    /**
     * Sentinel meaning no locked point; resendLockedTouch checks x and y above zero, so (-1, -1)
     * never counts as locked.
     */
    private var defaultPoint = PointF(-1f, -1f)
    private var lastPoint: PointF = defaultPoint
    private var leftType = "left_joystick"
    private var rightType = "right_joystick"
    /**
     * Runs on the main looper so the deferred resets touch views on the UI thread;
     * onDetachedFromWindow removes all pending messages.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == msgResetCenter) {
                resetJoystick(true)
            } else if (msg.what == msgTryLowest) {
                restoreZOrder()
            } else if (msg.what == msgReleaseFirstDown) {
                releaseQueuedKeys()
            }
        }
    }

    /**
     * Left sticks get a touch area 1.5 times the visible area and the larger keep-forward layout;
     * right sticks use the visible size.
     */
    private var sideType: String = leftType
    var flag = false
    /**
     * Action last passed to a sender, with forceUpActionFlag already turned into ACTION_UP.
     */
    private var lastAction = -1
    /**
     * Index this view had in its parent before bringToFront; -1 means it was not raised, and
     * restoreZOrder does nothing then.
     */
    private var parentIndex = -1
    /**
     * 0 hidden, 1 target shown, 2 locked; written only by switchAutoRunView.
     */
    private var autoRunState = 0
    /**
     * Ring key currently held down on the gamepad path, or -1; updateOuterRingKey releases it
     * before pressing a different one.
     */
    private var lastOuterKeycode = -1
    /**
     * Distance of the knob from centre as a percentage of its travel, clamped to 100; -1 after
     * resetJoystick.
     */
    private var distanceLevel = -1
    /**
     * Keys held per slot on the keyboard path: slot 0 horizontal, slot 1 vertical, slot 2 ring
     * key; -1 means nothing held.
     */
    private val directionKeycodes = mutableListOf(-1, -1, -1) //坐标轴键值缓存
    /**
     * First key seen per slot while slotsArmed is true; releaseQueuedKeys replays and clears them
     * after a reset.
     */
    private val joystickKeycodes = mutableListOf(-1, -1, -1)

    private var keepForwardArmed = false  // 持续前进是否就绪
    /**
     * Armed by resetJoystickSlots when sendDirectionKeys finds the gamepad flag set, and disarmed
     * by releaseQueuedKeys, so only keys from that window are cached.
     */
    private var slotsArmed = false  // joystickKeycodes 是否允许缓存键值

    /**
     * Cancels pending resets, key replays and auto-run ticks so none of them run against a
     * detached view.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        autoRunTimer.cancel()
    }

    override fun hideView() {
        binding.flJoystick.visibility = View.GONE
    }

    override fun showView() {
        binding.flJoystick.visibility = View.VISIBLE
    }

    /**
     * Only swaps the base pixel sizes; nothing is relaid until setIconSize runs.
     */
    override fun setInnerViewSize(isPad: Boolean) {
        if (isPad) {
            baseSize = ResUtils.dpToPx(82f)
            capCornerRadius = ResUtils.dpToPx(41f)
            areaCornerRadius = ResUtils.dpToPx(125f)
            directionSize = ResUtils.dpToPx(50f)
        } else {
            baseSize = ResUtils.dpToPx(46f)
            capCornerRadius = ResUtils.dpToPx(23f)
            areaCornerRadius = ResUtils.dpToPx(70f)
            directionSize = ResUtils.dpToPx(28f)
        }
    }

    override fun setDesc(keyMappingName: String) {
        binding.tvJoystickDesc.text = keyMappingName
    }

    override fun setKeycodeShow(show: Boolean) {
        if (show) {
            binding.tvJoystickDesc.visibility = View.VISIBLE
        } else {
            binding.tvJoystickDesc.visibility = View.GONE
        }
    }

    /**
     * 8192 and 8199 select the left layout, 8200 the right; any other value leaves sideType
     * unchanged.
     */
    override fun setComboKeycodes(keycode1: Int, keycode2: Int) {
        when (keycode1) {
            8192, 8199 -> {
                sideType = leftType
            }

            8200 -> {
                sideType = rightType
            }
        }
    }

    override fun setSelectStatus(isSelect: Boolean) {
        binding.ivJoystickArea.isSelected = isSelect
    }

    /**
     * Recomputes the radius, then sizes every layer. layoutOuterArea runs before any margin is
     * taken from hotRadius, because hotRadius reads the areaOffset that it sets.
     */
    override fun setIconSize(keyMappingSize: Int) {
        computeRadius()
        var ratio = ratio
        val layoutParamsRing = binding.ivJoystickDirectionRing.layoutParams as MarginLayoutParams
        val layoutParamsArea = binding.ivOuterArea.layoutParams as MarginLayoutParams
        val layoutParamsAreaWhite = binding.ivJoystickArea.layoutParams as MarginLayoutParams
        val layoutParamsBottom = binding.flInnerJoystick.layoutParams as MarginLayoutParams

        var viewSize = (normalViewSize * ratio).toInt()
        val bottomSize = getPressedBaseSize(ratio)
        // Example: viewSize 140 on the left side gives a touch area of 210; on the right side it
        // stays 140.
        val areaSize = if (sideType == leftType) {
            (viewSize * 1.5f).toInt()
        } else viewSize
        var keepForwardSize = layoutOuterArea(viewSize, ratio, areaSize)

        updateCenterVisibility()
        layoutParamsArea.width = areaSize
        layoutParamsArea.height = areaSize
        layoutParamsArea.topMargin = areaOffset
        layoutParamsArea.leftMargin = areaOffset
        binding.ivOuterArea.layoutParams = layoutParamsArea

        layoutParamsAreaWhite.width = viewSize
        layoutParamsAreaWhite.height = viewSize
        // hotRadius minus radius() places the visible circle's box so its centre sits on the
        // hotRadius point shared by touch handling.
        layoutParamsAreaWhite.leftMargin = hotRadius - radius()
        layoutParamsAreaWhite.topMargin = hotRadius - radius()
        binding.ivJoystickArea.layoutParams = layoutParamsAreaWhite

        // Passes the centre coordinate, used for both x and y, around which the direction arrow is
        // placed.
        layoutDirectionIcon(ratio, (layoutParamsAreaWhite.leftMargin + 0.5 * viewSize).toInt())

        layoutParamsRing.width = (viewSize * 1.1f).toInt()
        layoutParamsRing.height = (viewSize * 1.1f).toInt()
        // The ring is 1.1 times the area, so moving it back by 5% of viewSize keeps it concentric
        // with the white area.
        layoutParamsRing.leftMargin =
            hotRadius - radius() - (viewSize * 0.05).toInt()
        layoutParamsRing.topMargin =
            hotRadius - radius() - (viewSize * 0.05).toInt()
        binding.ivJoystickDirectionRing.layoutParams = layoutParamsRing

        // Pressed state shrinks the cap by 10%, matching getPressedBaseSize and onDataApplied.
        binding.ivJoystick.setCornerRadius(capCornerRadius * ratio * (if (isPressed) 0.9f else 1f))
        binding.ivJoystickArea.setCornerRadius(areaCornerRadius * ratio)
        binding.ivJoystickDirectionRing.setCornerRadius(areaCornerRadius * ratio * 1.1f)
        layoutParamsBottom.width = bottomSize.toInt()
        layoutParamsBottom.height = bottomSize.toInt()
        binding.flInnerJoystick.layoutParams = layoutParamsBottom

        onDataApplied()
        resetJoystick()

        if (CloudEnvironment.isTestEnvironment()) {
            Logger.log("setIconSize joystick  radius ${radius()} getHotRadius() $hotRadius  可见区域  $viewSize  热区  $areaSize" +
                    "  含持续前进区域 $keepForwardSize offset $areaOffset")
        }
    }

    /**
     * Maps 0 to 100 onto view alpha; for example 60 becomes 0.6.
     */
    override fun setOpacity(opacity: Int) {
        binding.flJoystick.alpha = opacity.toFloat() / 100
    }

    /**
     * Label text is 11dp scaled by ratio and shrunk 10% while pressed; the stroke width follows
     * the same factor.
     */
    override fun onDataApplied() {
        val normalOffsetSize = ratio * 11f *
                (if (isPressed) 0.9f else 1f)
        binding.tvJoystickDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalOffsetSize)
        binding.tvJoystickDesc.setStrokeWidth(ratio *
                (if (isPressed) 0.9f else 1f))
    }

    /**
     * Does nothing without data; each icon is loaded from its configured source or cleared when
     * the string is empty.
     */
    override fun resetState() {
        val data = data ?: return
        if (data.joystickMenuIcon.isNotEmpty()) {
            ImageLoader.loadImage(data.joystickMenuIcon, R.drawable.bg_transparent, binding.ivJoystickArea)
        } else {
            ImageLoader.clearImage(binding.ivJoystickArea)
        }
        if (data.joystickCapIcon.isNotEmpty()) {
            binding.ivJoystick.background = ResUtils.getDrawable(R.drawable.bg_transparent)
            ImageLoader.loadImage(data.joystickCapIcon, R.drawable.shape_corner_100dp_ffffff_p30, binding.ivJoystick)
        } else {
            ImageLoader.clearImage(binding.ivJoystick)
        }
    }

    /**
     * 无论按下还是移动还是抬手，都会进来的方法，
     * 把x y 直接透传出去。只负责干发送摇杆事件
     */
    fun dispatchTouch(event: MotionEvent, forceUpActionFlag: Boolean = false): Boolean {
        // Returning true without data still consumes the touch.
        val data = data ?: return true

        // Raises the view on touch-down when keep-forward is on, keeping the index so
        // restoreZOrder can put it back after release.
        if (event.action == MotionEvent.ACTION_DOWN && data.isSupportKeepForward()) {
            parentIndex = (parent as ViewGroup).indexOfChild(this)
            bringToFront()
        }
        lastAction = if (forceUpActionFlag) MotionEvent.ACTION_UP else event.action
        // Only comboKeycode1 8192 uses the keyboard path; every other value takes the gamepad path
        // and raises the shared gamepad flag that sendDirectionKeys checks later.
        if (data.comboKeycode1 == 8192) {
            currentType = keyboardType
            sendKeyboardJoystick(event.x - touchOffsetX, event.y - touchOffsetY, lastAction)
        } else {
            currentType = gamepadType
            sendJoystickMove(event.x - touchOffsetX, event.y - touchOffsetY, lastAction)
            SimulationUtil.updateGamePadEventFlag(true)
        }
        return true
    }

    /**
     * Gamepad path: clamps the point, moves the knob, converts the angle and distanceLevel into
     * axis values, sends them unless notSendEventFlag, then updates the ring key.
     */
    private fun sendJoystickMove(x: Float, y: Float, action: Int,
        jumpForwardJudge: Boolean = false, suspendFlag: Boolean = false, notSendEventFlag: Boolean = false) {
        val targetPoint = computeTargetPoint(x, y)

        moveInnerJoystick(targetPoint.x, targetPoint.y)

        val angle = SimulationUtil.calculateAngle(targetPoint.x.toInt(),
            targetPoint.y.toInt(), hotRadius, hotRadius
        )
        // Example: angle 90 and distanceLevel 50 give a ratio of 0.5, so the sin axis is about
        // 16383 and cos about 0.
        val distanceRatio = distanceLevel.toFloat() / 100

        var sin = sin(angle * Math.PI / 180) * distanceRatio * 32767
        // Negative values shift down by one so full deflection reaches -32768 instead of stopping
        // at -32767.
        sin = if (sin < 0) sin - 1 else sin

        var cos = cos(angle * Math.PI / 180) * distanceRatio * 32767
        cos = if (cos < 0) cos - 1 else cos
        Logger.log("$TAG3  angle:$angle distanceRatio:$distanceRatio distanceLevel:$distanceLevel  sin:$sin  cos:$cos")
        // Despite its name, this holds the action returned by handleAngleTouch, which keep-forward
        // may turn into ACTION_MOVE.
        val preKeycode = handleAngleTouch(
            angle.toFloat(), x, y, action, jumpForwardJudge, suspendFlag)

        //摇杆键值sendevent事件
        data?.let {
            var gamepadKeycode = if (it.comboKeycode1 == 8199) {
                8199
            } else {
                8200
            }
            if (!notSendEventFlag) {
                SimulationInputManager.onGamePadAxis(0, gamepadKeycode, sin.toInt(), cos.toInt(),
                    it.getKeycodeString() + "joystick")
            }
            // Example with inner ring 30 and outer ring 80: level 20 holds the inner key, 50
            // releases any ring key, and 90 holds the outer key.
            if (it.joystickInnerRing > 0 && distanceLevel <= it.joystickInnerRing) {
                val keycode = SimulationUtil.keyStringToKeyCode[it.joystickInnerRingAssociated]
                if (keycode != null) {
                    updateOuterRingKey(keycode, preKeycode)
                }
            } else if (it.joystickOuterRing > 0 && it.joystickOuterRing > it.joystickInnerRing
                && distanceLevel >= it.joystickOuterRing) {
                val keycode = SimulationUtil.keyStringToKeyCode[it.joystickOuterRingAssociated]
                if (keycode != null) {
                    updateOuterRingKey(keycode, preKeycode)
                }
            } else {
                updateOuterRingKey(-1, preKeycode)
            }
        }
    }

    /**
     * 选择摇杆类型为键盘按键，四个方向均可滑动，可触发上下键和左右键
     */
    private fun sendKeyboardJoystick(x: Float, y: Float, action: Int,
        jumpForwardJudge: Boolean = false, suspendFlag: Boolean = false) {
        // Keyboard path: unlike the gamepad path, the axis pair is not scaled by distance, so its
        // magnitude is about 32767 at any knob distance.
        val targetPoint = computeTargetPoint(x, y)

        moveInnerJoystick(targetPoint.x, targetPoint.y)

        val angle = SimulationUtil.calculateAngle(targetPoint.x.toInt(),
            targetPoint.y.toInt(), hotRadius, hotRadius)

        // During auto-run replay an exact 0 becomes 0.1, which makes x slightly positive (about
        // 57); sendDirectionKeys then takes the angle > 0, x > 0 branch, still with areaIndex 0.
        val realAngle: Float = if (angle == 0 && jumpForwardJudge) 0.1f else angle.toFloat()
        Logger.log("keyboard joystick angel $realAngle")
        val sin = sin(realAngle * Math.PI / 180) * 32767
        val newSin = if (sin < 0) sin - 1 else sin

        val cos: Double = cos(realAngle * Math.PI / 180) * 32767
        val newCos = if (cos < 0) cos - 1 else cos

        val finalKeycode = handleAngleTouch(
            realAngle, x, y, action, jumpForwardJudge, suspendFlag)
        // The third argument is the action from handleAngleTouch, not a keycode.
        sendDirectionKeys(newSin, newCos, finalKeycode)
    }

    /**
     * Hides the keep-forward UI, which also cancels auto-run, and recentres the knob. With
     * needSendEvent it also releases held keys or sends a zero axis, then schedules the key replay
     * (25 ms) and the z-order restore (20 ms).
     */
    internal fun resetJoystick(needSendEvent: Boolean = false) {
        switchAutoRunView(0)
        val layoutParams = binding.flInnerJoystick.layoutParams as MarginLayoutParams
        // Centres the knob on the hotRadius point: knob size is baseSize times ratio, so its
        // margin is hotRadius minus half of that.
        layoutParams.leftMargin = (hotRadius - baseSize * ratio / 2).toInt()
        layoutParams.topMargin = (hotRadius - baseSize * ratio / 2).toInt()
        binding.flInnerJoystick.layoutParams = layoutParams
        distanceLevel = -1
        // setIconSize calls this without events so a relayout never emits input; the delayed
        // recentre message passes true.
        if (!needSendEvent) return
        if (TextUtils.equals(keyboardType, currentType)) {
            // Passing -1 with ACTION_UP makes updateDirectionKey release whatever each slot holds
            // and clear it.
            updateDirectionKey(-1, 0, MotionEvent.ACTION_UP)
            updateDirectionKey(-1, 1, MotionEvent.ACTION_UP)
            updateDirectionKey(-1, 2, MotionEvent.ACTION_UP)
        } else {
            data?.apply {
                val gamepadKeycode = if (comboKeycode1 == 8199) {
                    8199
                } else {
                    8200
                }
                SimulationInputManager.onGamePadAxis(
                    0, gamepadKeycode,
                    0, 0, getKeycodeString() + "joystick"
                )
            }
        }
        sendFirstDownDelayed()
        sendTryLowestDelayed()
    }

    /**
     * Returns the action that callers must use for key updates; keep-forward handling may replace
     * ACTION_UP with ACTION_MOVE so keys stay held while locked.
     */
    private fun handleAngleTouch(
        angle: Float, eventX: Float, eventY: Float, action: Int,
        jumpForwardJudge: Boolean, suspendFlag: Boolean,
    ): Int {
        var curAction = action
        val data = data
        if (data != null) {
            // Replay ticks pass jumpForwardJudge true and skip keep-forward handling, so they
            // cannot change autoRunState.
            if (data.isSupportKeepForward() && !jumpForwardJudge) {
                curAction = handleKeepForwardTouch(angle, eventX, eventY, curAction, suspendFlag)
                updateDirectionRotation(angle, curAction)
            } else {
                updateDirectionRotation(angle, curAction)
                //抬起时重置摇杆
                if (curAction == MotionEvent.ACTION_UP || curAction == MotionEvent.ACTION_CANCEL) {
                    sendResetCenterDelayed()
                }
            }
        }
        return curAction
    }

    /**
     * The target is offered only when the knob is at full travel within 15 degrees of angle 0 and
     * the call is not a suspended release; any other position hides it and lets release recentre
     * the stick.
     */
    private fun handleKeepForwardTouch(
        angle: Float, eventX: Float, eventY: Float, action: Int, suspendFlag: Boolean): Int {
        var curAction = action
        if (distanceLevel >= 100 && abs(angle) <= 15f && !suspendFlag) {
            val data = data
            if (data != null && data.judgeShowKeepRun()) {
                if (autoRunState != 1) {
                    switchAutoRunView(1)
                }
            }
            curAction = checkAutoRunTouch(eventX, eventY, curAction)
        } else {
            switchAutoRunView(0)
            if (curAction == MotionEvent.ACTION_UP || curAction == MotionEvent.ACTION_CANCEL) {
                sendResetCenterDelayed()
            }
        }
        return curAction
    }

    /**
     * 持续前进按钮显示时处理触点：按坐标更新高亮图标；
     * 在圈内抬起则进入锁定态并返回 ACTION_MOVE，否则返回原始 action。
     */
    private fun checkAutoRunTouch(eventX: Float, eventY: Float, action: Int): Int {
        // The target circle has diameter outerSize, centred horizontally on hotRadius and
        // vertically on outerSize / 2 within this view.
        if (autoRunState != 1) {
            return action
        }
        val curRadius = hotRadius.toFloat()
        val centerY = outerSize / 2f
        val distance = hypot(eventX - curRadius, eventY - centerY)
        val inAutoRunArea = distance <= outerSize / 2f

        if (inAutoRunArea) {
            binding.ivAutoRun.background =
                ResUtils.getDrawable(R.drawable.ic_keep_forward)
        } else {
            binding.ivAutoRun.background = ResUtils.getDrawable(
                R.drawable.ic_keep_forward_unselect
            )
        }

        // Arming follows the finger: a press starting inside arms it, entering while moving arms
        // it with a vibration, and leaving disarms it.
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                keepForwardArmed = inAutoRunArea
            }

            MotionEvent.ACTION_MOVE -> {
                if (!keepForwardArmed && inAutoRunArea) {
                    keepForwardArmed = true
                    SimulationInputManager.tryButtonVibration(0, 1)
                } else if (keepForwardArmed && !inAutoRunArea) {
                    keepForwardArmed = false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing while armed inside locks auto-run at the target centre and reports
                // ACTION_MOVE so the direction keys stay pressed.
                if (keepForwardArmed && inAutoRunArea) {
                    switchAutoRunView(2)
                    lastPoint = PointF(curRadius, centerY)
                    scheduleAutoRun(curRadius, centerY, MotionEvent.ACTION_MOVE)
                    return MotionEvent.ACTION_MOVE
                } else {
                    sendResetCenterDelayed()
                }
            }
        }
        return action
    }

    /**
     * Cancels any previous schedule, then replays the locked point with the given action on each
     * tick.
     */
    private fun scheduleAutoRun(eventX: Float, eventY: Float, action: Int) {
        autoRunTimer.cancel()
        autoRunTimer.schedule(1000, 95, object : AutoRunTimer.RepeatCallback {
            override fun onTick(lastTime: Int) {
                if (currentType == keyboardType) {
                    // jumpForwardJudge true routes the replay past keep-forward handling, and
                    // suspendFlag false leaves the lock in place.
                    sendKeyboardJoystick(eventX, eventY, action, true, false)
                } else {
                    sendJoystickMove(eventX, eventY, action, true, false)
                }
            }

            // When the timer finishes, a new schedule starts 5 ms later, so replay continues until
            // autoRunTimer.cancel() runs from switchAutoRunView(0 or 1), resendLockedTouch or
            // detach.
            override fun onFinish() {
                handler.postDelayed({
                    scheduleAutoRun(eventX, eventY, action)
                }, 5L)
            }
        })
    }

    /**
     * 根据方向计算出按下的键下发出去
     * 上上
     * 斜上
     * 左左
     * 斜左
     * 左下
     * 下下
     * 右下
     * 右右
     * 斜右
     */
    private fun sendDirectionKeys(x: Double, y: Double, action: Int) {
        // A pair shorter than sendThreshold leaves every slot and ring key unchanged.
        if (hypot(x, y) < sendThreshold) return

        // The first keyboard event after a gamepad event consumes the flag and arms the cache with
        // empty slots.
        if (SimulationUtil.getGamePadEventFlag()) {
            SimulationUtil.updateGamePadEventFlag(false)
            resetJoystickSlots()
        }

        // 计算角度并确定方向
        val angle: Double = atan(x / y) * 360 / Math.PI
        // Index 0 is below 22.5 degrees from vertical, 1 and 2 are diagonal, and 3 or more are
        // near horizontal; y equal to 0 makes atan give ±90 degrees, so index 4.
        val areaIndex = abs(angle / areaAngle).toInt()

        Logger.log("$TAG3 angle $angle  areaIndex $areaIndex  x:$x")

        // 根据坐标象限和角度区间设置方向
        when {
            // With angle > 0, x and y share a sign, so x > 0 means y > 0; a positive y (cos)
            // component selects key 51, a negative one 47.
            angle > 0 -> {
                if (x > 0) {  // 右侧区域
                    when (areaIndex) {
                        0 -> {
                            updateDirectionKey(-1, 0, MotionEvent.ACTION_UP)
                            updateDirectionKey(51, 1, action)  // W:上
                            recordJoystickKey(51, 1)
                        }

                        1, 2 -> {
                            updateDirectionKey(32, 0, action)  // D:右
                            updateDirectionKey(51, 1, action)  // W:上
                            recordJoystickKey(32, 0)
                            recordJoystickKey(51, 1)
                        }

                        else -> {
                            updateDirectionKey(32, 0, action)  // D:右
                            updateDirectionKey(-1, 1, MotionEvent.ACTION_UP)
                            recordJoystickKey(32, 0)
                        }
                    }
                } else {  // 左侧区域
                    when (areaIndex) {
                        0 -> {
                            updateDirectionKey(-1, 0, MotionEvent.ACTION_UP)
                            updateDirectionKey(47, 1, action)  // S:下
                            recordJoystickKey(47, 1)
                        }

                        1, 2 -> {
                            updateDirectionKey(29, 0, action)  // A:左
                            updateDirectionKey(47, 1, action)  // S:下
                            recordJoystickKey(29, 0)
                            recordJoystickKey(47, 1)
                        }

                        else -> {
                            updateDirectionKey(29, 0, action)  // A:左
                            updateDirectionKey(-1, 1, MotionEvent.ACTION_UP)
                            recordJoystickKey(29, 0)
                        }
                    }
                }
            }

            else -> {
                if (x > 0) {  // 右侧区域
                    when (areaIndex) {
                        0 -> {
                            updateDirectionKey(-1, 0, MotionEvent.ACTION_UP)
                            updateDirectionKey(47, 1, action)  // S:下
                            recordJoystickKey(47, 1)
                        }

                        1, 2 -> {
                            updateDirectionKey(32, 0, action)  // D:右
                            updateDirectionKey(47, 1, action)  // S:下
                            recordJoystickKey(32, 0)
                            recordJoystickKey(47, 1)
                        }

                        else -> {
                            updateDirectionKey(32, 0, action)  // D:右
                            updateDirectionKey(-1, 1, MotionEvent.ACTION_UP)
                            recordJoystickKey(32, 0)
                        }
                    }
                } else {  // 左侧区域
                    when (areaIndex) {
                        0 -> {
                            updateDirectionKey(-1, 0, MotionEvent.ACTION_UP)
                            updateDirectionKey(51, 1, action)  // W:上
                            recordJoystickKey(51, 1)
                        }

                        1, 2 -> {
                            updateDirectionKey(29, 0, action)  // A:左
                            updateDirectionKey(51, 1, action)  // W:上
                            recordJoystickKey(29, 0)
                            recordJoystickKey(51, 1)
                        }

                        else -> {
                            updateDirectionKey(29, 0, action)  // A:左
                            updateDirectionKey(-1, 1, MotionEvent.ACTION_UP)
                            recordJoystickKey(29, 0)
                        }
                    }
                }
            }
        }

        // 处理环形区域按键
        data?.let {
            when {
                it.joystickInnerRing > 0 && distanceLevel <= it.joystickInnerRing -> {
                    val keycode = SimulationUtil.keyStringToKeyCode[it.joystickInnerRingAssociated]
                    keycode?.let { code ->
                        if (action != MotionEvent.ACTION_MOVE) {
                            Logger.log(
                                "$TAG3 preSendJoystickEvent 内圈事件发送,  action: $action" +
                                        "  内圈范围：${it.joystickInnerRing} 关联键值 ${it.joystickInnerRingAssociated}  "
                            )
                        }
                        recordJoystickKey(code, 2)
                        updateDirectionKey(code, 2, action)
                    }
                }

                it.joystickOuterRing > 0 && it.joystickOuterRing > it.joystickInnerRing
                        && distanceLevel >= it.joystickOuterRing -> {
                    val keycode = SimulationUtil.keyStringToKeyCode[it.joystickOuterRingAssociated]
                    keycode?.let { code ->
                        if (action != MotionEvent.ACTION_MOVE) {
                            Logger.log(
                                "$TAG3 preSendJoystickEvent 外圈事件发送,  action: $action" +
                                        "  外圈范围：${it.joystickOuterRing} 关联键值 ${it.joystickOuterRingAssociated} "
                            )
                        }
                        recordJoystickKey(code, 2)
                        updateDirectionKey(code, 2, action)
                    }
                }

                else -> {
                    updateDirectionKey(-1, 2, action)
                }
            }
        }
    }

    /**
     * 缓存将要发送的键值
     */
    private fun recordJoystickKey(keycode: Int, index: Int) {
        // Keeps only the first key per slot while armed; later keys in the same slot are ignored
        // until the cache is cleared.
        if (index < 0 || index > 2) return
        if (slotsArmed && keycode != -1) {
            if (joystickKeycodes[index] == -1) {
                joystickKeycodes[index] = keycode
            }
        }
    }

    /**
     * Clears all three cached slots and arms caching; it runs only when sendDirectionKeys consumes
     * the gamepad flag.
     */
    private fun resetJoystickSlots() {
        joystickKeycodes[0] = -1
        joystickKeycodes[1] = -1
        joystickKeycodes[2] = -1
        slotsArmed = true
    }

    /**
     * 缓存中有键值时，延迟通知 handler 补发一次按下和抬起
     */
    private fun sendFirstDownDelayed() {
        // Posts at most one replay message, and only when some slot holds a key.
        for (i in joystickKeycodes.indices) {
            if (joystickKeycodes[i] != -1) {
                handler.sendMessageDelayed(handler.obtainMessage(msgReleaseFirstDown), 25L)
                break
            }
        }
    }

    /**
     * 延迟把摇杆复位到中心
     */
    private fun sendResetCenterDelayed() {
        // The 40 ms delay lets an auto-run lock started by the same release cancel the reset
        // through switchAutoRunView, since that removes no messages.
        handler.sendMessageDelayed(handler.obtainMessage(msgResetCenter), 40L)
    }

    private fun sendTryLowestDelayed() {
        handler.sendMessageDelayed(handler.obtainMessage(msgTryLowest), 20L)
    }

    /**
     * Sends the release at once; any delay comes from the caller's postDelayed.
     */
    private fun releaseKeyDelayed(keycode: Int) {
        SimulationInputManager.onKeyboardEvent(keycode, MotionEvent.ACTION_UP)
    }

    /**
     * For slots 0 and 1 sends a press and then a release 5 ms later; slot 2 only gets a release.
     * Then it clears and disarms the cache.
     */
    private fun releaseQueuedKeys() {
        joystickKeycodes.forEachIndexed { index, keycode ->
            if (index != 2) {
                SimulationInputManager.onKeyboardEvent(keycode, MotionEvent.ACTION_DOWN)
                postDelayed({
                    releaseKeyDelayed(keycode)
                }, 5L)
            } else {
                releaseKeyDelayed(keycode)
            }
        }
        joystickKeycodes[0] = -1
        joystickKeycodes[1] = -1
        joystickKeycodes[2] = -1
        slotsArmed = false
    }

    /**
     * The arrow sits at 45 degrees, so it is turned back by 45; a negative angle adds 315, which
     * is the same turn kept positive. Press hides it without giving up layout space, movement
     * shows it, and anything else removes it.
     */
    private fun updateDirectionRotation(angle: Float, action: Int) {
        val rotation = if (angle < 0) angle + 315f else angle - 45
        binding.ivJoystickDirectionRing.rotation = rotation
        binding.ivJoystickDirection.rotation = rotation
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ivJoystickDirection.visibility = View.INVISIBLE
                binding.ivJoystickDirectionRing.visibility = View.INVISIBLE
            }
            MotionEvent.ACTION_MOVE -> {
                binding.ivJoystickDirection.visibility = View.VISIBLE
                binding.ivJoystickDirectionRing.visibility = View.VISIBLE
            }
            else -> {
                binding.ivJoystickDirection.visibility = View.GONE
                binding.ivJoystickDirectionRing.visibility = View.GONE
            }
        }
    }

    /**
     * Re-adds the view at child index 2 and clears parentIndex; it does nothing unless the view
     * was raised and keep-forward is still on.
     */
    private fun restoreZOrder() {
        if (parentIndex == -1) return
        val data = data ?: return
        if (!data.isSupportKeepForward()) return
        val parentView = parent ?: return
        if (parentView is ViewGroup) {
            parentView.removeView(this)
            parentView.addView(this, 2)
            parentIndex = -1
        }
    }

    /**
     * Knob size in pixels, 10% smaller while the view is pressed.
     */
    private fun getPressedBaseSize(ratio: Float): Float {
        return baseSize * ratio * (if (isPressed) 0.9f else 1f)
    }

    /**
     * Sizes the outer square holding the keep-forward target. Right side: area plus two arrow
     * widths; left side: base size plus view size plus two target widths. Returns that size.
     */
    private fun layoutOuterArea(originViewSize: Int, ratio: Float, areaSize: Int): Int {
        val layoutParams = binding.llOuterBigArea.layoutParams as MarginLayoutParams
        val size = if (sideType == rightType) {
            (areaSize + directionSize * ratio * 2).toInt()
        } else {
            (normalViewSize + originViewSize + outerSize * 2 * ratio).toInt()
        }
        layoutParams.width = size
        layoutParams.height = size
        layoutParams.leftMargin = 0
        layoutParams.topMargin = 0
        binding.llOuterBigArea.layoutParams = layoutParams
        // Example: size 300 and area 210 give an offset of 45, centring the touch area inside the
        // square.
        areaOffset = (size - areaSize) / 2

        val layoutParamsAutoRun = binding.ivAutoRunLock.layoutParams as MarginLayoutParams
        // Places the lock icon above the visible circle: centre minus half the view, a 10% gap,
        // 0.7 of an arrow and 12dp.
        layoutParamsAutoRun.topMargin =
            (size / 2f - (originViewSize / 2f + originViewSize * 0.1f + directionSize * ratio * 0.7f + ResUtils.dpToPx(
                12f))).toInt()
        binding.ivAutoRunLock.layoutParams = layoutParamsAutoRun
        return size
    }

    /**
     * Puts the arrow at 45 degrees up and right on a circle 1.1 times radius() around the centre;
     * length is that radius divided by sqrt 2 on each axis.
     */
    private fun layoutDirectionIcon(ratio: Float, largerWhiteLeft: Int) {
        val layoutParams =
            binding.ivJoystickDirection.layoutParams as MarginLayoutParams
        val size = (directionSize * ratio).toInt()
        layoutParams.width = size
        layoutParams.height = size
        val length = radius() * 1.1f / sqrt(2.0).toFloat()
        layoutParams.leftMargin = (length + largerWhiteLeft - 0.5f * size).toInt()
        layoutParams.topMargin = (largerWhiteLeft - length - 0.5f * size).toInt()
        binding.ivJoystickDirection.layoutParams = layoutParams
        // The pivot offsets cancel the margins so the pivot lands on the circle centre, and
        // setting rotation swings the arrow around the ring.
        binding.ivJoystickDirection.pivotX = size / 2f - length
        binding.ivJoystickDirection.pivotY = size / 2f + length
    }

    /**
     * Positions the knob so its centre is at the clamped point; the margin is that point minus
     * half the knob size.
     */
    private fun moveInnerJoystick(x: Float, y: Float) {
        val layoutParams = binding.flInnerJoystick.layoutParams as MarginLayoutParams
        val leftMargin = (x - (getPressedBaseSize(ratio) / 2 + 0.5)).toInt()
        val topMargin = (y - (getPressedBaseSize(ratio) / 2 + 0.5)).toInt()
        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin
        // A negative margin is never applied, so the knob keeps its previous position instead.
        if (leftMargin >= 0 && topMargin >= 0) {
            binding.flInnerJoystick.layoutParams = layoutParams
        }
    }

    /**
     * Only keys that isAutoRunKey accepts end a locked run, and only while state is 2 with a real
     * locked point.
     */
    fun resendLockedTouch(keycode: Int) {
        if (!isAutoRunKey(keycode)) return
        if (autoRunState == 2 && lastPoint.x > 0 && lastPoint.y > 0) {
            autoRunTimer.cancel()

            // 停止持续前进计时，并按当前模式在锁定点补发一次抬起
            if (currentType == keyboardType) {
                sendKeyboardJoystick(lastPoint.x, lastPoint.y, MotionEvent.ACTION_UP, false, true)
            } else {
                // suspendFlag true makes keep-forward handling hide the UI and recentre; for
                // keycode 8199 the axis event is skipped while ring keys are still updated.
                sendJoystickMove(lastPoint.x, lastPoint.y, MotionEvent.ACTION_UP,
                    false, true, keycode == 8199)
            }
        }
    }

    /**
     * [autoRunState]
     * 0 - 默认隐藏
     * 1 - 显示
     * 2 - 选中
     */
    fun switchAutoRunView(showType: Int) {
        Logger.log("switchAutoRunView showType:$showType")
        autoRunState = showType
        // States 0 and 1 cancel the timer and clear lastPoint; state 2 keeps them, so
        // checkAutoRunTouch can set the point and schedule after the switch.
        when (showType) {
            0 -> {
                autoRunTimer.cancel()
                lastPoint = defaultPoint
                binding.ivAutoRun.visibility = View.GONE
                binding.ivAutoRun.background = ResUtils.getDrawable(
                    R.drawable.ic_keep_forward_unselect)
                binding.ivAutoRunArrow.visibility = View.GONE
                binding.ivAutoRunLock.visibility = View.GONE
            }

            1 -> {
                lastPoint = defaultPoint
                autoRunTimer.cancel()
                binding.ivAutoRun.visibility = View.VISIBLE
                binding.ivAutoRunArrow.visibility = View.VISIBLE
                binding.ivAutoRunLock.visibility = View.GONE
                binding.ivAutoRun.background = ResUtils.getDrawable(
                    R.drawable.ic_keep_forward_unselect)
            }

            2 -> {
                binding.ivAutoRun.visibility = View.GONE
                binding.ivAutoRunArrow.visibility = View.GONE
                binding.ivAutoRunLock.visibility = View.VISIBLE
                binding.ivAutoRun.background = ResUtils.getDrawable(
                    R.drawable.ic_keep_forward_unselect)
            }
        }
    }

    /**
     * Clamps the touch to a circle of radius() minus half the knob, centred at (hotRadius,
     * hotRadius), and stores the percentage distance in distanceLevel as a side effect.
     */
    private fun computeTargetPoint(x: Float, y: Float): PointF {
        val radius = radius() - getPressedBaseSize(ratio) / 2
        val hotRadius = hotRadius
        val targetPoint = PointF()
        val distance = hypot(x - hotRadius, y - hotRadius)
        val distanceRatio = (distance / radius * 100).toInt()
        distanceLevel = if (distanceRatio > 100) 100 else distanceRatio
        Logger.log(
            "preSendJoystickEvent  distanceRatio $distanceRatio  " +
                    "distanceLevel $distanceLevel  distance $distance radius $radius  hotRadius $hotRadius "
        )
        // Example: hotRadius 150, travel 80 and touch (310, 150) give distance 160, level 100 and
        // target (230, 150).
        if (distance > radius) {
            ((x - hotRadius) * (radius / distance) + hotRadius).let { targetPoint.x = it }
            ((y - hotRadius) * (radius / distance) + hotRadius).let { targetPoint.y = it }
        } else {
            targetPoint.x = x
            targetPoint.y = y
        }
        return targetPoint
    }

    /**
     * Gamepad-path ring key: on press or move it swaps the held key when it changes; on release it
     * frees the old one and sends a release for the given key.
     */
    private fun updateOuterRingKey(keycode: Int, action: Int) {
        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (lastOuterKeycode != keycode) {
                    if (lastOuterKeycode != -1) {
                        SimulationUtil.onKeyEvent(lastOuterKeycode, MotionEvent.ACTION_UP)
                    }
                    lastOuterKeycode = keycode
                    if (keycode != -1) {
                        SimulationUtil.onKeyEvent(keycode, MotionEvent.ACTION_DOWN)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // When the held key equals the given key, it is released once by the keycode check
                // below, not twice.
                if (lastOuterKeycode != keycode && lastOuterKeycode != -1) {
                    SimulationUtil.onKeyEvent(lastOuterKeycode, MotionEvent.ACTION_UP)
                }
                lastOuterKeycode = -1
                if (keycode != -1) {
                    SimulationUtil.onKeyEvent(keycode, MotionEvent.ACTION_UP)
                }
            }
        }
    }

    /**
     * Per-slot key state for the keyboard path; slots outside 0 to 2 and actions other than press,
     * move, release and cancel are ignored. Press and move behave the same.
     */
    private fun updateDirectionKey(keycode: Int, index: Int, action: Int) {
        if (index < 0 || index > 2) return
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (directionKeycodes[index] != keycode) {
                    if (directionKeycodes[index] != -1) {
                        SimulationInputManager.onKeyboardEvent(directionKeycodes[index],
                            MotionEvent.ACTION_UP)
                    }
                    directionKeycodes[index] = keycode
                    if (keycode != -1) {
                        SimulationInputManager.onKeyboardEvent(directionKeycodes[index], action)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: slot 1 holds 51 and ACTION_UP arrives with 51; the slot is cleared and
                // 51 is released once by the check below.
                if (directionKeycodes[index] != keycode && directionKeycodes[index] != -1) {
                    SimulationInputManager.onKeyboardEvent(directionKeycodes[index],
                        MotionEvent.ACTION_UP)
                }
                directionKeycodes[index] = -1
                if (keycode != -1) {
                    SimulationInputManager.onKeyboardEvent(keycode, MotionEvent.ACTION_UP)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (directionKeycodes[index] != keycode) {
                    if (directionKeycodes[index] != -1) {
                        SimulationInputManager.onKeyboardEvent(directionKeycodes[index],
                            MotionEvent.ACTION_UP)
                    }
                    directionKeycodes[index] = keycode
                    if (keycode != -1) {
                        SimulationInputManager.onKeyboardEvent(directionKeycodes[index], MotionEvent.ACTION_DOWN)
                    }
                }
            }
        }
    }

    /**
     * Stored offsets are subtracted from every event in dispatchTouch.
     */
    fun setTouchOffset(leftMargin: Int, topMargin: Int) {
        touchOffsetX = leftMargin
        touchOffsetY = topMargin
    }

    /**
     * Measures from the hotRadius point. With the flag it uses the full touch radius without
     * areaOffset (1.5 times radius() on the left side); otherwise it uses the visible radius().
     */
    fun isTouchInHotRadius(event: MotionEvent, inHotRadiusFlag: Boolean = false): Boolean {
        val hotRadius = hotRadius
        val usingRadius =
            if (inHotRadiusFlag) hotRadius - areaOffset else radius()
        val distance = hypot(event.x - hotRadius, event.y - hotRadius)
        return distance <= usingRadius
    }

    /**
     * 获取用于最小缩放的有效大小
     */
    fun getMinRadius(): Int {
        // Returns -1 while no data is bound; otherwise half the scaled base view size.
        data ?: return -1
        return (normalViewSize * ratio / 2).toInt()
    }

    /**
     * Centre coordinate of the touch area on both axes. Example: radius() 70 on the left side with
     * areaOffset 45 gives 105 + 45 = 150.
     */
    val hotRadius: Int
        get() {
            var curRadius = radius()
            if (sideType == leftType) curRadius = (1.5f * curRadius).toInt()
            return curRadius + areaOffset
        }

    /**
     * Test environments show a centre marker and a darker outer area to make the hot zone visible.
     */
    private fun updateCenterVisibility() {
        if (CloudEnvironment.isTestEnvironment()) {
            binding.ivCenter.visibility = View.VISIBLE
            binding.ivOuterArea.background = ResUtils.getDrawable(
                R.drawable.shape_solid_black_p30)
        } else {
            binding.ivCenter.visibility = View.GONE
            binding.ivOuterArea.background = ResUtils.getDrawable(
                R.drawable.shape_corner_200dp)
        }
    }

    fun isAutoRunLocked(): Boolean = autoRunState == 2

    /**
     * -1 always qualifies; otherwise 51 qualifies on the keyboard path and 8199 on the gamepad
     * path.
     */
    private fun isAutoRunKey(keycode: Int): Boolean {
        return keycode == -1
                || currentType == keyboardType && keycode == 51
                || currentType == gamepadType && keycode == 8199
    }
}
