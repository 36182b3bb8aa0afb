/*
 * Builds, positions and edits the on-screen virtual control views (single icons, crosses,
 * roulettes and joysticks) of a game key-mapping scheme inside one parent ViewGroup. refreshScheme
 * reads the scheme key and loads a copy of the selected scheme. addMappings then turns each bean
 * into a hidden view, places it after layout with the border checks, and stores it in iconViewMap
 * under its keycode string. Two hidden alternate sets, backUpViewMap and serverViewMap, are built
 * from template copies; recoverScheme and restoreBackUp swap them into iconViewMap. The edit
 * setters change the selected view and its bean and call markEdited, and saveScheme writes the
 * result to MMKV as JSON. Views are shown only after setCreateState(true) or refreshAllViews.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.widget.simulation.BaseSimulationView
import com.cloud.mobilecloud.widget.simulation.CrossView
import com.cloud.mobilecloud.widget.simulation.RouletteView
import com.cloud.mobilecloud.widget.simulation.SimulationIconView
import com.cloud.mobilecloud.widget.simulation.SimulationJoystickView
import com.cloud.mobilecloud.widget.simulation.SimulationShootJoystickView
import com.cloud.mobilecloud.widget.simulation.SimulationUtil
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemes
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.event.MouseSchemeSensitivityChangeEvent
import com.zennorio.xianjian.mi.bean.event.RecoverSensitivityChangeEvent
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus

/**
 * Holds all state for one parent ViewGroup. screenWidth and screenHeight only seed screenW and
 * screenH; on multi-display devices the border checks replace those with AppGlobal values on every
 * call.
 */
