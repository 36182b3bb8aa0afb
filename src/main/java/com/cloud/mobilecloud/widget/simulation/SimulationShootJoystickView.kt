/*
 * Turns a drag on an on-screen shooting joystick into an absolute mouse position around a
 * configured screen point, and presses or releases two related keys, aim and fire, based on how
 * far the finger is from the joystick centre. bindData computes centerPoint and centerRadius from
 * the bound bean and the screen size. setIconSize lays out the outer fire area, the joystick area,
 * the direction ring, the arrow and the knob. Each touch runs handleTouch, then
 * handleJoystickEvent, then getJoystickTouchPoint, which computes the distance percentages and
 * moves the knob. Keys go through sendShootingKey, which keeps the held state in
 * shootingExtraKeycode. On lift or cancel, a delayed main-thread message resets the knob and
 * releases any held keys.
 */
package com.cloud.mobilecloud.widget.simulation

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewSimulationShootJoystickBinding
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ResUtils
import unnamed.SimulationInputManager

class SimulationShootJoystickView constructor(context: Context, attrs: AttributeSet? = null) :
    BaseSimulationView(context, attrs) {
    private val binding = ViewSimulationShootJoystickBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These pixel sizes start with phone values; setInnerViewSize overwrites all of them for the
     * pad or phone layout.
     */
    private var joystickSize = ResUtils.dpToPx(46f) // 摇杆大小
    private var joystickCornerRadius = ResUtils.dpToPx(23f)
    private var joystickAreaCornerRadius = ResUtils.dpToPx(70f)

    private var fireTipWidth = ResUtils.dpToPx(122.73f)
    private var fireTipHeight = ResUtils.dpToPx(26.37f)
    private var margin = ResUtils.dpToPx(40f)

    private var directionSize = ResUtils.dpToPx(28f) // 方向大小
    /**
     * Every local coordinate is shifted by offset, which is space kept on the top and left for the
     * fire tip plus margin. It is computed here from the initial sizes and recomputed only in
     * setOutArea, so after setInnerViewSize it stays stale until setIconSize runs.
     */
    private var offset = fireTipHeight + margin // 显示区域的偏移

    private val tag4: String = "SimulationJoystickView"

    /**
     * Message id checked in handler; no other message type is sent to it.
     */
    private val resetCenterMessage = 0x00000110

    // 一个固定的 相对于屏幕的 点 一个半径 避免超出屏幕
    var centerPoint = Point(-1, -1)
        private set
    /**
     * Pixel radius of the mouse area around centerPoint. It is set in bindData and may be shrunk
     * by clampCenterRadius.
     */
    private var centerRadius: Int = 0

    /**
     * Fixed to 2 in bindData; this class only exposes it.
     */
    var shootViewSensitivity: Float = 0f
        private set


    /**
     * Both percentages are -1 while idle (set by resetJoystick) and are recomputed on every touch
     * in getJoystickTouchPoint.
     */
    private var fireDistancePercent: Float = -1f // 相对于圆心的距离的百分比
    private var aimDistancePercent: Float = -1f // 相对于允许半径的距离的百分比

    /**
     * Copy of aimDistancePercent capped at 100.
     */
    private var strength: Float = -1f // 摇杆力度 最大100

    private var mouseEventCallback: MouseEventCallback? = null

    fun setMouseEventCallback(mouseEventCallback: MouseEventCallback) {
        this.mouseEventCallback = mouseEventCallback
    }

    /**
     * Receives only key codes 8194 and 8195, which dispatchKey routes here instead of to the
     * keyboard path.
     */
    interface MouseEventCallback {
        fun onMouseEvent(keycode: Int, keyAction: Int)
    }

    private var isPadLayout = false

    /**
     * Runs on the main looper. resetCenterMessage calls resetJoystick(true), which is the only
     * path in this class that releases held keys after a lift.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == resetCenterMessage) {
                resetJoystick(true)
            }
        }
    }

    /**
     * The mouse mapping coordinates are percentages of screen size, while the radius is a fraction
     * of screen height. For example, X=50 on a 2400 px width gives 1200, and a radius of 0.2 on a
     * 1080 px height gives 216.
     */
    override fun bindData(data: SimulationIconBean, normalSize: Int, isPad: Boolean) {
        super.bindData(data, normalSize, isPad)
        shootViewSensitivity = 2f // 灵敏度系数
        val mouseX: Float = data.getValidMouseMapping(data.mouseMappingCoordinateX) / 100f * AppGlobal.instanceLazy.screenWidth
        val mouseY: Float = data.getValidMouseMapping(data.mouseMappingCoordinateY) / 100f * AppGlobal.instanceLazy.screenHeight
        centerPoint = Point(mouseX.toInt(), mouseY.toInt())
        val mouseRadius: Float = data.getValidMouseMappingRadius() * AppGlobal.instanceLazy.screenHeight
        centerRadius = mouseRadius.toInt()
        Logger.log(" setData  centerPoint $centerPoint centerRadius $centerRadius  screenWidth " + AppGlobal.instanceLazy.screenWidth + " screenHeight " + AppGlobal.instanceLazy.screenHeight + "  ")
        clampCenterRadius()
    }

    /**
     * If the circle crosses a horizontal edge, the radius becomes the distance to the nearer
     * vertical edge; the vertical check then runs on the updated radius. Example: width 2400,
     * x=100, radius 216 gives 100-216<0, so radius = min(100, 2300) = 100.
     */
    fun clampCenterRadius() {
        if (centerPoint.x + centerRadius > AppGlobal.instanceLazy.screenWidth || centerPoint.x - centerRadius < 0) {
            centerRadius = min(centerPoint.x, abs(AppGlobal.instanceLazy.screenWidth - centerPoint.x))
        }
        if (centerPoint.y + centerRadius > AppGlobal.instanceLazy.screenHeight || centerPoint.y - centerRadius < 0) {
            centerRadius = min(centerPoint.y, abs(AppGlobal.instanceLazy.screenHeight - centerPoint.y))
        }


    }

    /**
     * Loads the area and cap images from the bean, or clears them when empty. The cap's own
     * background is made transparent only when a cap image is used, and the corner shape serves as
     * its placeholder.
     */
    override fun resetState() {
        data?.apply {
            if (joystickMenuIcon.isNotEmpty()) {
                ImageLoader.loadImage(joystickMenuIcon, R.drawable.bg_transparent, binding.ivJoystickArea)
            } else {
                ImageLoader.clearImage(binding.ivJoystickArea)
            }
            if (joystickCapIcon.isNotEmpty()) {
                binding.ivJoystick.background = ResUtils.getDrawable(R.drawable.bg_transparent)
                ImageLoader.loadImage(joystickCapIcon, R.drawable.shape_corner_100dp_ffffff_p30, binding.ivJoystick)
            } else {
                ImageLoader.clearImage(binding.ivJoystick)
            }
        }
    }


    /**
     * Returns (-1,-1) when no bean is bound; otherwise returns the mapped mouse point.
     */
    fun handleTouch(event: MotionEvent): PointF {
        data?.apply {
            return handleJoystickEvent(event)
        }
        return PointF(-1f, -1f)
    }

    /**
     * 将摇杆触摸点映射为以centerPoint为中心的鼠标坐标 并发送瞄准/开火关联键
     * */
    fun handleJoystickEvent(event: MotionEvent): PointF {
        // Touch point in hot-area coordinates, clamped to radius() around the hot centre.
        val realJoystickTouchPoint = getJoystickTouchPoint(event)

        // Local coordinates of the hot-area centre once offset has been removed.
        val midRXY = getHotRadius()

        val angel = SimulationUtil.calculateAngle(realJoystickTouchPoint.x.toInt(), realJoystickTouchPoint.y.toInt(), midRXY, midRXY)
        Logger.log("keyboard joystick angel $angel")
        updateDirection(angel, event.action)
        // The vector from the hot centre is scaled by centerRadius/radius() and added to
        // centerPoint. Example: radius() 100, centerRadius 200, touch 50 px right of centre gives
        // mouseX = centerPoint.x + 100. Because the input is clamped to radius(), the mouse never
        // leaves the centerRadius circle.
        val mouseX: Float = centerRadius * 1f / radius() * (realJoystickTouchPoint.x - getHotRadius()) + centerPoint.x
        val mouseY: Float = centerRadius * 1f / radius() * (realJoystickTouchPoint.y - getHotRadius()) + centerPoint.y

        data?.apply {
            // 在半径内松开关联键 超出则按下
            if (judgeIsValidAimRadius()) {
                if (aimDistancePercent <= getValidAimRadius()) {
                    val key = SimulationUtil.keyStringToKeyCode.get(aimKeyMappingRelated)
                    if (key != null) {
                        sendShootingKey(key, MotionEvent.ACTION_UP, 0)
                    }
                } else {
                    val key = SimulationUtil.keyStringToKeyCode.get(aimKeyMappingRelated)
                    if (key != null) {
                        sendShootingKey(key, MotionEvent.ACTION_DOWN, 0)
                    }
                }
            }
            // Fire tip shows once the knob reaches its travel limit (aim at 100% or more). The
            // fire key, slot 1, is held while fireDistancePercent exceeds the valid fire radius.
            if (judgeIsValidFireRadius()) {
                setFireTipVisibility(aimDistancePercent >= 100)
                if (fireDistancePercent <= getValidFireRadius()) {
                    val key = SimulationUtil.keyStringToKeyCode.get(fireKeyMappingRelated)
                    if (key != null) {
                        sendShootingKey(key, MotionEvent.ACTION_UP, 1)
                    }
                } else {
                    val key = SimulationUtil.keyStringToKeyCode.get(fireKeyMappingRelated)
                    if (key != null) {
                        sendShootingKey(key, MotionEvent.ACTION_DOWN, 1)
                    }
                }
            }
        }

        // The reset is deferred 50 ms, so keys pressed during this event stay down until the
        // handler runs.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            sendResetCenterMessage()
        }

        return PointF(mouseX, mouseY)
    }

    /**
     * Builds two clamped points. allowRadius is radius minus half the knob, so the knob's edge
     * stays inside the area; the point clamped to it moves the knob. The point clamped to radius()
     * is returned for mouse mapping. Example: radius 100, knob 46 gives allowRadius 77, and a
     * finger 77 px out gives aim 100% and fire 77%.
     */
    fun getJoystickTouchPoint(event: MotionEvent): PointF {
        val radius = radius()
        val allowRadius = radius - getScaledSizeByRatio(ratio) / 2
        val midRXY = getHotRadius()

        val touchPoint = PointF()
        // Vector from the hot centre: raw event coordinates minus offset minus the hot radius.
        val dx = event.x - midRXY - offset
        val dy = event.y - midRXY - offset

        // A touch exactly at the centre gives 0, which takes both else branches, so the divisions
        // below are not reached.
        val distanceToCenter = hypot(dx, dy)

        aimDistancePercent = distanceToCenter / allowRadius * 100f
        fireDistancePercent = distanceToCenter / radius * 100f
        strength = aimDistancePercent
        if (strength > 100) {
            strength = 100f
        }

        // Outside the limit, the point is projected onto the allowRadius circle along the same
        // direction.
        if (distanceToCenter > allowRadius) {
            touchPoint.x = allowRadius * dx / distanceToCenter + midRXY
            touchPoint.y = allowRadius * dy / distanceToCenter + midRXY
        } else {
            // Inside the limit, the raw point is used after removing offset.
            touchPoint.x = (event.x) - offset
            touchPoint.y = (event.y) - offset
        }

        val realTouchPoint = PointF()
        if (distanceToCenter > radius) {
            realTouchPoint.x = radius * dx / distanceToCenter + midRXY
            realTouchPoint.y = midRXY + radius * dy / distanceToCenter
        } else {
            realTouchPoint.x = (event.x) - offset
            realTouchPoint.y = (event.y) - offset
        }

        moveInnerJoystick(touchPoint.x, touchPoint.y, event.action)

        return realTouchPoint
    }

    /**
     * Converts a knob centre into top-left margins by subtracting half the scaled knob (plus 0.5
     * for rounding) and adding offset back. The new params are applied only when both margins are
     * non-negative, so otherwise the knob keeps its previous place.
     */
    fun moveInnerJoystick(touchX: Float, touchY: Float, action: Int) {
        val joystickParams = binding.flInnerJoystick.layoutParams as MarginLayoutParams
        val halfScaled = getScaledSizeByRatio(ratio) / 2 + 0.5
        val moveX: Int = (touchX - halfScaled).toInt() + offset
        joystickParams.leftMargin = moveX
        val moveY: Int = (touchY - halfScaled).toInt() + offset
        joystickParams.topMargin = moveY
        if (joystickParams.leftMargin >= 0 && joystickParams.topMargin >= 0) {
            binding.flInnerJoystick.layoutParams = joystickParams
        }
    }

    fun updateDirection(
        angle: Int,
        action: Int,
    ) {
        // The two branches differ by exactly 360 degrees, so they give the same visual turn.
        // Example: -90 gives 225, and 90 gives 45.
        val newRotation = if (angle < 0) angle + 315f else angle - 45f
        binding.ivJoystickDirectionRing.setRotation(newRotation)
        binding.ivJoystickDirection.setRotation(newRotation)
        // The ring and arrow appear on DOWN and hide on UP or CANCEL; MOVE only rotates them.
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ivJoystickDirection.visibility = VISIBLE
                binding.ivJoystickDirectionRing.visibility = VISIBLE
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.ivJoystickDirection.visibility = GONE
                binding.ivJoystickDirectionRing.visibility = GONE
            }
        }
    }

    private fun sendResetCenterMessage() {
        handler.sendMessageDelayed(handler.obtainMessage(resetCenterMessage), 50)
    }


    /**
     * Centres the knob at the hot centre using the unpressed size joystickSize*ratio, clears the
     * percentages to -1 and hides the fire tip. Held keys are released only when needSendEvent is
     * true, as from the handler; setIconSize passes false, so held keys stay down there.
     */
    fun resetJoystick(needSendEvent: Boolean=false) {
        val joystickParams = binding.flInnerJoystick.layoutParams as MarginLayoutParams
        val targetLand: Float = getHotRadius()*1f
        joystickParams.leftMargin = offset + (targetLand - (joystickSize * ratio) / 2).toInt()
        joystickParams.topMargin = offset + (getHotRadius() - (joystickSize * ratio) / 2).toInt()
        binding.flInnerJoystick.layoutParams = joystickParams
        strength = -1f
        aimDistancePercent = -1f
        fireDistancePercent = -1f

        setFireTipVisibility(false)
        if(!needSendEvent){
            return
        }
        releaseShootingKeys()

    }

    /**
     * Slot 0 holds the aim key and slot 1 the fire key. -1 means not held; otherwise the slot
     * stores the pressed code so the release uses the same code.
     */
    val shootingExtraKeycode = arrayListOf<Int>(-1, -1)


    /**
     * Drops invalid codes or slots and filters repeats, so a stream of MOVE events gives one DOWN
     * and later one UP. Example: fire DOWN is sent, further moves beyond the radius are ignored,
     * and the first move back inside sends UP. Only a fire DOWN triggers vibration.
     */
    fun sendShootingKey(keyCode: Int, action: Int, index: Int): Unit {
        if (keyCode == -1 || index > 1 || index < 0) return
        if (action == MotionEvent.ACTION_DOWN && shootingExtraKeycode[index] != -1) return // 表示已经在按下了 过滤一下
        if (action == MotionEvent.ACTION_UP && shootingExtraKeycode[index] == -1) return // 表示已经在起来了 过滤一下
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                shootingExtraKeycode[index] = keyCode
                dispatchKey(keyCode, action)

                Logger.log("发送关联键值 down事件 $keyCode  与圆心距离/半径 *100 $fireDistancePercent  index $index  瞄准半径 ${data?.aimKeyMappingRelatedRadius} 开火半径 ${data?.fireKeyMappingRadius}")

                if (index == 1) {
                    SimulationInputManager.tryButtonVibration(action, 1)
                }
            }
            MotionEvent.ACTION_UP -> {
                shootingExtraKeycode[index] = -1
                dispatchKey(keyCode, action)
                Logger.log("发送关联键值 Up事件 $keyCode  与圆心距离/半径 *100 $fireDistancePercent  index $index ")
            }
        }
    }

    /**
     * Sends UP for every slot still held and clears it, leaving both slots at -1.
     */
    fun releaseShootingKeys(): Unit {
        shootingExtraKeycode.forEachIndexed { index, keycode ->
            if (keycode == -1) return@forEachIndexed
            dispatchKey(keycode, MotionEvent.ACTION_UP)
            Logger.log("归正遥杆 发送关联键值 Up事件 $keycode  index $index ")
            shootingExtraKeycode[index] = -1
        }

    }

    /**
     * Codes 8194 and 8195 go to mouseEventCallback and are dropped if none is set; all other codes
     * go to SimulationInputManager as keyboard events.
     */
    fun dispatchKey(keycode: Int, joystickAction: Int) {
        // 鼠标按键交给鼠标回调处理
        if (keycode == 8194 || keycode == 8195) {
            mouseEventCallback?.onMouseEvent(keycode, joystickAction)
        } else {
            SimulationInputManager.onKeyboardEvent(keycode, joystickAction)
        }
    }


    /**
     * Blur size of the outer area, added to its size and split evenly across its margins in
     * setOutArea.
     */
    fun getExtraWidth() = binding.ivOuterArea.getBlurSize().toInt()

    /**
     * Uses the same centring as getJoystickTouchPoint and accepts points up to and including
     * radius() from the hot centre.
     */
    fun isInsideHotArea(event: MotionEvent): Boolean {
        val midRXY = getHotRadius()

        val dx = event.x - midRXY - offset
        val dy = event.y - midRXY - offset

        val distanceToCenter = hypot(dx, dy)
        val touchRadius = distanceToCenter
        if (touchRadius > radius()) {
            // 触摸超出实际区域(虚线框)
            return false
        }
        return true
    }

    /**
     * Knob size scaled by ratio and shrunk by 10% while the view is pressed.
     */
    private fun getScaledSizeByRatio(heightRatio: Float): Float {
        val scale: Float = if (isPressed()) 0.9f else 1.0f
        return (joystickSize * heightRatio) * scale
    }

    override fun showView() {
        binding.flJoystick.visibility = VISIBLE
    }

    override fun hideView() {
        binding.flJoystick.visibility = GONE
    }

    override fun setKeycodeShow(show: Boolean) {
        if (show) {
            binding.tvJoystickDesc.visibility = VISIBLE
        } else {
            binding.tvJoystickDesc.visibility = GONE
        }
    }

    override fun setSelectStatus(isSelect: Boolean) {
        binding.ivJoystickArea.setSelected(isSelect)
    }

    override fun setDesc(desc: String) {
        binding.tvJoystickDesc.text = desc
    }

    /**
     * Opacity is a 0-100 percentage mapped to alpha 0-1.
     */
    override fun setOpacity(opacity: Int) {
        binding.flJoystick.alpha = opacity / 100.0f
    }

    /**
     * Order matters: setOutArea recomputes offset, which all later margins use, and resetJoystick
     * finally re-centres the knob with the new sizes. The area is ringSize square and the ring is
     * 1.1 times that, shifted by 5% to share the centre. Example: ringSize 200 gives a 220 ring
     * moved 10 px up and left.
     */
    override fun setIconSize(keyMappingSize: Int) {
        requestLayout()

        val heightRatio = ratio

        setOutArea(heightRatio)
        updateFireTipLayout()

        val joystickParams = binding.ivJoystickDirectionRing.layoutParams as MarginLayoutParams
        val ringSize: Int = (normalViewSize * heightRatio).toInt()
        val sizeSecond = 1.1f * ringSize

        val joystickParams1 = binding.ivJoystickArea.layoutParams as MarginLayoutParams
        val joystickParams2 = binding.flInnerJoystick.layoutParams as MarginLayoutParams

        val scaledSize = getScaledSizeByRatio(heightRatio)

        joystickParams1.width = ringSize
        joystickParams1.height = ringSize
        // Places the area's left and top edges radius() before the hot centre at offset +
        // getHotRadius().
        joystickParams1.leftMargin = offset + getHotRadius() - radius()
        joystickParams1.topMargin = offset + getHotRadius() - radius()
        binding.ivJoystickArea.layoutParams = joystickParams1
        // The area's horizontal centre is passed in and used for both axes, which relies on the
        // area being square with equal left and top margins.
        layoutJoystickDirection(heightRatio, (joystickParams1.leftMargin + 0.5 * ringSize.toDouble()).toInt())

        joystickParams.width = (sizeSecond).toInt()
        joystickParams.height = (sizeSecond).toInt()
        joystickParams.leftMargin = offset + getHotRadius() - radius() - (0.05 * ringSize.toDouble()).toInt()
        joystickParams.topMargin = offset + getHotRadius() - radius() - (0.05 * ringSize.toDouble()).toInt()
        binding.ivJoystickDirectionRing.layoutParams = joystickParams


        val scale: Float = if (isPressed()) 0.9f else 1.0f

        binding.ivJoystick.setCornerRadius((joystickCornerRadius * ratio * scale))
        binding.ivJoystickArea.setCornerRadius((joystickAreaCornerRadius * ratio))
        binding.ivJoystickDirectionRing.setCornerRadius((joystickAreaCornerRadius * ratio) * 1.1f)


        // getLayoutParams returns the same object each time, so the size set through
        // joystickParams2 takes effect when joystickParams5 is assigned back.
        val joystickParams5 = binding.flInnerJoystick.layoutParams as MarginLayoutParams
        joystickParams2.height = scaledSize.toInt()
        joystickParams2.width = scaledSize.toInt()
        binding.flInnerJoystick.layoutParams = joystickParams5

        // refresh text
        onDataApplied()
        resetJoystick()
    }

    /**
     * Places the arrow d = 1.1*radius/√2 right of and above the centre, i.e. on the upper-right
     * diagonal at 1.1 radius (radius 100 gives d ≈ 77.8). The pivot is set in the arrow's own box
     * to the area centre, so rotating swings the arrow around the joystick; the pivot is only set
     * when a bean is bound.
     */
    private fun layoutJoystickDirection(ratio: Float, centerX: Int) {

        // 方向
        val distanceBetweenDirectionCenterAndCircleCenter = 1.1f * radius() / sqrt(2f)
        val distanceBetweenArrowAndAreaCenter = 1.1f * radius() / sqrt(2f)
        val joystickViewParams1 = binding.ivJoystickDirection.layoutParams as MarginLayoutParams
        val directionSizeRatio = (directionSize * ratio).toInt()
        joystickViewParams1.width = (directionSizeRatio)
        joystickViewParams1.height = (directionSizeRatio)
        joystickViewParams1.leftMargin = (centerX + distanceBetweenArrowAndAreaCenter - 0.5f * directionSizeRatio).toInt()
        joystickViewParams1.topMargin = (centerX - distanceBetweenArrowAndAreaCenter - 0.5f * directionSizeRatio).toInt()
        binding.ivJoystickDirection.layoutParams = joystickViewParams1
        data?.apply {
            binding.ivJoystickDirection.pivotX = directionSizeRatio.toFloat() / 2f - distanceBetweenArrowAndAreaCenter
            binding.ivJoystickDirection.pivotY = directionSizeRatio.toFloat() / 2f + distanceBetweenDirectionCenterAndCircleCenter
        }
    }


    /**
     * The outer diameter is the scaled normal size times the fire radius percentage (150 if
     * unbound) plus blur. Its margins are pulled back by half the blur so the blur is even on both
     * sides. The container adds offset only once, so that space lies on the top and left. Example:
     * 100 px, fire 150, blur 20 gives 170.
     */
    private fun setOutArea(heightRatio: Float) {
        binding.ivOuterArea.setRatio(heightRatio)
        offset = fireTipHeight + margin
        val outerParams = binding.ivOuterArea.layoutParams as MarginLayoutParams
        val applyRatio: Int = (normalViewSize * heightRatio).toInt()
        val applyIconSize = (applyRatio * ((data?.getValidFireRadius() ?: 150f) / 100f)).toInt() + getExtraWidth()
        outerParams.width = (applyIconSize)
        outerParams.height = (applyIconSize)
        outerParams.leftMargin = (offset + 0 * heightRatio).toInt() - getExtraWidth() / 2
        outerParams.topMargin = (offset + 0 * heightRatio).toInt() - getExtraWidth() / 2
        binding.ivOuterArea.layoutParams = outerParams

        val containerParams = binding.flJoystick.layoutParams as MarginLayoutParams
        containerParams.width = applyIconSize + offset
        containerParams.height = applyIconSize + offset
        containerParams.leftMargin = 0
        containerParams.topMargin = 0
        binding.flJoystick.layoutParams = containerParams
    }

    /**
     * radius() scaled by the fire radius percentage; the default 150 gives 1.5 times radius(). The
     * hot centre lies at offset + this value on both axes.
     */
    fun getHotRadius() = (radius() * ((data?.getValidFireRadius() ?: 150f) / 100)).toInt()
    fun getRealRadius() = getHotRadius() + offset


    /**
     * Text is 11 dp times ratio, shrunk by 10% while pressed, with the stroke scaled the same way.
     */
    override fun onDataApplied() {
        val scale: Float = if (isPressed()) 0.9f else 1.0f
        binding.tvJoystickDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ratio * 11f * scale)
        binding.tvJoystickDesc.setStrokeWidth(1f * (ratio * scale))
    }

    override fun setComboKeycodes(keycode1: Int, keycode2: Int) {
    }


    /**
     * Swaps all sizes and the fire tip image for pad or phone. offset is not recomputed here;
     * setOutArea does that.
     */
    override fun setInnerViewSize(isPad: Boolean) {
        isPadLayout = isPad
        if (isPadLayout) {
            joystickSize = ResUtils.dpToPx(82f)
            joystickCornerRadius = ResUtils.dpToPx(41f)
            joystickAreaCornerRadius = ResUtils.dpToPx(125f)
            fireTipWidth = ResUtils.dpToPx(203f)
            fireTipHeight = ResUtils.dpToPx(52f)
            margin = ResUtils.dpToPx(40f)
            binding.ivFireTip.background = ResUtils.getDrawable(R.drawable.ic_fire_tip_pad)
            directionSize = ResUtils.dpToPx(50f)
        } else {
            joystickSize = ResUtils.dpToPx(46f)
            joystickCornerRadius = ResUtils.dpToPx(23f)
            joystickAreaCornerRadius = ResUtils.dpToPx(70f)
            fireTipWidth = ResUtils.dpToPx(155f)
            fireTipHeight = ResUtils.dpToPx(43f)
            margin = ResUtils.dpToPx(40f)
            binding.ivFireTip.background = ResUtils.getDrawable(R.drawable.ic_fire_tip_phone)
            directionSize = ResUtils.dpToPx(28f)
        }
    }

    /**
     * INVISIBLE keeps both views in the layout, so hiding them does not shift the other children.
     */
    fun setFireTipVisibility(isShow: Boolean) {
        if (isShow) {
            binding.ivOuterArea.visibility = VISIBLE
            binding.ivFireTip.visibility = VISIBLE
        } else {
            binding.ivOuterArea.visibility = INVISIBLE
            binding.ivFireTip.visibility = INVISIBLE
        }
    }

    /**
     * The fire tip sits at the top. On pad, or with more keys than the default limit (5 when
     * unbound), it moves to offset/2 - 3 dp. Otherwise a fire radius in [100,110) gives 0.2
     * offset, and any other radius gives 0.3 offset - 2 dp. Example: phone, 2 keys, radius 105,
     * offset 100 px gives 20.
     */
    fun updateFireTipLayout(): Unit {
        val fireTipParams = binding.ivFireTip.layoutParams as MarginLayoutParams
        val data = this.data
        val defaultKeyMaxNum = if (isPadLayout) 5 else 2
        val keySize = data?.keyMappingSize ?: 5
        fireTipParams.height = fireTipHeight
        fireTipParams.width = fireTipWidth
        fireTipParams.topMargin = 0
        fireTipParams.leftMargin =
            if (isPadLayout || keySize > defaultKeyMaxNum) (offset / 2f - ResUtils.dpToPx(3f)).toInt()
            else {
                val fireKeyMappingRadius = data?.fireKeyMappingRadius ?: 150f
                if (fireKeyMappingRadius >= 100 && fireKeyMappingRadius < 110) {
                    (0.2f * offset).toInt()
                } else {
                    ((0.3f * offset) - ResUtils.dpToPx(2f)).toInt()
                }
            }

        binding.ivFireTip.setLayoutParams(fireTipParams)
    }

}
