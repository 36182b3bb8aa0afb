/*
 * Shows a radial menu around a central simulation icon and turns touch gestures on it into key
 * events. setDataAndLayout stores the icon data and builds the views: a 1x1 anchor view centred in
 * the parent, the icon centred on that anchor, and for each slot a normal background, a
 * highlighted background and a label, all placed on circles around the anchor. The three per-slot
 * lists are filled together, so one index means the same slot in each. A touch session runs
 * handleTouchDown, then handleTouchMove any number of times, then handleTouchUp. Down opens the
 * menu and sends the combo key, move tracks the slot the finger points at, and up sends that
 * slot's key and releases the combo key.
 */
package com.cloud.mobilecloud.widget.simulation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.VirtualRadialMenuBean
import unnamed.Logger
import kotlin.math.atan2

class RouletteView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseSimulationView(context, attributeSet) {

    /**
     * Set by setDataAndLayout; its radial menu list, key mapping size and combo keycode drive
     * layout and key sending.
     */
    private var iconBean: SimulationIconBean? = null
    /**
     * Invisible 1x1 anchor centred in the parent. Every circle constraint and the icon are placed
     * relative to its id, and its screen position is the centre used for angle computation.
     */
    private val centerView by lazy { View(context) }
    private val simulationIconView by lazy { SimulationIconView(context) }

    /**
     * When true, sendComboKey and advanceSelection return without sending anything.
     */
    private var locked = false
    private var menuBeans: List<VirtualRadialMenuBean> = emptyList()
    /**
     * Slot the finger currently points at, or -1 for none. computeSelectedIndex sets it, and a
     * move back inside the icon or advanceSelection clears it.
     */
    private var selectedIndex = -1

    /**
     * Per-slot normal backgrounds, shown while the menu is open; their indexes match chosenViews
     * and labelViews.
     */
    private val backgroundViews = mutableListOf<ImageView>()

    private val chosenViews = mutableListOf<ImageView>()

    private val labelViews = mutableListOf<View>()

    /**
     * Degrees between slots, from integer division of 360 by the entry count: 3 entries give 120.
     */
    private var angleStep = 0
    /**
     * Circle angle of slot 0, where 0 points up and angles grow clockwise. Two entries start at
     * 90, so their slots sit right and left at 90 and 270.
     */
    private var startAngle = 0f
    private val logTag = "RouletteView"
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Returns -1 for any count other than 2, 3 or 4.
     */
    private val chosenMenuBackgroundRes: Int
        get() = when (menuBeans.size) {
            2 -> R.drawable.bg_menu_2_chosen
            3 -> R.drawable.bg_menu_3_chosen
            4 -> R.drawable.bg_menu_4_chosen
            else -> -1
        }

    private val menuBackgroundRes: Int
        get() = when (menuBeans.size) {
            2 -> R.drawable.bg_menu_2
            3 -> R.drawable.bg_menu_3
            4 -> R.drawable.bg_menu_4
            else -> -1
        }

    private val realMaxRadius
        get() = (simulationIconView.getMaxRadius() * 2.13f).toInt()

    /**
     * Scales the icon's unpressed radius by 2.13 so the result covers the menu ring: a radius of
     * 40 gives 85.
     */
    override fun radius(isPressed: Boolean): Int {
        return (simulationIconView.computeRadius(false) * 2.13f).toInt()
    }

    /**
     * hideView and showView both hide every menu part; they differ only in the icon's visibility.
     */
    override fun hideView() {
        simulationIconView.visibility = View.INVISIBLE
        hideAllItems()
    }

    override fun setComboKeycodes(keycode1: Int, keycode2: Int) {
        // 不做处理
    }

    override fun onDataApplied() {

    }

    override fun resetState() {
    }

    override fun showView() {
        simulationIconView.visibility = View.VISIBLE
        hideAllItems()
    }