class IconViewManager(
    private val context: Context,
    private val viewGroup: ViewGroup,
    private val screenWidth: Int,
    private val screenHeight: Int
) {

    private val tag = "iconViewManager"

    /**
     * A copy of the selected scheme, so edits never reach the shared scheme list. backUpScheme is
     * a copy of the default scheme and is loaded only when the current scheme is a user scheme.
     */
    private var scheme: GameVirtualKeySchemes? = null
    private var backUpScheme: GameVirtualKeySchemes? = null

    /**
     * Highest repeat index handed out per no-index keycode string for the live map. reset and
     * saveScheme clear it.
     */
    private val keycodeRepeatCount = HashMap<String, Int>()
    /**
     * The touch box captured on ACTION_DOWN in handleIconMove and reused for every ACTION_MOVE of
     * the same drag.
     */
    private var boxMoveLeft = 0
    private var boxMoveWidth = 0
    private var boxMoveHeight = 0
    /**
     * Down position, used to ignore MOVE events that carry no displacement.
     */
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    /**
     * Gates showView in the post callbacks of newly created views. Views created while it is false
     * stay hidden until setCreateState(false) or refreshAllViews shows them.
     */
    private var isCreated = false

    /**
     * Live views in insertion order. findViewAt walks it backwards, so later entries win hit
     * tests.
     */
    private val iconViewMap = LinkedHashMap<String, BaseSimulationView>()
    private val serverViewMap = LinkedHashMap<String, BaseSimulationView>()
    private var selectedView: BaseSimulationView? = null
    private var simulationViewCallBack: OnTouchCallback? = null
    /**
     * The fellow joystick is kept here and never in iconViewMap, so map-based loops
     * (bindCallbacks, hideIcons, refreshAllViews) skip it. serverJoystickView comes from a server
     * scheme load, and backUpJoystickView keeps the previous joystickView while recoverScheme has
     * swapped them.
     */
    private var joystickView: SimulationJoystickView? = null
    private var serverJoystickView: SimulationJoystickView? = null
    private var backUpJoystickView: SimulationJoystickView? = null
    /**
     * Every cross created, so setEditMode can reach each one.
     */
    private var crossViews: MutableList<CrossView>? = ArrayList()
    private val iconSize = ResUtils.dpToPx(60f)
    private val iconSizeLarge = ResUtils.dpToPx(80f)
    private val crossSize = ResUtils.dpToPx(150f)
    private val crossSizeLarge = ResUtils.dpToPx(200f)
    private val joystickSize = ResUtils.dpToPx(140f)
    private val joystickSizeLarge = ResUtils.dpToPx(250f)
    /**
     * Overwritten on every vertical border check with the extra height of the view being checked.
     */
    private var edgePadding = ResUtils.dpToPx(10f)
    private var schemeKey = ""
    /**
     * Finger position relative to the touch-box centre, so a drag does not make the view jump
     * under the finger.
     */
    private val moveOffset: Point = Point()
    /**
     * isEditMode is handed to crosses; isEdited records that a real move happened between down and
     * up.
     */
    private var isEditMode = false
    private var isEdited = false
    /**
     * Bean copies used as the template for the backup view set.
     */
    private var currentMappingList: MutableList<SimulationIconBean> = ArrayList()
    private var backUpViewMap =
        LinkedHashMap<String, BaseSimulationView>()
    /**
     * hasEditView and hasRecoverScheme decide hasEditViewState, canRecoverDefault and whether
     * saveScheme stores a user scheme.
     */
    private var hasEditView = false
    private var hasRecoverScheme = false
    private var screenW = screenWidth
    private var screenH = screenHeight

    /**
     * Does nothing until loadSchemeMappings has set scheme. Joystick-coded beans are handled first
     * and all other beans second, so joysticks get their repeat indices and map slots before the
     * icons.
     */
    fun addMappings(
        mappingList: List<SimulationIconBean>,
        targetMap: LinkedHashMap<String, BaseSimulationView>,
        nameMap: HashMap<String, Int>,
        isBackUp: Boolean = false,
        isServerScheme: Boolean = false
    ) {
        if (scheme == null) {
            return
        }
        mappingList.filter {
            SimulationUtil.joystickCodes.contains(it.comboKeycode1)
        }.forEach {
            // Only the first fellow joystick bean makes joystickView, and any later one is
            // ignored. A server-scheme load also makes a separate serverJoystickView for the same
            // bean, which recoverScheme can swap in.
            if (it.isFellowJoystick()) {
                if (joystickView == null) {
                    joystickView = createJoystick(it)
                }
                if (isServerScheme && serverJoystickView == null) {
                    serverJoystickView = createJoystick(it)
                }
            } else {
                val iconView = if (it.comboKeycode1 == 6553) {
                    createShootJoystick(it, isBackUp)
                } else {
                    createDelayedJoystick(it, isBackUp)
                }
                // repeatIndex is set before getKeycodeString is read as the map key. If two beans
                // still give equal key strings, the later view replaces the earlier map entry
                // while both views stay in viewGroup.
                assignRepeatIndex(it, nameMap)
                targetMap[it.getKeycodeString()] = iconView
            }
        }
        // createView returns null for unknown keycodes and for roulettes with fewer than two
        // entries. Those beans are skipped and use no repeat index.
        mappingList.filter { !SimulationUtil.joystickCodes.contains(it.comboKeycode1) }.forEach {
            val view = createView(it, isBackUp)
            view?.let { simulationView ->
                assignRepeatIndex(it, nameMap)
                targetMap[it.getKeycodeString()] = simulationView
            }
        }
    }

    /**
     * The view is hidden, bound and added at once. The margins are set inside post, after the view
     * has been attached and laid out, so getRealRadius reflects its measured size. The view is
     * centred on the mapping point: mappingPointX 500 with real radius 120 gives leftMargin 380
     * before clamping. Backup views stay hidden.
     */
    fun createShootJoystick(bean: SimulationIconBean, isBackUp: Boolean): SimulationShootJoystickView {
        val view = SimulationShootJoystickView(context)
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.hideView()
        val size = if (DeviceTypeUtils.isTablet()) joystickSizeLarge else joystickSize
        view.bindData(bean, size, DeviceTypeUtils.isTablet())
        view.post {
            lps.leftMargin = checkIfOutOfHorizontalBorder(view, bean.mappingPointX - view.getRealRadius())
            lps.topMargin = checkIfOutOfVerticalBorder(view, bean.mappingPointY - view.getRealRadius())
            view.layoutParams = lps
            if (isCreated && !isBackUp) {
                view.showView()
            }
        }
        view.resetJoystick()
        viewGroup.addView(view)
        return view
    }

    /**
     * Placed like the shoot joystick but by hotRadius, and never shown here, so showing the fellow
     * joystick is left to its callers.
     */
    fun createJoystick(bean: SimulationIconBean): SimulationJoystickView {
        val view = SimulationJoystickView(context)
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.hideView()
        val size = if (DeviceTypeUtils.isTablet()) joystickSizeLarge else joystickSize
        view.bindData(bean, size, DeviceTypeUtils.isTablet())
        view.post {
            lps.leftMargin = checkIfOutOfHorizontalBorder(view, bean.mappingPointX - view.hotRadius)
            lps.topMargin = checkIfOutOfVerticalBorder(view, bean.mappingPointY - view.hotRadius)
            view.layoutParams = lps
        }
        view.resetJoystick()
        viewGroup.addView(view)
        return view
    }

    /**
     * Uses a fixed 50 ms delay instead of post before reading hotRadius and placing the view. It
     * is then shown under the same isCreated and not-backup rule as the other views.
     */
    fun createDelayedJoystick(bean: SimulationIconBean, isBackUp: Boolean): SimulationJoystickView {
        val view = SimulationJoystickView(context)
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.hideView()
        val size = if (DeviceTypeUtils.isTablet()) joystickSizeLarge else joystickSize
        view.bindData(bean, size, DeviceTypeUtils.isTablet())
        view.postDelayed({
            lps.leftMargin = checkIfOutOfHorizontalBorder(view, bean.mappingPointX - view.hotRadius)
            lps.topMargin = checkIfOutOfVerticalBorder(view, bean.mappingPointY - view.hotRadius)
            view.layoutParams = lps
            if (CloudEnvironment.isTestEnvironment()) {
                Logger.log("addJoystickView lps.leftMargin  ${lps.leftMargin}  topMargin ${lps.topMargin}")
                Logger.log("addJoystickView mappingX ${bean.mappingPointX}  mappingY ${bean.mappingPointY}  hotRadius ${view.hotRadius}")
            }
            if (isCreated && !isBackUp) {
                view.showView()
            }
        }, 50)
        view.resetJoystick()
        viewGroup.addView(view)
        return view
    }

    /**
     * Numbers beans that share a no-index key in order of arrival: the first "A" gets 0, the
     * second 1, the third 2. nameMap keeps the last index given, so each call adds one to it.
     */
    fun assignRepeatIndex(
        data: SimulationIconBean,
        nameMap: HashMap<String, Int>
    ) {
        when (val value: Int? = nameMap[data.getNoIndexKeycodeString()]) {
            null -> {
                data.repeatIndex = 0
                nameMap[data.getNoIndexKeycodeString()] = 0
            }

            else -> {
                data.repeatIndex = value + 1
                nameMap[data.getNoIndexKeycodeString()] = value + 1
            }
        }
    }

    /**
     * Stores progress divided by 10 as text, so progress 25 becomes "2.5". An out-of-range
     * original is first replaced by the checked value unless setDefault is set, which leaves a
     * value recoverSensitivity can later restore. The raw progress is persisted under the key that
     * getViewSensitivity reads.
     */
    fun setSensitivity(progress: Int, setDefault: Boolean) {
        scheme?.apply {
            if (!isSensitivityInRange(originViewSensitivity)) {
                if (!setDefault) {
                    originViewSensitivity = checkAndGetValidViewSensitivity()
                }
            }
            viewSensitivity = "${progress.div(10.0f)}"
            Logger.log(
                "$tag editSchemeSensitivity  viewSensitivity : ${viewSensitivity}   originViesSensitivity :${originViewSensitivity}  progress ${progress}"
            )
            PMMKV.instance.mmkv?.apply {
                encode(
                    "game_mouse_scheme_view_sensitivity_" + schemeKey + "_" + id, progress
                )
            }
        }

    }

    /**
     * Inclusive range 0.1 to 10, the float form of progress 1..100 divided by 10.
     */
    fun isSensitivityInRange(progress: Float?): Boolean {
        if (progress == null) {
            return false
        }
        return progress in 0.1f..10f
    }

    fun setCallBack(callBack: OnTouchCallback) {
        simulationViewCallBack = callBack
    }

    /**
     * The order of checks decides the view type: radial menus become roulettes, then gamepad
     * "D_PAD" beans become crosses, then known keycodes become single icons. Anything else yields
     * null.
     */
    fun createView(bean: SimulationIconBean, isBackUp: Boolean): BaseSimulationView? {
        Logger.log("$tag create view $bean")
        return when {
            bean.isModeGamePadMenu() -> {
                Logger.log("$tag create 轮盘按键 ${bean.keyMappingType}")
                createRoulette(bean, isBackUp)
            }

            bean.isModeGamePad() && TextUtils.equals("D_PAD", bean.keyMapping) -> {
                Logger.log("$tag create 十字按键 ${bean.keyMappingType}")
                createCross(bean, isBackUp)
            }

            SimulationUtil.knownKeyCodes.contains(bean.comboKeycode1) -> {
                Logger.log("$tag create 单点按键 ${bean.comboKeycode1}")
                createIconView(bean, isBackUp)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Returns null when the list is null, empty or has exactly one entry.
     */
    fun createRoulette(bean: SimulationIconBean, isBackUp: Boolean): RouletteView? {
        // A roulette needs at least two menu entries
        if (bean.radialMenuList.isNullOrEmpty() || (bean.radialMenuList?.size ?: 0) == 1) {
            return null
        }
        val view = RouletteView(context)
        view.hideView()
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val size = if (DeviceTypeUtils.isTablet()) iconSizeLarge else iconSize
        view.setDataAndLayout(bean, size, DeviceTypeUtils.isTablet())
        view.bindData(bean, size, DeviceTypeUtils.isTablet())
        // If both sizes are still zero after the first layout pass, the view is placed once more
        // after 100 ms through relayoutRoulette, which reads the params that addView gave the
        // view. The roulette is centred on its mapping point: X 300 with width 200 gives
        // leftMargin 200.
        view.post {
            if (view.width == 0 && view.height == 0) {
                view.postDelayed({
                    relayoutRoulette(view, bean, isBackUp)
                }, 100)
            } else {
                lps.leftMargin = checkIfOutOfHorizontalBorder(view, bean.mappingPointX - (view.width / 2))
                lps.topMargin = checkIfOutOfVerticalBorder(view, bean.mappingPointY - (view.height / 2))
                view.layoutParams = lps
                if (isCreated && !isBackUp) {
                    view.showView()
                }
            }
        }
        viewGroup.addView(view)
        return view
    }

    /**
     * Relies on the view already sitting in viewGroup with margin-capable layout params, since it
     * casts them directly.
     */
    fun relayoutRoulette(iconView: RouletteView, bean: SimulationIconBean, isBackUp: Boolean) {
        val lps = iconView.layoutParams as ViewGroup.MarginLayoutParams
        lps.leftMargin = checkIfOutOfHorizontalBorder(iconView, bean.mappingPointX - (iconView.width / 2))
        lps.topMargin = checkIfOutOfVerticalBorder(iconView, bean.mappingPointY - (iconView.height / 2))
        iconView.layoutParams = lps
        if (isCreated && !isBackUp) {
            iconView.showView()
        }
    }

    /**
     * Also registers the cross in crossViews and applies the current edit mode at once, because
     * later setEditMode calls reach only registered crosses.
     */
    fun createCross(bean: SimulationIconBean, isBackUp: Boolean): CrossView {
        val textView = CrossView(context)
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.hideView()
        val size = if (DeviceTypeUtils.isTablet()) crossSizeLarge else crossSize
        textView.bindData(bean, size, DeviceTypeUtils.isTablet())
        textView.post {
            lps.leftMargin = checkIfOutOfHorizontalBorder(textView, bean.mappingPointX - textView.computeRadius(false))
            lps.topMargin = checkIfOutOfVerticalBorder(textView, bean.mappingPointY - textView.computeRadius(false))
            textView.layoutParams = lps
            if (isCreated && !isBackUp) {
                textView.showView()
            }
        }
        viewGroup.addView(textView)
        crossViews?.add(textView)
        textView.setEditionMode(isEditMode)
        return textView
    }

    /**
     * Centred on the mapping point by computeRadius after layout: X 200 with radius 45 gives
     * leftMargin 155 before clamping.
     */
    fun createIconView(bean: SimulationIconBean, isBackUp: Boolean): SimulationIconView {
        val textView = SimulationIconView(context)
        val lps = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.hideView()
        val size = if (DeviceTypeUtils.isTablet()) iconSizeLarge else iconSize
        textView.bindData(bean, size, DeviceTypeUtils.isTablet())
        textView.post {
            lps.leftMargin = checkIfOutOfHorizontalBorder(textView, bean.mappingPointX - textView.computeRadius())
            lps.topMargin = checkIfOutOfVerticalBorder(textView, bean.mappingPointY - textView.computeRadius())
            textView.layoutParams = lps
            if (isCreated && !isBackUp) {
                textView.showView()
            }
        }
        viewGroup.addView(textView)
        return textView
    }

    /**
     * true only raises the flag, so views created later show themselves. false posts showView to
     * every live view but leaves isCreated as it is. resetIconViews is what clears the flag.
     */
    fun setCreateState(isCreate: Boolean = false) {
        if (isCreate) {
            isCreated = true
        } else {
            iconViewMap.values.forEach {
                it.post {
                    it.showView()
                }
            }
        }
    }

    /**
     * Hides the live views without clearing isCreated, detaches them from viewGroup and empties
     * the map. Callers then refill it from a backup or server set.
     */
    fun hideIcons() {
        resetIconViews(changeStatus = false)
        removeSimulationViews()
        iconViewMap.clear()
    }

    fun resetEditState() {
        hasEditView = false
        hasRecoverScheme = false
        removeServerJoysticks()
    }

    /**
     * Detaches and forgets the fellow joystick. A later addMappings can then create it again.
     */
    fun removeJoystick() {
        joystickView?.apply {
            hideView()
            viewGroup.removeView(this)
            joystickView = null
        }
    }

    /**
     * Clears the bookkeeping and both scheme copies but detaches no view from viewGroup.
     * refreshScheme removes views before calling it.
     */
    fun clearAll() {
        iconViewMap.clear()
        crossViews?.clear()
        scheme = null
        backUpScheme = null
        reset()
    }

    /**
     * Runs only when viewGroup itself implements OnTouchCallback. Shoot joysticks also get the
     * mouse callback when viewGroup implements that interface. The fellow joystick is not in
     * iconViewMap and gets no callback here.
     */
    fun bindCallbacks() {
        iconViewMap.values.forEach {
            if (viewGroup is OnTouchCallback) {
                it.setOnSimulationViewCallBack(viewGroup)
                if (it is SimulationShootJoystickView && viewGroup is SimulationShootJoystickView.MouseEventCallback) {
                    it.setMouseEventCallback(viewGroup)
                }
            }
        }
    }

    /**
     * Removing and re-adding a child makes it the last child, which is drawn on top. Roulettes are
     * moved first and the joystick last, so the joystick ends above them.
     */
    fun bringTopViewsToFront() {
        for ((_, value) in iconViewMap) {
            if (value is RouletteView) {
                viewGroup.removeView(value)
                viewGroup.addView(value)
            }
        }
        joystickView?.let {
            viewGroup.removeView(it)
            viewGroup.addView(it)
        }
    }

    /**
     * Returns null when no scheme list exists or schemeKey is still empty. The selected scheme is
     * copied before its coordinates are filled in, and the beans are copied again into
     * currentMappingList so that later edits leave the template untouched.
     */
    fun loadSchemeMappings(): List<SimulationIconBean>? {
        val schemesList = AppGlobal.instance.getKeySchemes()
        if (schemesList == null || schemeKey.isEmpty()) {
            return null
        }
        this.scheme = schemesList.getSelectSchemes(schemeKey)?.copyScheme()
        this.scheme?.apply {
            keyMappingsList?.let { list ->
                SimulationUtil.fillKeyCodesAndCoordinates(list)
            }
        }
        currentMappingList.clear()
        this.scheme?.keyMappingsList?.forEach {
            currentMappingList.add(it.copy())
        }
        return this.scheme?.keyMappingsList
    }

    fun recoverScheme() {
        // Runs the swap when something was edited, when the scheme is a user scheme, or when
        // scheme is null, because null compared with false is not equal. A null scheme takes the
        // user-scheme branch below.
        if (hasEditView || scheme?.isUserScheme != false) {
            hasRecoverScheme = true
            hasEditView = true
            hideIcons()
            // A built-in scheme gets its own hidden backup views back. A user scheme gets the
            // default-scheme server views, and backUpScheme is dropped so loadBackUpScheme fetches
            // it again. The alternate map is emptied and then rebuilt, so a later recover or
            // restore still has a set.
            if (scheme?.isUserScheme == false) {
                iconViewMap.putAll(backUpViewMap)
                backUpViewMap.clear()
                buildBackUpList()
            } else {
                iconViewMap.putAll(serverViewMap)
                serverViewMap.clear()
                backUpScheme = null
                buildServerViews()
            }
            refreshAllViews()
            refreshCurrentMappings()
            bindCallbacks()
            recoverSensitivity()
            // Swaps only the first time: once backUpJoystickView is set, further recovers keep the
            // current joystickView.
            if (joystickView != null && serverJoystickView != null) {
                if (backUpJoystickView == null) {
                    backUpJoystickView = joystickView
                    joystickView = serverJoystickView
                }
            }
        } else {
            // With nothing edited on a built-in scheme, only the sensitivity is restored.
            recoverSensitivity()
        }
    }

    fun canRecoverDefault(): Boolean {
        scheme?.apply {
            if (CloudEnvironment.isTestEnvironment()) {
                Logger.log(
                    "canRecoverDefault xx  iskeyboard  ${isKeyboardScheme()}  originViewSensitivity : " +
                            "${originViewSensitivity} hasRecoverScheme ${hasRecoverScheme} isUserScheme " +
                            "${isUserScheme}  hasEditView $hasEditView"
                )
            }
            // A keyboard scheme whose saved original sensitivity is still non-negative can always
            // be recovered. recoverSensitivity sets it to -1 after use, so this holds only once.
            if (isKeyboardScheme() && originViewSensitivity >= 0) {
                return true
            }
        }
        // Otherwise recovery is offered only before a recover has happened, and only for a user
        // scheme or an edited one.
        if (!hasRecoverScheme) {
            val currentScheme = scheme
            return currentScheme != null && (currentScheme.isUserScheme || hasEditView)
        }
        return false
    }

    /**
     * Keyboard schemes only. An original of 1.5 becomes progress 15, which is posted on both RxBus
     * tags and persisted under the same key as setSensitivity. The original is then set to -1, so
     * a second call does nothing.
     */
    fun recoverSensitivity() {
        val currentScheme = scheme ?: return
        if (!currentScheme.isKeyboardScheme()) {
            return
        }
        if (isSensitivityInRange(currentScheme.originViewSensitivity)) {
            val progress = (currentScheme.originViewSensitivity * 10).toInt()
            RxBus.get().post(
                "operation_setting_edit_mouse_scheme_sensitivity_change",
                MouseSchemeSensitivityChangeEvent(progress, true)
            )
            PMMKV.instance.mmkv?.encode(
                "game_mouse_scheme_view_sensitivity_" + schemeKey + "_" + currentScheme.id,
                progress
            )
            RxBus.get().post("recover_mouse_scheme_sensitivity_change", RecoverSensitivityChangeEvent(progress))
            currentScheme.originViewSensitivity = -1.0f
        }
    }

    /**
     * After a recover, a built-in scheme reports no edits even though recoverScheme set
     * hasEditView. A user scheme reports hasEditView alone.
     */
    fun hasEditViewState(): Boolean {
        return if (scheme?.isUserScheme == false) {
            hasRecoverScheme != true && hasEditView
        } else {
            hasEditView
        }
    }

    /**
     * Drops the current live views and promotes the hidden backup set. The backup views were
     * created with isBackUp and never showed themselves, so refreshAllViews must run. A fresh
     * backup set is then built from currentMappingList. The joystick returns to backUpJoystickView
     * only if one was stored.
     */
    fun restoreBackUp() {
        hideIcons()
        iconViewMap.putAll(backUpViewMap)
        backUpViewMap.clear()
        refreshAllViews()
        buildBackUpList()
        bindCallbacks()
        if (backUpJoystickView != null && joystickView != null) {
            joystickView = backUpJoystickView
        }
    }

    /**
     * Stored for crosses created later and pushed to every existing cross.
     */
    fun setEditMode(isEdit: Boolean) {
        isEditMode = isEdit
        if (!crossViews.isNullOrEmpty()) {
            crossViews?.forEach {
                it.setEditionMode(isEdit)
            }
        }
    }

    /**
     * Clears the old selection mark before moving the selection, so at most one view shows as
     * selected.
     */
    fun selectView(keyView: BaseSimulationView) {
        setSelectStatus(false)
        setSelectedView(keyView)
        setSelectStatus(true)
    }

    fun setSelectedView(keyView: BaseSimulationView) {
        selectedView = keyView
    }

    /**
     * Marks the scheme edited even with nothing selected. The view is hidden and dropped from
     * iconViewMap, so saveScheme no longer includes its bean.
     */
    fun deleteSelected() {
        markEdited()
        selectedView?.run {
            hideView()
            setSelectStatus(false)
            data?.run {
                iconViewMap.remove(getKeycodeString())
            }
        }
        selectedView = null
    }

    /**
     * Centres the joystick under the touch: rawX 400 with hotRadius 100 gives leftMargin 300
     * before clamping. The clamped margins are then passed to setTouchOffset.
     */
    fun moveJoystick(event: MotionEvent) {
        joystickView?.apply {
            val lps = layoutParams as ViewGroup.MarginLayoutParams
            lps.leftMargin = checkIfOutOfHorizontalBorder(this, (event.rawX - hotRadius).toInt())
            lps.topMargin = checkIfOutOfVerticalBorder(this, (event.rawY - hotRadius).toInt())
            layoutParams = lps
            setTouchOffset(lps.leftMargin, lps.topMargin)
        }
    }

    /**
     * Same pattern as the other setters: skip invalid or unchanged values, mark the scheme edited,
     * update the view and its bean, then raise the view to the top. prevKey is read before the
     * change so the map lookup in refreshViewOrder uses the stored key.
     */
    fun setOpacity(opacity: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidOpacity(opacity) && viewData.opacity != opacity) {
            markEdited()
            val prevKey = viewData.getKeycodeString()
            selectedView.setOpacity(opacity)
            selectedView.data?.run {
                this.opacity = opacity
            }
            refreshViewOrder(selectedView, prevKey)
        }
    }

    /**
     * Changes only the bean; nothing visible is redrawn.
     */
    fun setVibrationType(vibrationType: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidVibrationType(vibrationType) && viewData.virtualKeyTouchType != vibrationType) {
            markEdited()
            selectedView.data?.run {
                virtualKeyTouchType = vibrationType
            }
            val prevKey = viewData.getKeycodeString()
            refreshViewOrder(selectedView, prevKey)
        }
    }

    /**
     * Changes only the bean and then reorders the view like the other setters.
     */
    fun setVibrationFrequency(frequency: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidVibrationFrequency(frequency) && viewData.virtualKeyTouchFrequency != frequency) {
            markEdited()
            val prevKey = viewData.getKeycodeString()
            selectedView.data?.run {
                virtualKeyTouchFrequency = frequency
            }
            refreshViewOrder(selectedView, prevKey)
        }
    }

    /**
     * Always resets the edit flags and takes schemeKey from the game id. Existing views are first
     * hidden and isCreated is cleared.
     */
    fun refreshScheme(): Boolean {
        hasEditView = false
        hasRecoverScheme = false
        schemeKey = GameInfoManager.getInstance().getGameId()

        if (iconViewMap.size > 0) {
            resetIconViews()

            val currentSchemeId = scheme?.id ?: -1
            val selectedId =
                PMMKV.instance.mmkv?.getInt("cache_select_virtual_scheme_id" + schemeKey, -1) ?: -1
            // Counts as a change only when both ids are known and differ: current 3 with selected
            // 5 rebuilds, but current 3 with selected -1 does not.
            val schemeChanged = currentSchemeId != selectedId && currentSchemeId != -1 && selectedId != -1


            // On a single display with an unchanged scheme the existing views are kept, hidden,
            // and false is returned. Multi-display devices always rebuild.
            if (!schemeChanged && !FoldDeviceUtils.isMultiDisplay()) {
                return false
            }

            removeSimulationViews()
            removeBackUpViews()
        }
        // Reached when the map was empty or a rebuild is needed. The old joystick and bookkeeping
        // are cleared before the scheme is loaded again.
        removeJoystick()

        clearAll()
        val loadList = loadSchemeMappings()

        Logger.log("$tag mapping list = ${loadList?.size}")
        loadList?.let {
            addMappings(it, iconViewMap, keycodeRepeatCount)
        }
        // In edit mode the hidden server and backup sets are built as well, so recover and restore
        // have something to swap in.
        if (isEditMode) {
            refreshMappings()
        }
        return true
    }

    fun removeServerJoysticks() {
        serverJoystickView?.run {
            hideView()
            viewGroup.removeView(this)
            serverJoystickView = null
        }
        backUpJoystickView?.run {
            hideView()
            viewGroup.removeView(this)
            backUpJoystickView = null
        }
    }

    /**
     * In edit mode a roulette drag goes through the same move handler as every other view.
     */
    fun onRouletteTouch(keyView: RouletteView, event: MotionEvent) {
        handleIconMove(keyView, event)
    }

    fun dispatchRouletteTouch(keyView: RouletteView, event: MotionEvent) {
        keyView.handleTouchUp(event)
    }

    fun dispatchRouletteDown(keyView: RouletteView, event: MotionEvent) {
        keyView.handleTouchMove(event)
    }

    fun dispatchRouletteUp(keyView: RouletteView, event: MotionEvent) {
        keyView.handleTouchDown(event)
    }

    /**
     * Skips invalid or unchanged names.
     */
    fun setKeyName(desc: String) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidName(desc) && !TextUtils.equals(desc, viewData.keyMappingName)) {
            // Also skips when desc equals the first four characters of the current name: name
            // "Jump1" with desc "Jump" changes nothing.
            if ((viewData.keyMappingName.length >= 4 && TextUtils.equals(
                    viewData.keyMappingName.substring(0, 4),
                    desc
                )) || TextUtils.equals(viewData.keyMappingName, desc)
            ) {
                return
            }
            markEdited()
            val prevKey = viewData.getKeycodeString()
            selectedView.setDesc(desc)
            selectedView.data?.run {
                keyMappingName = desc
            }
            refreshViewOrder(selectedView, prevKey)
        }
    }

    fun setJoystickRelated(relatedType: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return

        if (viewData.isValidRelatedAction(relatedType) && viewData.joystickRelated != relatedType) {
            markEdited()
            selectedView.data?.run {
                joystickRelated = relatedType
            }
            val prevKey = viewData.getKeycodeString()
            refreshViewOrder(selectedView, prevKey)
        }
    }

    /**
     * An unparsable current value counts as 0.5. Input 7 becomes 0.7 and is stored as text only
     * when it differs.
     */
    fun setAssociatedSensitivity(associatedSensitivity: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        val originAssociatedSensitivity = viewData.associatedViewSensitivity.toFloatOrNull() ?: 0.5f
        val updateAssociatedSensitivity = associatedSensitivity.div(10.0f)
        if (isValidSensitivity(associatedSensitivity) && originAssociatedSensitivity != updateAssociatedSensitivity) {
            markEdited()
            viewData.associatedViewSensitivity = "$updateAssociatedSensitivity"
            val prevKey = viewData.getKeycodeString()
            refreshViewOrder(selectedView, prevKey)
        }
    }

    fun setKeyAction(action: String) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return

        if (viewData.isValidAction(action) && viewData.keyMappingAction != action) {
            markEdited()
            selectedView.data?.run {
                keyMappingAction = action
            }
            val prevKey = viewData.getKeycodeString()
            refreshViewOrder(selectedView, prevKey)
        }
    }

    fun setShowType(type: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidShowType(type) && viewData.keyMappingDisplay != type) {
            markEdited()
            val prevKey = viewData.getKeycodeString()
            selectedView.data?.run {
                keyMappingDisplay = type
            }
            selectedView.setKeycodeShow(viewData.showIconKeycode())
            refreshViewOrder(selectedView, prevKey)
        }
    }

    /**
     * Validated with isValidShowType. Unlike the other setters it does not reorder the view.
     */
    fun setKeepForward(type: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        if (viewData.isValidShowType(type) && viewData.keepForward != type) {
            markEdited()
            selectedView.data?.run {
                this.keepForward = type
            }
        }
    }

    fun setKeySize(size: Int) {
        val selectedView = this.selectedView ?: return
        val viewData = selectedView.data ?: return
        val curKeySize = viewData.keyMappingSize
        if (viewData.isValidSize(size) && curKeySize != size) {
            markEdited()
            // Radius is measured before and after the resize so the margins can be shifted by the
            // difference and the view keeps its centre.
            val radiusBefore = when (selectedView) {
                is RouletteView -> selectedView.radius(false)
                else -> selectedView.computeRadius()
            }

            val prevKey = viewData.getKeycodeString()
            selectedView.data?.run {
                this.keyMappingSize = size
            }
            when (selectedView) {
                is SimulationJoystickView -> {
                    // Joysticks are resized and re-placed by resizeJoystick. Other views take the
                    // new size, and resizeIcon gets the old size.
                    resizeJoystick(selectedView, size > curKeySize)
                }

                else -> {
                    selectedView.setIconSize(size)
                    resizeIcon(selectedView, curKeySize)
                }
            }
            selectedView.setComboKeycodes(viewData.comboKeycode1, viewData.comboKeycode2)
            val radiusAfter = when (selectedView) {
                is RouletteView -> selectedView.radius(false)
                else -> selectedView.computeRadius()
            }

            // Growing from radius 30 to 40 gives offset -10, and shiftViewMargins moves both
            // margins by -10, which keeps the centre still.
            val radiusOffset = radiusBefore - radiusAfter
            Logger.log("$tag radiusBefore $radiusBefore radiusAfter $radiusAfter radiusOffset $radiusOffset")

            selectedView.resetState()
            refreshViewOrder(selectedView, prevKey)
            shiftViewMargins(selectedView, radiusOffset)
        }
    }

    /**
     * Joysticks are never reordered. Other views are moved to the top only while their key is
     * still in iconViewMap, so deleted views stay where they are.
     */
    fun refreshViewOrder(iconView: BaseSimulationView?, keycodeStr: String) {
        iconView?.run {
            if (iconView is SimulationJoystickView || iconView is SimulationShootJoystickView) {
                return
            }
            if (iconViewMap.containsKey(keycodeStr)) {
                viewGroup.removeView(iconView)
                viewGroup.addView(iconView)
            }
        }
    }

    /**
     * Does nothing for views without data. isPressed adds the offset to both margins, false
     * subtracts it.
     */
    fun shiftViewMargins(keyView: BaseSimulationView, radiusOffset: Int = 0, isPressed: Boolean = true) {
        if (keyView.data == null) {
            return
        }
        val lps = keyView.layoutParams as ViewGroup.MarginLayoutParams
        if (isPressed) {
            lps.leftMargin += radiusOffset
            lps.topMargin += radiusOffset
            keyView.layoutParams = lps
        } else {
            lps.leftMargin -= radiusOffset
            lps.topMargin -= radiusOffset
            keyView.layoutParams = lps
        }
    }

    /**
     * The stored "scheme_changed" flag is appended to the cache key, so true and false give
     * separate cache entries. Without an account nothing is persisted, but the edit flag, repeat
     * counts and alternate sets are still reset below.
     */
    fun saveScheme() {
        hasEditView = false
        keycodeRepeatCount.clear()
        scheme?.run {
            val account = MilinkAccount.getInstance()
            val schemeChanged: Boolean = PMMKV.instance.mmkv?.decodeBool(
                GameInfoManager.getInstance().getGameId() + "scheme_changed",
                false
            ) ?: false
            if (account != null) {
                val userId = account.uuid
                // After a recover, the cached user scheme is removed and the scheme is marked
                // built-in again.
                if (hasRecoverScheme) {
                    Logger.log("saveScheme 还原方案后保存,移除缓存里的方案")
                    PMMKV.instance.mmkv?.remove("cache_user_scheme" + schemeKey + "_" + id + "_" + userId + schemeChanged)
                    isUserScheme = false
                } else {
                    Logger.log("saveScheme 保存为用户方案 ")
                    // Otherwise the beans of all live views plus the fellow joystick's bean become
                    // the scheme's mapping list, which is stored as JSON and marks the scheme as a
                    // user scheme.
                    val mapping = mutableListOf<SimulationIconBean>()
                    iconViewMap.values.forEach {
                        it.data?.run {
                            mapping.add(this)
                        }
                    }
                    joystickView?.let {
                        it.data?.let { bean ->
                            mapping.add(bean)
                        }
                    }
                    keyMappingsList = mapping
                    isUserScheme = true
                    PMMKV.instance.mmkv?.encode(
                        "cache_user_scheme" + schemeKey + "_" + id + "_" + userId + schemeChanged,
                        GsonUtils.toJson(this)
                    )
                }
            }
        }
        // The backup set is discarded and rebuilt from refreshed template copies. serverViewMap is
        // kept if it already holds views, because buildServerViews builds only into an empty map.
        backUpViewMap.clear()
        refreshCurrentMappings()
        buildBackUpList()
        buildServerViews()
    }

    fun getJoystick(): SimulationJoystickView? {
        return joystickView
    }

    fun refreshMappings() {
        buildServerViews()
        buildBackUpList()
    }

    fun refreshAllViews() {
        iconViewMap.values.forEach {
            it.showView()
        }
    }

    /**
     * Fills the template from the default scheme copy. With no backUpScheme, as for built-in
     * schemes, the list stays empty and buildBackUpList has nothing to add.
     */
    fun refreshCurrentMappings() {
        currentMappingList.clear()

        loadBackUpScheme()
        backUpScheme?.keyMappingsList?.forEach {
            currentMappingList.add(it.copy())
        }
    }

    fun isBlankAreaTouchEnabled(): Boolean {
        Logger.log("getKeyBoardBlankAreaTouchType ${scheme?.isKeyboardScheme()}  blankAreaTouch ${scheme?.blankAreaTouchType}")
        if (scheme?.isKeyboardScheme() == true && scheme?.blankAreaTouchType == 1) {
            return true
        }
        return false
    }

    /**
     * A null scheme gives 1.0. For keyboard schemes a saved progress of 25 gives 2.5; a missing or
     * out-of-range value falls back to the checked scheme value.
     */
    fun getViewSensitivity(): Float {
        val currentScheme = scheme ?: return 1.0f
        if (isKeyboardScheme()) {
            val savedSensitivity = PMMKV.instance.mmkv?.getInt(
                "game_mouse_scheme_view_sensitivity_" + GameInfoManager.getInstance().getGameId() + "_" + currentScheme.id,
                -1
            ) ?: -1
            return if (isValidSensitivity(savedSensitivity)) savedSensitivity / 10.0f
            else currentScheme.checkAndGetValidViewSensitivity()
        }
        return currentScheme.checkAndGetValidViewSensitivity()
    }

    fun getSchemeId(): Int {
        return scheme?.id ?: -1
    }

    /**
     * Returns the live map itself, so changes made by callers change this manager's state.
     */
    fun getIconViewMap(): HashMap<String, BaseSimulationView> {
        return iconViewMap
    }

    fun isKeyboardScheme(): Boolean {
        return scheme?.isKeyboardScheme() ?: false
    }

    /**
     * Inclusive 1..100, so 0 and 101 are rejected.
     */
    fun isValidSensitivity(progress: Int?): Boolean {
        if (progress == null) {
            return false
        }
        return progress in 1..100
    }

    /**
     * Only keyboard schemes can change. Progress 15 against a current 1.5 counts as unchanged.
     */
    fun isSensitivityChanged(progress: Int): Boolean {
        val currentScheme = scheme ?: return false
        if (!currentScheme.isKeyboardScheme()) {
            return false
        }
        val validSensitivity = currentScheme.checkAndGetValidViewSensitivity()
        return isValidSensitivity(progress) && validSensitivity != progress / 10.0f
    }

    fun shouldShowCustomSensitivity(): Boolean {
        return scheme?.judgeShowCustomSensitivity() ?: false
    }

    fun setSelectStatus(status: Boolean) {
        selectedView?.setSelectStatus(status)
    }

    /**
     * Builds only into an empty map, from fresh copies so backup views never share beans with the
     * template. A new name map keeps repeat indices separate from the live set, and isBackUp keeps
     * the views hidden.
     */
    fun buildBackUpList() {
        if (backUpViewMap.isEmpty()) {
            val mapping = mutableListOf<SimulationIconBean>()
            currentMappingList.forEach {
                mapping.add(it.copy())
            }
            addMappings(mapping, backUpViewMap, HashMap(), true)
        }
    }

    fun getSelectedView(): BaseSimulationView? {
        return selectedView
    }

    /**
     * Loaded lazily, once, and only for user schemes. The default scheme is copied before its
     * coordinates are filled in.
     */
    fun loadBackUpScheme() {
        if (backUpScheme == null) {
            val currentScheme = scheme
            if (currentScheme != null && currentScheme.isUserScheme) {
                val defaultScheme =
                    AppGlobal.instance.getKeySchemes()?.tryGetDefaultSchemes(schemeKey, currentScheme.id)
                backUpScheme = defaultScheme?.copyScheme()
                backUpScheme?.keyMappingsList?.let {
                    SimulationUtil.fillKeyCodesAndCoordinates(it)
                }
            }
        }
    }

    /**
     * User schemes get their default-scheme views as server views, flagged so a server joystick is
     * created too. Built-in schemes fall back to building the backup set.
     */
    fun buildServerViews() {
        if (serverViewMap.isEmpty()) {
            if (scheme?.isUserScheme == true) {
                loadBackUpScheme()
                backUpScheme?.keyMappingsList?.let {
                    addMappings(it, serverViewMap, HashMap(), true, true)
                }
            } else {
                buildBackUpList()
            }
        }
    }

    fun reset() {
        keycodeRepeatCount.clear()
        selectedView = null
    }

    /**
     * Ignores views without data and null events. On ACTION_DOWN the touch box is captured: shoot
     * joysticks shift it by half their extra width, and joysticks use their width as their height.
     */
    fun handleIconMove(keyView: BaseSimulationView, event: MotionEvent?) {
        val data = keyView.data ?: return
        event ?: return
        val rawX = event.rawX
        val rawY = event.rawY

        if (event.action == MotionEvent.ACTION_DOWN) {
            val isShootJoystick = keyView is SimulationShootJoystickView
            boxMoveLeft = if (keyView is SimulationShootJoystickView) {
                keyView.getExtraWidth().div(2)
            } else {
                0
            }
            boxMoveWidth = keyView.width
            boxMoveHeight = if (keyView is SimulationJoystickView || isShootJoystick) {
                keyView.width
            } else {
                keyView.height
            }
            touchDownRawX = event.rawX
            touchDownRawY = event.rawY
            // Example: width 120, view x 420, down at rawX 500 gives box centre 480 and offset 20.
            moveOffset.x = (rawX - (keyView.x + boxMoveWidth / 2)).toInt()
            moveOffset.y = (rawY - (keyView.y + boxMoveHeight / 2)).toInt()
            Logger.log("$tag  iconMove  down moveOffset x: ${moveOffset.x}  y: ${moveOffset.y}")
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // A MOVE at exactly the down position is ignored, so a plain tap neither marks the
            // scheme edited nor sets isEdited.
            if (event.rawX == (touchDownRawX) && event.rawY == (touchDownRawY)) {
                return
            }
            markEdited()
            val lps = keyView.layoutParams as ViewGroup.MarginLayoutParams
            isEdited = true

            // Continuing the example, a move to rawX 600 gives leftMargin 600 - 20 - 60 = 520, and
            // after clamping mappingPointX 520 + 60 - 0 = 580. boxMoveLeft is subtracted from Y as
            // well.
            val leftMargin = (rawX - moveOffset.x - boxMoveWidth / 2).toInt()
            val topMargin = (rawY - moveOffset.y - boxMoveHeight / 2).toInt()
            lps.leftMargin = checkIfOutOfHorizontalBorder(keyView, leftMargin)
            lps.topMargin = checkIfOutOfVerticalBorder(keyView, topMargin)
            Logger.log("$tag  iconMove move moveOffset x: ${moveOffset.x}  y: ${moveOffset.y}")
            Logger.log("$tag  iconMove  leftMargin ${lps.leftMargin}  topMargin ${lps.topMargin}")
            Logger.log("$tag  iconMove  keyView.width ${keyView.width}  height ${keyView.height}")
            data.mappingPointX = lps.leftMargin + (boxMoveWidth / 2) - boxMoveLeft
            data.mappingPointY = lps.topMargin + (boxMoveHeight / 2) - boxMoveLeft
            Logger.log("iconMoveUp topMargin  $topMargin + editViewHeight : ${boxMoveHeight}  editViewHeight ${boxMoveHeight}   mappingY ${data.mappingPointY}")

            keyView.layoutParams = lps
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Only a drag that really moved raises the view to the top, and isEdited is cleared
            // for the next drag.
            if (!isEdited) {
                return
            }
            isEdited = false
            refreshViewOrder(keyView, data.getKeycodeString())
            val lps = keyView.layoutParams as ViewGroup.MarginLayoutParams
            if (CloudEnvironment.isTestEnvironment()) {
                Logger.log("iconMoveUp keycodeStr  lps  ${lps.leftMargin}  topMargin  ${lps.topMargin}  editViewHeight $boxMoveHeight")
                Logger.log("iconMoveUp mapping ${data.mappingPointX}  ${data.mappingPointY} radius ${keyView.computeRadius()}  height :${AppGlobal.instance.screenHeight}")
                if (keyView is SimulationJoystickView) {
                    Logger.log("iconMoveUp mapping radius ${keyView.computeRadius()}  hotradius ${keyView.hotRadius}")
                }
            }
        }
    }

    /**
     * The allowed margin range runs from radius - hotRadius to screenW - (radius + hotRadius):
     * radius 50, hot radius 60 and width 1080 give -10..970. coerceIn throws when the minimum
     * exceeds the maximum, so the view must fit the screen.
     */
    fun checkIfOutOfHorizontalBorder(keyView: BaseSimulationView, leftMargin: Int): Int {
        if (FoldDeviceUtils.isMultiDisplay()) {
            screenW = AppGlobal.instance.screenWidth
        }
        val radius = keyView.radius(false)
        val hotRadius = getTouchRadius(keyView)
        val minLeftMargin = radius - hotRadius
        val maxLeftMargin = screenW - (radius + hotRadius)
        if (CloudEnvironment.isTestEnvironment()) {
            Logger.log("checkIfOutOfHorizontalBorder radius $radius  hotRadius $hotRadius  minMargin $minLeftMargin  maxMargin $maxLeftMargin screenW ${screenW}")
        }
        return leftMargin.coerceIn(minLeftMargin, maxLeftMargin)
    }

    fun checkIfOutOfVerticalBorder(keyView: BaseSimulationView, topMargin: Int): Int {
        if (FoldDeviceUtils.isMultiDisplay()) {
            screenH = AppGlobal.instance.screenHeight
        }
        val radius = keyView.radius(false)
        // Roulettes use half their height and other views their computeRadius, never less than
        // computeRadius. Joystick types then replace this with their own radius.
        var hotRadius = keyView.let {
            when (it) {
                is RouletteView -> {
                    keyView.height / 2
                }

                else -> {
                    keyView.computeRadius()
                }
            }
        }
        hotRadius = hotRadius.coerceAtLeast(keyView.computeRadius())

        when (keyView) {
            is SimulationJoystickView -> {
                hotRadius = keyView.hotRadius
            }

            is SimulationShootJoystickView -> {
                hotRadius = keyView.getRealRadius()
            }
        }

        // Single icons reserve their extra height at the bottom edge. Other views reserve none.
        // The value is stored in the field and replaced on every call.
        this.edgePadding = when (keyView) {
            is SimulationIconView -> {
                keyView.getExtraHeight()
            }

            else -> {
                0
            }
        }
        val minTopMargin = radius - hotRadius
        val maxTopMargin = screenH - (radius + hotRadius) - this.edgePadding
        if (CloudEnvironment.isTestEnvironment()) {
            Logger.log("checkIfOutOfVerticalBorder radius $radius  hotRadius $hotRadius  minMargin $minTopMargin  maxMargin $maxTopMargin screenH ${screenH}")
            Logger.log("checkIfOutOfVerticalBorder  extraHeightBorder ${this.edgePadding}")
        }
        return topMargin.coerceIn(minTopMargin, maxTopMargin)
    }

    /**
     * Joysticks use their own touch radii. Other views use half their width but never less than
     * computeRadius, so a view not yet measured, with width 0, falls back to computeRadius.
     */
    fun getTouchRadius(keyView: BaseSimulationView): Int {
        return when (keyView) {
            is SimulationJoystickView -> {
                keyView.hotRadius
            }

            is SimulationShootJoystickView -> {
                keyView.getRealRadius()
            }

            else -> {
                val hotRadius = keyView.width / 2
                return hotRadius.coerceAtLeast(keyView.computeRadius())
            }
        }
    }

    /**
     * After 50 ms the mapping point is clamped to the ScreenUtils screen size rather than screenW
     * and screenH: an implicit radius of 100 moves X 50 to 100. The margins are then derived from
     * hotRadius.
     */
    fun resizeJoystick(iconView: SimulationJoystickView, checkBorder: Boolean) {
        val data = iconView.data ?: return
        val lps = iconView.layoutParams as ViewGroup.MarginLayoutParams
        iconView.setIconSize(data.keyMappingSize)
        iconView.postDelayed({
            val implicitRadius = iconView.computeRadius(false)
            data.mappingPointX =
                data.mappingPointX.coerceIn(implicitRadius, (ScreenUtils.getScreenWidth() - implicitRadius))
            data.mappingPointY =
                data.mappingPointY.coerceIn(implicitRadius, ScreenUtils.getScreenHeight() - implicitRadius)
            lps.leftMargin = data.mappingPointX - iconView.hotRadius
            lps.topMargin = data.mappingPointY - iconView.hotRadius
            iconView.layoutParams = lps
        }, 50)
    }

    /**
     * Callers pass the old size after the bean already holds the new one, so the view is clamped
     * again only when it grew.
     */
    fun resizeIcon(editView: BaseSimulationView, size: Int) {
        val data = editView.data ?: return
        val curKeySize = data.keyMappingSize
        if (size < curKeySize) {
            editView.post {
                val lps = editView.layoutParams as ViewGroup.MarginLayoutParams
                lps.leftMargin = checkIfOutOfHorizontalBorder(editView, lps.leftMargin)
                lps.topMargin = checkIfOutOfVerticalBorder(editView, lps.topMargin)
                editView.layoutParams = lps
            }
        }
    }

    /**
     * A cheap bounding-box test rejects most points before the exact circle test. With radius 40
     * and centre (100,100), the point (130,130) passes the box test, but 1800 > 1600 rejects it.
     */
    fun isPointInIcon(iconView: SimulationIconView, cursorX: Float, cursorY: Float): Boolean {
        val viewBean = iconView.data ?: return false
        val radius = iconView.computeRadius()
        if (cursorX > viewBean.mappingPointX + radius ||
            cursorX < viewBean.mappingPointX - radius
        ) {
            return false
        }
        if (cursorY > viewBean.mappingPointY + radius ||
            cursorY < viewBean.mappingPointY - radius
        ) {
            return false
        }
        val distanceSquare = Math.pow((cursorX - viewBean.mappingPointX).toDouble(), 2.0) +
                Math.pow((cursorY - viewBean.mappingPointY).toDouble(), 2.0)
        if (distanceSquare > Math.pow(radius.toDouble(), 2.0)) {
            return false
        }
        return true
    }

    /**
     * Walks the live views newest first and skips the view being dragged. Only single icons are
     * hit-tested, and the first hit is returned.
     */
    fun findViewAt(currentKeycodeStr: String, cursorX: Float, cursorY: Float): SimulationIconView? {
        val iterator: MutableList<BaseSimulationView> = iconViewMap.values.toMutableList()
        iterator.reverse()
        iterator.forEach { it ->
            val data = it.data
            if (data != null && data.getKeycodeString() != currentKeycodeStr) {
                if (it is SimulationIconView && isPointInIcon(it, cursorX, cursorY)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Detaches both hidden alternate sets and empties their maps, so buildBackUpList and
     * buildServerViews will create them again.
     */
    fun removeBackUpViews() {
        serverViewMap.values.forEach {
            viewGroup.removeView(it)
        }
        backUpViewMap.values.forEach {
            viewGroup.removeView(it)
        }
        serverViewMap.clear()
        backUpViewMap.clear()
    }

    /**
     * Detaches the views but leaves iconViewMap filled; callers clear it.
     */
    fun removeSimulationViews() {
        iconViewMap.values.forEach {
            viewGroup.removeView(it)
        }
    }

    /**
     * Hides the views without detaching them. By default it also clears isCreated, so views
     * created later stay hidden.
     */
    fun resetIconViews(changeStatus: Boolean = true) {
        if (changeStatus) {
            isCreated = false
        }
        iconViewMap.values.forEach {
            it.hideView()
        }
    }

    fun deselectView() {
        selectedView?.setSelectStatus(false)
        selectedView = null
    }

    /**
     * Any edit cancels an earlier recover, so a later saveScheme stores a user scheme instead of
     * removing it.
     */
    fun markEdited() {
        hasEditView = true
        hasRecoverScheme = false
    }
}