    fun hideAllItems() {

        backgroundViews.forEach { it.visibility = View.INVISIBLE }
        labelViews.forEach { it.visibility = View.INVISIBLE }
        chosenViews.forEach { it.visibility = View.INVISIBLE }
    }

    override fun setDesc(desc: String) {
        // 不做处理
    }

    /**
     * Re-applies sizes after the key mapping size changes, recomputing every slot's radius and
     * size from the icon's new radius. chosenViews and labelViews are indexed by backgroundViews'
     * index, which holds because buildMenuItems fills all three together.
     */
    override fun setIconSize(keyMappingSize: Int) {
        simulationIconView.setIconSize(keyMappingSize)
        val iconParams = simulationIconView.layoutParams as LayoutParams
        iconParams.topMargin = simulationIconView.getExtraHeight()

        val circleSize = simulationIconView.radius() * 2
        val centerRadius = computeLabelRadius(circleSize)
        // Label text size in dip: keyMappingSize 10 gives 18. This uses the argument, while
        // buildMenuItems reads iconBean.keyMappingSize.
        val size = (6 + keyMappingSize * 1.2)
        backgroundViews.forEachIndexed { index, view ->

            val params = view.layoutParams as LayoutParams
            params.circleConstraint = this@RouletteView.centerView.id
            params.circleRadius = computeBackgroundRadius(circleSize)
            params.width = computeMenuItemSize(circleSize)
            params.height = computeMenuItemSize(circleSize)
            backgroundViews[index].layoutParams=params

            val menuparams = chosenViews[index].layoutParams as LayoutParams
            menuparams.circleConstraint = this@RouletteView.centerView.id
            menuparams.circleRadius = computeBackgroundRadius(circleSize)
            menuparams.width = (computeMenuItemSize(circleSize)*0.9f).toInt()
            menuparams.height = (computeMenuItemSize(circleSize)*0.9f).toInt()
            chosenViews[index].layoutParams=menuparams
            // 设置label view的位置和角度
            labelViews[index].apply {

                // Labels get fresh params at the same angle buildMenuItems gave them.
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    circleConstraint = centerView.id
                    circleRadius = centerRadius
                    circleAngle = (angleStep * index + startAngle)
                }
                requireViewById<TextView>(R.id.tv_roulette_menu).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, size.toFloat()
                )
            }
        }

        // Some layout params were changed in place, so a new layout pass is requested.
        requestLayout()
        invalidate()
    }

    /**
     * Must run before touch handling or setIconSize, since those walk the lists built here.
     */
    fun setDataAndLayout(
        iconBean: SimulationIconBean, normalSize: Int, isPad: Boolean
    ) {
        this.iconBean = iconBean
        layoutMenu(normalSize, isPad)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun layoutMenu(
        normalSize: Int, isPad: Boolean
    ) {
        // A null, empty or single-entry list builds nothing, and the per-slot lists stay empty.
        val radialMenuList = iconBean?.radialMenuList
        if (radialMenuList.isNullOrEmpty()) return
        if ((iconBean?.radialMenuList?.size ?: 0) == 1) return
        menuBeans = (iconBean?.radialMenuList ?: emptyList())
        // Dpad entries get a direction icon, or -1 when none is mapped. Other entries get a
        // display name, falling back to the raw mapping string.
        menuBeans.forEach { bean ->
            if (SimulationUtil.dpadNames.contains(bean.menuKeyMapping)) {
                bean.menuKeyMappingDrawableSrc =
                    SimulationUtil.directionIconMap[SimulationUtil.keyStringToKeyCode[bean.menuKeyMapping]] ?: -1
            } else {
                bean.menuKeyMappingName =
                    SimulationUtil.keyNameToDisplayName[bean.menuKeyMapping] ?: bean.menuKeyMapping
            }
        }
        // Worked angles: 2 entries give 90 and 270; 3 give 0, 120 and 240; 4 give 0, 90, 180 and
        // 270.
        angleStep = 360 / menuBeans.size
        startAngle = if (menuBeans.size <= 2) 90f else 0f

        // Order matters: the anchor needs its id before the icon and slot views constrain to it,
        // and buildMenuItems reads the icon's radius after bindData.
        addCenterView()
        addIconView(normalSize, isPad)
        buildMenuItems()
        hideAllItems()
    }

    fun addCenterView() {
        // Circle constraints reference the anchor by id, so it needs a generated one.
        centerView.id = generateViewId()
        val params = LayoutParams(1, 1).apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
        }
        centerView.layoutParams = params
        addView(centerView)
    }
    fun addIconView(normalSize: Int, isPad: Boolean) {
        iconBean?.let { simulationIconView.bindData(it, normalSize, isPad) }

        val iconparams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = centerView.id
            endToEnd = centerView.id
            topToTop = centerView.id
            bottomToBottom = centerView.id
        }
        simulationIconView.layoutParams = iconparams
        addView(simulationIconView)
    }

    /**
     * Builds one label. Its image is shown with width menuImageViewSize unless menuDrawableSrc is
     * -1; in that case the image is GONE and only text remains. The label is placed on the circle
     * at the given radius and angle around the anchor.
     */
    fun createMenuItemView(
        text: String, menuDrawableSrc: Int, radius: Int, angle: Float, textSize: Float,menuImageViewSize:Int
    ): View {
        // Inflated without a parent, so the layout params are set explicitly below.
        val view = inflater.inflate(R.layout.item_roulette_menu, null)
        if (menuDrawableSrc != -1) {
            val imageView = view.requireViewById<ImageView>(R.id.iv_roulette_menu)
            imageView.setImageResource(menuDrawableSrc)
            imageView.layoutParams = ConstraintLayout.LayoutParams(menuImageViewSize, LayoutParams.WRAP_CONTENT)
        } else {
            view.requireViewById<ImageView>(R.id.iv_roulette_menu).visibility = GONE
        }
        view.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                circleConstraint = centerView.id
                circleRadius = radius
                circleAngle = angle
            }
            val menuTextView = requireViewById<TextView>(R.id.tv_roulette_menu)
            menuTextView.text = text
            menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        return view
    }


    /**
     * Distance from the anchor to each background's centre: iconWidth times a per-count factor
     * plus 5% of iconWidth. Width 100 with 3 entries gives 70 + 5 = 75; other counts give 0.
     */
    fun computeBackgroundRadius(iconWidth: Int): Int {
        return when (menuBeans.size) {
            2 -> ((iconWidth * 0.57f) + iconWidth * 0.1 / 2).toInt()
            3 -> ((iconWidth * 0.7f) + iconWidth * 0.1 / 2).toInt()
            4 -> ((iconWidth * 0.75f) + iconWidth * 0.1 / 2).toInt()
            else -> 0
        }
    }

    /**
     * Side of a square slot background, larger for fewer slots: width 100 gives 213, 170 or 136
     * for 2, 3 or 4 entries.
     */
    fun computeMenuItemSize(iconWidth: Int): Int {
        return when (menuBeans.size) {
            2 -> ((iconWidth * 2.13f)).toInt()
            3 -> ((iconWidth * 1.7f)).toInt()
            4 -> ((iconWidth * 1.36f)).toInt()
            else -> 0
        }
    }

    /**
     * Label distance from the anchor. For 2 or 3 entries it lies a little beyond the background
     * radius: width 100 with 3 entries gives 85 against 75.
     */
    fun computeLabelRadius(iconWidth: Int): Int {
        return when (menuBeans.size) {
            2, 3 -> ((iconWidth * 0.8f) + iconWidth * 0.1 / 2).toInt()
            4 -> ((iconWidth * 0.75f) + iconWidth * 0.1 / 2).toInt()
            else -> 0
        }
    }
    /** ---带背景图片和自定义角度和半径--- **/
    fun createMenuImage(
        backgroundRes: Int, size: Int, radius: Int, angle: Float,imageRotation:Float
    ): ImageView {
        return ImageView(context).apply {
            setImageResource(backgroundRes)
            layoutParams = LayoutParams(size, size).apply {
                circleConstraint = centerView.id
                circleRadius = radius
                circleAngle = angle
            }
            // Each background turns by its angle offset from slot 0, so one drawable per count
            // serves every slot: 3 entries turn by 0, 120 and 240.
            rotation = imageRotation
        }
    }

    /**
     * For each slot, adds the normal background, the highlighted background and the label to this
     * view and to the three lists, in slot order.
     */
    fun buildMenuItems() {
        val circleSize = simulationIconView.radius() * 2
        val itemSize=computeMenuItemSize(circleSize)
        val chosenMenuImageSize=(itemSize * 0.9f).toInt()
        val centerRadius = computeLabelRadius(circleSize)
        val size = (6 + (iconBean?.keyMappingSize ?: 0) * 1.2f)
        // The label image width is a fifth of the icon diameter.
        val menuImageSize = (circleSize / 5f).toInt()
        menuBeans.forEachIndexed { index, bean ->
            val angle = startAngle + angleStep * index
            val backgroundRadius = computeBackgroundRadius(circleSize)
            val imageRotation=angle - startAngle
            val menuImageView=createMenuImage(menuBackgroundRes, itemSize, backgroundRadius, angle,imageRotation)
            val chosenMenuImageView=createMenuImage(chosenMenuBackgroundRes, chosenMenuImageSize, backgroundRadius, angle,imageRotation)
            addView(menuImageView)
            addView(chosenMenuImageView)
            backgroundViews.add(menuImageView)
            chosenViews.add(chosenMenuImageView)
            // Each slot shows the next entry, wrapping at the end: with 3 entries, slots 0, 1 and
            // 2 show entries 1, 2 and 0. advanceSelection applies the same shift, so the sent key
            // matches the label.
            val menuBean = menuBeans[(index + 1)%menuBeans.size]
            val labelView = createMenuItemView(
                menuBean.menuKeyMappingName,
                menuBean.menuKeyMappingDrawableSrc,
                centerRadius,
                startAngle + angleStep * index,
                size,
                menuImageSize
            )
            addView(labelView)
            labelViews.add(labelView)
        }
    }

    override fun setKeycodeShow(show: Boolean) {
        simulationIconView.setKeycodeShow(show)
    }

    override fun setInnerViewSize(isPad: Boolean) {
        // 不做处理
    }

    /**
     * Opacity is a percentage: 80 becomes alpha 0.8.
     */
    override fun setOpacity(opacity: Int) {
        simulationIconView.setOpacity(opacity)
        backgroundViews.forEach { it.alpha = opacity / 100f }
        chosenViews.forEach { it.alpha = opacity / 100f }
        labelViews.forEach { it.alpha = opacity / 100f }
    }

    override fun setSelectStatus(isSelect: Boolean) {
        simulationIconView.setSelectStatus(isSelect)
    }

    /**
     * Only a touch that starts inside the icon opens the menu: the icon is marked pressed and
     * resized, normal backgrounds and labels appear, and the combo key is sent with the event's
     * action. Any other down clears the icon's pressed flag, so later move and up events are
     * ignored.
     */
    fun handleTouchDown(event: MotionEvent) {
        if (simulationIconView.visibility==View.VISIBLE && isTouchInsideIcon(event)) {
            iconBean?.keyMappingSize?.let {
                simulationIconView.isPressed = true
                simulationIconView.setIconSize(it)
            }
            backgroundViews.forEachIndexed { index, imageView ->
                imageView.visibility = View.VISIBLE
                labelViews[index].visibility = View.VISIBLE
            }

            sendComboKey(event.action)
        } else {
            simulationIconView.isPressed = false
        }
    }

    /**
     * Inclusive hit test against the icon's bounds in screen coordinates. A negative rawY is
     * wrapped by adding the screen height: -20 on a 2000 px screen becomes 1980.
     */
    fun isTouchInsideIcon(event: MotionEvent): Boolean {
        val location = IntArray(2)
        simulationIconView.getLocationOnScreen(location)
        val y = if (event.rawY < 0) (AppGlobal.getInstance().screenHeight + event.rawY) else event.rawY
        return event.rawX in location[0].toFloat()..(location[0] + simulationIconView.width).toFloat() && y in location[1].toFloat()..(location[1] + simulationIconView.height).toFloat()
    }

    // 手势滑动
    fun handleTouchMove(event: MotionEvent) {
        // Moving back inside the icon clears the selection, so a release there only releases the
        // combo key.
        if (simulationIconView.visibility==View.VISIBLE && simulationIconView.isPressed) {
            if (!isTouchInsideIcon(event)) {
                computeSelectedIndex(event)
                updateMenuHighlight()
            } else {
                selectedIndex=-1
                updateMenuHighlight()
            }
        }
    }

    /**
     * Makes selectedIndex the only highlighted slot: its chosen image replaces the normal one, and
     * its label text and image shrink to 90%. Every other slot returns to normal size, so -1
     * leaves all slots normal.
     */
    fun updateMenuHighlight() {
        backgroundViews.forEachIndexed { index, normalImage ->
            if (index == selectedIndex) {
                chosenViews[index].visibility = View.VISIBLE
                normalImage.visibility = View.INVISIBLE
                val menuTextView = labelViews[index].requireViewById<TextView>(R.id.tv_roulette_menu)
                menuTextView.text = menuTextView.text
                val size = (6 + (iconBean?.keyMappingSize ?: 0) * 1.2f)
                menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * 0.9f)
                (menuTextView.parent as ViewGroup).apply {
                    requireViewById<ImageView>(R.id.iv_roulette_menu).layoutParams.width =
                        (simulationIconView.radius() * 2 / 5 * 0.9f).toInt()
                }
            } else {
                chosenViews[index].visibility = View.INVISIBLE
                normalImage.visibility = View.VISIBLE
                val menuTextView = labelViews[index].requireViewById<TextView>(R.id.tv_roulette_menu)
                menuTextView.text = menuTextView.text
                val size = (6 + (iconBean?.keyMappingSize ?: 0) * 1.2f)
                menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                (menuTextView.parent as ViewGroup).apply {
                    requireViewById<ImageView>(R.id.iv_roulette_menu).layoutParams.width =
                        simulationIconView.radius() * 2 / 5
                }
            }
        }
    }

    /**
     * Maps the finger's direction from the anchor to a slot. Screen y grows downward, so atan2
     * gives 0 to the right, 90 below, 180 left and 270 above. That equals the circle angle minus
     * 90: with 4 entries, slot 0 at circle angle 0 (up) takes the 225 to 315 range.
     */
    fun computeSelectedIndex(event: MotionEvent) {
        // 获取中心点在屏幕上的绝对坐标
        val location = IntArray(2)
        centerView.getLocationOnScreen(location)

        // The anchor is 1x1, so its centre lies half a pixel inside its top-left corner.
        val centerX = location[0] + centerView.width / 2f
        val centerY = location[1] + centerView.height / 2f

        val touchX = event.rawX
        val touchY = if (event.rawY < 0) (AppGlobal.getInstance().screenHeight + event.rawY) else event.rawY

        val angle = Math.toDegrees(atan2(
            (touchY - centerY).toDouble(),
            (touchX - centerX).toDouble()
        ))

        // Shifts atan2's -180..180 range into 0..360: -90 (straight up) becomes 270.
        val adjustedAngle = ((angle + 360) % 360)

        // Ranges are tried in order, so a shared boundary goes to the first match: 90.0 with 2
        // entries selects 0, and 330.0 with 3 entries selects 0. Counts other than 2, 3 or 4
        // always select 0.
        selectedIndex = when (menuBeans.size) {
            // Two entries: the right half, from 270 through 0 to 90, is slot 0 at circle angle 90;
            // the left half is slot 1.
            2 -> when (adjustedAngle) {
                in 270.0..360.0 -> 0
                in 0.0..90.0 -> 0
                else -> 1
            }

            // Three entries: the upper sector is slot 0 at circle angle 0, the lower right (330 to
            // 90) is slot 1 at 120, and the rest is slot 2 at 240.
            3 -> when (adjustedAngle) {
                in 210.0..330.0 -> 0
                in 330.0..360.0 -> 1
                in 0.0..90.0 -> 1
                else -> 2
            }

            4 -> when (adjustedAngle) {
                in 45.0..135.0 -> 2
                in 135.0..225.0 -> 3
                in 225.0..315.0 -> 0
                else -> 1
            }

            else -> 0
        }
    }

    // 手势抬起
    fun handleTouchUp(event: MotionEvent) {
        // Runs only for a session that started inside the icon. It sends the selection first, then
        // hides every slot view and gives the icon this view's own pressed state.
        if (simulationIconView.visibility==View.VISIBLE && simulationIconView.isPressed) {
            advanceSelection()
            backgroundViews.forEach { it.visibility = View.INVISIBLE }
            labelViews.forEach { it.visibility = View.INVISIBLE }
            chosenViews.forEach { it.visibility = View.INVISIBLE }
            iconBean?.keyMappingSize?.let {
                simulationIconView.isPressed = isPressed
                simulationIconView.setIconSize(it)
            }
        }
    }

    /**
     * Sends only a combo keycode that is set (not -1) and listed in gamepadKeyCodes. Touch down
     * passes the event's action, and advanceSelection passes ACTION_UP.
     */
    fun sendComboKey(action: Int) {
        if (locked) return

        val key1 = iconBean?.comboKeycode1 ?: -1
        if (key1 != -1 && SimulationUtil.gamepadKeyCodes.contains(key1)) {
            Logger.log("$logTag button: ${SimulationUtil.keyCodeToName[key1]} sendMotionEvent $action")
            SimulationUtil.onKeyEvent(key1, action)
        }
    }

    /** ---松手发送对应按钮--- **/
    @Synchronized
    fun advanceSelection() {
        // Synchronized on this view. With a selection, the mapped key is tapped: down now and up
        // 50 ms later, with the combo key released at 100 ms, after that up. Mappings that are not
        // gamepad button names, or have no keycode, send nothing of their own, and the selection
        // is then cleared.
        if (locked) return

        if (selectedIndex != -1) {
            // Same one-step shift as the labels: with 3 entries, selecting slot 2 sends entry 0.
            val index = (selectedIndex + 1) % menuBeans.size
            var mappedKey = menuBeans[index].menuKeyMapping

            if (SimulationUtil.gamepadButtonNames.contains(mappedKey)) {
                val keyCode = SimulationUtil.keyStringToKeyCode[mappedKey]
                keyCode?.let {
                    SimulationUtil.onKeyEvent(it, MotionEvent.ACTION_DOWN)
                    Logger.log("$logTag button: $mappedKey sendMotionEvent ACTION_DOWN")
                    postDelayed({
                        SimulationUtil.onKeyEvent(it, MotionEvent.ACTION_UP)
                        Logger.log("$logTag button: $mappedKey sendMotionEvent ACTION_UP")
                    }, 50L)
                }
            }
            // The combo key pressed on touch down is released whatever the slot's entry sends.
            postDelayed({ sendComboKey(MotionEvent.ACTION_UP) }, 100)
            selectedIndex = -1
        } else {
            // With no selection, only the combo key is released.
            postDelayed({ sendComboKey(MotionEvent.ACTION_UP) }, 100)
        }
    }

    companion object {
        private const val PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
