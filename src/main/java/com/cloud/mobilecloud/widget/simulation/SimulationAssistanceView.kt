/*
 * Runs a floating layer over the game screen that holds a simulated-controls view group, an edit
 * panel and three draggable quick buttons: scheme switch, text keyboard and touch/key mode (eye).
 * Each button's position is kept as a fraction of the screen's long and short sides in three maps.
 * The defaults come from fixed dp values, the saved map is persisted as JSON in MMKV, and the temp
 * map is rewritten on every drag. Comparing temp with saved and with defaults decides whether the
 * save and restore buttons are greyed. The `editing` flag, set by enterEditMode and cleared by
 * exitEditMode, decides whether touches drag the buttons or click them. A no-action timer in the
 * view group calls onHideButton to hide or show the quick views, but this class only restarts it
 * when the stored global status is 2.
 */
package com.cloud.mobilecloud.widget.simulation

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewSimulationAssistanceBinding
import com.cloud.mobilecloud.dialog.GameInputDialog
import com.cloud.mobilecloud.util.InputDeviceUtils
import com.cloud.mobilecloud.widget.EditButtonView
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.event.OperationSettingEdit
import com.zennorio.xianjian.mi.bean.event.SwitchEyeStatus
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus

import java.util.HashMap

import kotlin.Pair
import kotlin.math.max
import kotlin.math.min

import unnamed.ZennoRioClient
import unnamed.DensityManager
import unnamed.FoldDeviceUtils
import unnamed.IconViewManager
import unnamed.Logger
import unnamed.OptimizationPopup
import unnamed.ResUtils
import unnamed.SchemePopupWindow
import unnamed.SimulationInputManager
import unnamed.ToastHelper

/**
 * Serves as the edit panel's callback and as both listeners of the simulation view group. Property
 * initializers run in declaration order before the init block, so `binding` exists by the time
 * `draggableViews` and init use it.
 */
class SimulationAssistanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), EditButtonView.EditClickCallback, SimulationViewGroup.SwitchEditViewCallBack, SimulationViewGroup.OnAssistanceActionListener {
    /**
     * Flipped by each eye click, which also swaps the eye icon; while true the edit views were
     * last made visible and analytics report show_type "1".
     */
    private var touchMode = false
    /**
     * True only between enterEditMode and exitEditMode; it turns button touches into drags and
     * makes the click handlers and setActionRelated do nothing.
     */
    private var editing = false
    private var editTargetView: View?=null
    /**
     * Created by startAutoHideAnimation and cancelled by stopAutoHideAnimation.
     */
    private var autoHideAnimator: ObjectAnimator? = null
    /**
     * True while the quick-view container is GONE; onTouchEvent then consumes the next touch to
     * show it again, and showEyeTip creates its popup without showing it.
     */
    private var quickViewHidden = false
    /**
     * Raw screen coordinates of the last ACTION_DOWN during editing, used only to compute
     * touchOffset.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Recomputed on every clampTopMargin call: 176dp for the plan button, 0 for the others.
     */
    private var planButtonOffset = 0
    /**
     * The current eye tip. It can stay non-null while not showing, either because it was created
     * while hidden or dismissed by onHideButton, so that showing the quick views again can display
     * it.
     */
    private var tipPopup: OptimizationPopup? = null
    /**
     * Whether the eye button was visible before a tip forced it visible, so it can be hidden again
     * when the tip goes away.
     */
    private var eyeWasVisible: Boolean = false
    /**
     * Read only in initGlobalStatus, default 2; only the value 2 lets this class restart or reset
     * the no-action timer.
     */
    private var quickGlobalStatus = 0
    /**
     * Kept so onHideButton can dismiss the scheme popup when the quick views hide.
     */
    private var schemePopup: SchemePopupWindow? = null
    private val binding = ViewSimulationAssistanceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These three keys are the map keys in all position maps and in the persisted JSON; they must
     * match the literals paired in draggableViews.
     */
    private val schemeButtonKey = "quick_button_switch_scheme"
    private val keyboardButtonKey = "quick_button_keyboard"
    private val eyeButtonKey = "quick_button_eye"
    private val pageName = "游戏页"

    /**
     * Finger distance from the dragged view's centre at ACTION_DOWN, so the view does not jump to
     * centre under the finger on the first move.
     */
    private var touchOffset: Point = Point()
    // Positions are stored as (marginEnd / long side, topMargin / short side)
    private var defaultPositions: HashMap<String, Pair<Float, Float>> = HashMap()
    /**
     * Positions last loaded or saved; written to storage only by saveQuickViewParams.
     */
    private var savedPositions: HashMap<String, Pair<Float, Float>> = HashMap()
    /**
     * Working positions updated on every drag; compared with the saved and default maps to decide
     * button greying.
     */
    private var tempPositions: HashMap<String, Pair<Float, Float>> = HashMap()
    /**
     * Fixes which views are draggable and the key each one uses; loops over the maps follow this
     * order.
     */
    private val draggableViews = arrayOf(
        binding.layoutPlanButton to "quick_button_switch_scheme",
        binding.ivKeyboard to "quick_button_keyboard",
        binding.ivEye to "quick_button_eye"
    )
    /**
     * The larger screen dimension: it scales end margins, which are horizontal. The smaller one
     * scales top margins.
     */
    private var screenLongSide = 0f
    private var screenShortSide = 0f
    /**
     * Captured once in init from the view group and may be null; every use goes through a safe
     * call or a null check.
     */
    private var iconManager: IconViewManager? = null

    /**
     * Screen sides are set before loadQuickViewPositions because it divides by them; a side of 0
     * would make every fraction infinite or NaN and fail isValidPositions.
     */
    init {
        val currentDisplay = AppGlobal.instanceLazy
        screenLongSide = max(currentDisplay.screenWidth, currentDisplay.screenHeight).toFloat()
        screenShortSide = min(currentDisplay.screenWidth, currentDisplay.screenHeight).toFloat()
        binding.viewEditButton.editClickCallback = this
        binding.simulationViewGroup.setSwitchEditViewCallBack(this)
        bindListeners()
        loadQuickViewPositions()
        iconManager = binding.simulationViewGroup.iconViewManager
        binding.simulationViewGroup.setOnAssistanceActionListener(this)
        initGlobalStatus()

    }

    /**
     * Exposes the inflated binding so callers can reach child views directly.
     */
    fun getMBinding(): ViewSimulationAssistanceBinding {
        return binding
    }

    /**
     * true shows the collapse arrow with the up icon and logs a view event. false only swaps the
     * icon and leaves visibility as is, so callers that want the arrow gone set it to GONE
     * themselves.
     */
    private fun setEditArrow(isEdit: Boolean) {
        if (isEdit) {
            binding.ivUpRecycle.visibility = VISIBLE
            binding.ivUpRecycle.setImageResource(R.drawable.ic_up_recycle)
            val params=HashMap<String,String>()
            params["show_type"] = "1"
            AppEventTrack.getInstance().trackViewItem("KeyEdit_Pack",pageName,params)
        } else {
            binding.ivUpRecycle.setImageResource(R.drawable.ic_down_recycle)
        }
    }
    /**
     * Forwarded only while editing and only for types 0 to 2; any other value, such as 3, is
     * dropped.
     */
    fun setActionRelated(relatedType: Int) {
        if (!editing) return
        if (relatedType in 0..2) {
            binding.viewEditButton.setActionRelated(relatedType)
        }
    }
    /**
     * Logs the edit-page view and its buttons. The scheme id is read per game with default -1;
     * when MMKV is unavailable the safe call yields null and toString() sends the text "null".
     */
    fun trackEditPageOpen(){
        val params=HashMap<String,String>()
        params["page_id"]= PMMKV.instance.mmkv?.decodeInt("cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId(),-1).toString()
        AppEventTrack.getInstance().trackPv("712.0.0.0.17334",null,pageName,params)//编辑页曝光埋点
        AppEventTrack.getInstance().trackViewItem("KeyEdit_Close",pageName)//编辑页_关闭
        AppEventTrack.getInstance().trackViewItem("KeyEdit_Save",pageName)//编辑页_保存
        AppEventTrack.getInstance().trackViewItem("KeyEdit_Revert",pageName)//编辑页_恢复默认
        AppEventTrack.getInstance().trackViewItem("KeyEdit_Delete",pageName)//编辑页_删除
        val schemeParams=HashMap<String,String>()
        schemeParams["pos_id"]= PMMKV.instance.mmkv?.decodeInt("cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId(),-1).toString()
        AppEventTrack.getInstance().trackViewItem("KeyEdit_Scheme",pageName,schemeParams)//编辑页_切换方案
    }
    /**
     * Syncs the scheme button label with the stored selection, then applies each quick button's
     * stored on/off switch, unless editing or the global status is 1.
     */
    fun refreshSchemeDisplay() {
        val kv=PMMKV.instance.mmkv
        val keySchemes = AppGlobal.instanceLazy.getKeySchemes()?.schemesName
        // With no schemes known, neither the label nor any button visibility changes.
        if (keySchemes.isNullOrEmpty()){
            return
        }
        val selectedId = kv?.decodeInt("cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId(),  -1)

        // A stored id that is missing from the current scheme map, including the -1 default, falls
        // through to the first key.
        if (selectedId != null && keySchemes.containsKey(selectedId)) {
            binding.layoutPlanButton.text = keySchemes[selectedId] ?: ""

        } else {
            // The map is non-empty here, so the first key in its iteration order is persisted as
            // the selection, and the view group is rebuilt for it through resetToScheme.
            val defaultId = keySchemes.keys.firstOrNull() ?: -1
            binding.layoutPlanButton.text = keySchemes[defaultId] ?: ""
            kv?.encode("cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId(),  defaultId)
            resetToScheme()
        }
        // In edit mode all three buttons stay visible, as set by setEditModeVisibility, so the
        // per-button switches are skipped.
        if (editing){
            binding.simulationViewGroup.setEditViewVisible(true)
            return
        }
        // Global status 1 leaves button visibility untouched and only drops the eye tip.
        val globalStatus = kv?.getInt("quick_global_status", 2) ?: 2
        if (globalStatus == 1) {
            tipPopup?.dismiss()
            tipPopup = null
            return
        }
        // Each switch defaults to on when the key is absent; the elvis fallback to false only
        // applies when MMKV itself is null.
        val schemeButton = kv?.getBoolean("quick_switch_scheme_status", true) ?: false
        val keyboardButton = kv?.getBoolean("quick_keyboard_status", true) ?: false
        val eyeButton = kv?.getBoolean("quick_eye_status", true) ?: false
        // The scheme button needs more than one scheme; with exactly one it is hidden even when
        // its switch is on.
        if (schemeButton && (keySchemes.size >1)){
            binding.layoutPlanButton.visibility = RelativeLayout.VISIBLE
            val params=HashMap<String,String>()
            params["pos_id"]= selectedId.toString()

            AppEventTrack.getInstance().trackViewItem("KeyMeta_Scheme",pageName,params)//游戏页元浮标_切换方案
        }
        else binding.layoutPlanButton.visibility = RelativeLayout.GONE
        if (keyboardButton) {
            binding.ivKeyboard.visibility = RelativeLayout.VISIBLE
            AppEventTrack.getInstance().trackViewItem("keyBoard_0_0",pageName)//输入框呼出-浮标埋点

        } else binding.ivKeyboard.visibility = RelativeLayout.GONE
        if (eyeButton) {
            binding.ivEye.visibility = RelativeLayout.VISIBLE
        } else {
            // Hiding the eye button also drops its tip, which is anchored to that button.
            binding.ivEye.visibility = RelativeLayout.GONE
            tipPopup?.dismiss()
            tipPopup = null
        }
        val params=HashMap<String,String>()
        params["show_type"] = if (touchMode) "1" else "0"
        AppEventTrack.getInstance().trackViewItem("KeyMeta_Show",pageName,params)//游戏页元浮标_点触与按键切换方式按钮埋点

        // On multi-display devices the sides are reread from the current screen width and height
        // and the positions are rescaled to them.
        if (FoldDeviceUtils.isMultiDisplay()){
            val currentDisplay = AppGlobal.instanceLazy
            screenLongSide = currentDisplay.screenWidth.toFloat()
            screenShortSide = currentDisplay.screenHeight.toFloat()

            loadQuickViewPositions()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        // Toggles the edit panel's content, using the panel's current flag as the before-state.
        binding.ivUpRecycle.setOnClickListener {
            val beforVisible = binding.viewEditButton.currentFlagShowEditContent
            binding.viewEditButton.applyEditMode(!beforVisible)
            setEditArrow(!beforVisible)
            val params=HashMap<String,String>()
            params["show_type"] = if (!beforVisible)"1" else "0"
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Pack","KeyEdit",params)//编辑页收起与展开加工区埋点
        }

        binding.layoutPlanButton.setOnTouchListener { view, event ->
            handleDragTouch(view, event)
        }

        binding.ivKeyboard.setOnTouchListener { view, event ->
            handleDragTouch(view, event)
        }

        binding.ivEye.setOnTouchListener { view, event ->
            handleDragTouch(view, event)
        }
        binding.layoutPlanButton.setOnClickListener { view ->
            if (editing) return@setOnClickListener
            // A new popup each time; the reference is kept so onHideButton can dismiss it.
            val popupWindow = SchemePopupWindow(context)
            schemePopup = popupWindow
            popupWindow.isClippingEnabled=true
            schemePopup?.showAsDropDown(view,0, ResUtils.dpToPx(4f).toInt())
            AppEventTrack.getInstance().trackClickItem("KeyMeta_Scheme",pageName)//游戏页元浮标_切换方案

        }
        binding.ivKeyboard.setOnClickListener {
            if (editing) return@setOnClickListener
            // If the context is not an AppCompatActivity no dialog opens, but the click is still
            // logged.
            val activity = context as? AppCompatActivity

            activity?.supportFragmentManager?.let { fm ->
                GameInputDialog.newInstance(
                    onSure = {
                        ZennoRioClient.sendMSGToGame(it)
                    },
                    content = ""
                ).showWithDefaultTag(fm)
            }
            AppEventTrack.getInstance().trackClickItem("keyBoard_0_0",pageName)//输入框呼出-浮标埋点
        }
        binding.ivEye.setOnClickListener {
            if (editing) return@setOnClickListener
            // An open tip is closed first. If the stored eye switch is off, the button that the
            // tip had forced visible is hidden again and the change is broadcast.
            if (tipPopup?.isShowing == true) {
                tipPopup?.dismiss()
                tipPopup = null
                eyeWasVisible = PMMKV.instance.mmkv?.getBoolean("quick_eye_status", true) ?: false
                if (!eyeWasVisible) {
                    binding.ivEye.visibility = RelativeLayout.GONE
                    RxBus.get()
                        .post("eye_status_change", SwitchEyeStatus(false))
                }
            }
            // Uses touchMode before it is flipped: leaving key mode (false) makes the edit views
            // visible, and leaving touch mode hides them.
            binding.simulationViewGroup.setEditViewVisible(!touchMode)

            touchMode = !touchMode
            if (touchMode) {
                binding.ivEye.setImageResource(R.drawable.ic_mode_touch)
            } else {
                binding.ivEye.setImageResource(R.drawable.ic_mode_button)
            }
            val params=HashMap<String,String>()
            params["show_type"] = if (touchMode) "1" else "0"
            AppEventTrack.getInstance().trackClickItem("KeyMeta_Show",pageName,params)//游戏页元浮标_点触与按键切换方式按钮埋点
        }

    }
    /**
     * Outside edit mode each touch restarts the hide countdown, and ACTION_DOWN resets special
     * joystick state with keycode -1. In edit mode a drag moves the view by end and top margins.
     * Example: screenLongSide 2000, width 100, rawX 1500, touchOffset.x 10 gives left
     * 1500−10−50=1440 and end margin 2000−1440−100=460.
     */
    fun handleDragTouch(
        view: View,
        event: android.view.MotionEvent
    ): Boolean {
        if (!editing) {
            restartCountdownIfNeeded()
            if (event.action == android.view.MotionEvent.ACTION_DOWN) sendKeycode()
            return false
        }

        when (event.action) {
            // Starting a drag clears any icon selection, closes the panel and greys delete, since
            // no deletable icon is selected.
            android.view.MotionEvent.ACTION_DOWN -> {
                binding.simulationViewGroup.iconViewManager?.deselectView()
                binding.viewEditButton.applyEditMode(false)
                binding.viewEditButton.setButtonGray(true, "delete button")
                downRawX = event.rawX
                downRawY = event.rawY
                // View centre is x + width/2, with integer halving of the width; the offset is
                // truncated to an Int.
                touchOffset.x = (downRawX - (view.x + view.width / 2)).toInt()
                touchOffset.y = (downRawY - (view.y + view.height / 2)).toInt()
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                val endMarginOffset = (event.rawX - touchOffset.x - view.width / 2).toInt()
                val topMargin = (event.rawY - touchOffset.y - view.height / 2).toInt()
                setViewMargins(view, (screenLongSide - endMarginOffset - view.width).toInt(), topMargin)
            }

            android.view.MotionEvent.ACTION_UP -> {
                // On release the save and restore buttons are re-evaluated against the new temp
                // position.
                refreshEditButtons()
            }

            else -> return false
        }
        return true
    }
    /**
     * Clamps the margins, pins the view to the parent's end and top, and records the resulting
     * fractions in tempPositions. Example: end margin 460 on a 2000 long side is stored as 0.23.
     */
    fun setViewMargins(view: View, endMargin: Int, topMargin: Int) {
        val margins = view.layoutParams as ConstraintLayout.LayoutParams
        val finalEndMargin = clampEndMargin(view, endMargin)
        val finalTopMargin = clampTopMargin(view, topMargin)
        margins.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        margins.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        margins.setMarginEnd(finalEndMargin)
        margins.topMargin = finalTopMargin
        view.layoutParams = margins
        // Fractions come from the clamped, integer margins, so a dragged position rarely equals a
        // stored default exactly.
        val finalPercent = Pair(margins.marginEnd / screenLongSide, margins.topMargin / screenShortSide)
        val key = when (view) {
            binding.layoutPlanButton -> schemeButtonKey
            binding.ivKeyboard -> keyboardButtonKey
            binding.ivEye -> eyeButtonKey
            else -> ""
        }
        tempPositions[key] = finalPercent
    }
    /**
     * Builds the defaults from dp offsets, which are larger on tablets, then lays the buttons out
     * from the saved JSON if it is valid, otherwise from the defaults. Example: the phone eye
     * default of 20dp at density 3 is 60px, which is 0.025 on a 2400px long side.
     */
    fun loadQuickViewPositions() {
        // Fills in the sides if they are still unset, so the divisions below do not hit zero.
        if(screenLongSide==0f ||screenShortSide==0f){
            val currentDisplay = AppGlobal.instanceLazy
            screenLongSide = max(currentDisplay.screenWidth, currentDisplay.screenHeight).toFloat()
            screenShortSide = min(currentDisplay.screenWidth, currentDisplay.screenHeight).toFloat()

        }

        if(DensityManager.getInstance().isTabletLevel){
            defaultPositions[schemeButtonKey]= ResUtils.dpToPx(138.8f) / screenLongSide to ResUtils.dpToPx(16f) / screenShortSide
            defaultPositions[keyboardButtonKey]= ResUtils.dpToPx(89.6f) / screenLongSide to ResUtils.dpToPx(16f) / screenShortSide
            defaultPositions[eyeButtonKey]= ResUtils.dpToPx(40.4f) / screenLongSide to ResUtils.dpToPx(16f) / screenShortSide

        }
        else{
            defaultPositions[schemeButtonKey]= ResUtils.dpToPx(102f) / screenLongSide to ResUtils.dpToPx(8f) / screenShortSide
            defaultPositions[keyboardButtonKey]= ResUtils.dpToPx(61f) / screenLongSide to ResUtils.dpToPx(8f) / screenShortSide
            defaultPositions[eyeButtonKey]= ResUtils.dpToPx(20f) / screenLongSide to ResUtils.dpToPx(8f) / screenShortSide

        }

        val json = PMMKV.instance.mmkv?.decodeString("quick_view_params", "")
        // A missing or empty JSON string leads to an empty map through the elvis fallback, which
        // isValidPositions rejects.
        savedPositions = GsonUtils.fromJson<HashMap<String, Pair<Float, Float>>>(
            json,
            object : TypeToken<HashMap<String, Pair<Float, Float>>>() {}.type
        ) ?: hashMapOf()

        if (isValidPositions(savedPositions)){
            Logger.log("quickView  saveList  is  valid")
            draggableViews.forEach { (view, key) ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // A key missing from the saved map leaves that view's current margins in place.
                val percents = savedPositions[key] ?: return@forEach
                params.setMarginEnd((percents.first * screenLongSide).toInt())
                params.topMargin = (percents.second * screenShortSide).toInt()
                view.layoutParams = params
            }
        }
        else{
            draggableViews.forEach { (view, key) ->
                Logger.log("quickView  saveList  is  invalid")
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                val percents = defaultPositions[key] ?: return@forEach
                params.setMarginEnd((percents.first * screenLongSide).toInt())
                params.topMargin = (percents.second * screenShortSide).toInt()
                view.layoutParams = params
            }
            // Defaults are copied into the in-memory saved map only; storage still holds the old
            // value until saveQuickViewParams runs.
            savedPositions.putAll(defaultPositions)
        }
        // putAll overwrites the three keys and does not clear the map, so any other keys in
        // tempPositions remain.
        tempPositions.putAll(savedPositions)

    }
    /**
     * Keeps the whole view on screen horizontally: with long side 2000 and width 100 the allowed
     * end margin is 0 to 1900.
     */
    fun clampEndMargin(view: View, endMargin: Int): Int {
        return endMargin.coerceIn(0, (screenLongSide - view.width).toInt())
    }
    /**
     * Leaves extra room below the plan button. Example: short side 1080, height 100 and 176dp at
     * density 3 (528px) cap the top margin at 452.
     */
    fun clampTopMargin(view: View, topMargin: Int): Int {
        planButtonOffset = if (view.id == R.id.layout_plan_button) ResUtils.dpToPx(176f).toInt() else 0
        return topMargin.coerceIn(0, (screenShortSide -  view.height - planButtonOffset).toInt())
    }
    /**
     * Each view passes through setViewMargins, which clamps it and writes a rounded fraction. The
     * final putAll replaces those fractions with the exact defaults, so hasDefaultChanges reports
     * false right after a restore.
     */
    fun applyDefaultPositions(){
        draggableViews.forEach { (view, key) ->
            val defaultPercent = defaultPositions[key] ?: return@forEach
            val endMargin = (defaultPercent.first * screenLongSide).toInt()
            val topMargin = (defaultPercent.second * screenShortSide).toInt()
            setViewMargins(view, endMargin, topMargin)
        }
        tempPositions.putAll(defaultPositions)
    }
    /**
     * The same pattern as applyDefaultPositions: the final putAll makes tempPositions equal
     * savedPositions exactly, so hasUnsavedChanges is false afterwards.
     */
    fun applySavedPositions(){
        draggableViews.forEach { (view, key) ->
            val savedPercent = savedPositions[key] ?: return@forEach
            val endMargin = (savedPercent.first * screenLongSide).toInt()
            val topMargin = (savedPercent.second * screenShortSide).toInt()
            setViewMargins(view, endMargin, topMargin)
        }
        tempPositions.putAll(savedPositions)
    }
    /**
     * Uses exact float equality per key. If either map is invalid, it reports no change, which
     * keeps the restore button disabled unless the icon manager reports it can recover.
     */
    fun hasDefaultChanges(): Boolean {
        if (!isValidPositions(tempPositions)||!isValidPositions(defaultPositions)) return false
        draggableViews.forEach { (_, key) ->
            if (defaultPositions[key]?.first != tempPositions[key]?.first || defaultPositions[key]?.second != tempPositions[key]?.second) {
                return true
            }
        }
        return false
    }
    /**
     * The counterpart of hasDefaultChanges, comparing the working map with the saved one to enable
     * the save button.
     */
    fun hasUnsavedChanges(): Boolean {
        if (!isValidPositions(tempPositions)||!isValidPositions(savedPositions)) return false
        Logger.log("quickView  check  save  quickViewPointListSave: ${savedPositions}  quickViewPointListTempSave: $tempPositions")
        draggableViews.forEach { (_, key) ->
            if (tempPositions[key]?.first != savedPositions[key]?.first || tempPositions[key]?.second != savedPositions[key]?.second) {
                return true
            }
        }
        return false
    }
    /**
     * Rejects an empty map and any infinite or NaN fraction, such as one computed while a screen
     * side was 0.
     */
    fun isValidPositions(map: HashMap<String, Pair<Float, Float>>): Boolean {
        if(map.isEmpty()) return false
        return !map.any { (_, position) ->
            val first = position.first
            val second = position.second
            first.isInfinite() || first.isNaN() || second.isInfinite() || second.isNaN()
        }
    }
    /**
     * The only place quickGlobalStatus is set; refreshSchemeDisplay reads the same key again on
     * its own.
     */
    fun initGlobalStatus() {
        val kv = PMMKV.instance.mmkv
        val status = kv?.getInt("quick_global_status", 2) ?: 2
        quickGlobalStatus = status
        binding.simulationViewGroup.loadQuickGlobalStatus()
    }
    /**
     * Does nothing unless the global status is 2. needShow shows the quick views and cancels the
     * timer; otherwise the timer restarts, but not while editing.
     */
    fun updateHiddenState(needShow: Boolean) {
        if (quickGlobalStatus != 2) return
        if (needShow) {
            onHideButton(false, false)
        } else if (!editing) {
            binding.simulationViewGroup.resetNoActionTimer()
        }
    }

    fun restartCountdownIfNeeded() {
        if (quickGlobalStatus == 2) {
            binding.simulationViewGroup.resetNoActionTimer()
        }
    }

    /**
     * Releases the view group, stops the tip animation and resets special joystick state with
     * keycode -1.
     */
    fun clearEditState() {
        binding.simulationViewGroup.release()
        stopAutoHideAnimation()
        sendKeycode(-1)
    }

    fun refreshSimulationView() {
        binding.simulationViewGroup.iconViewManager?.refreshAllViews()
    }

    /**
     * Applies the new value only when the manager reports a change; with no manager nothing
     * happens.
     */
    fun updateProgress(progress: Int, setDefault: Boolean) {
        if (iconManager?.isSensitivityChanged(progress) == true) {
            iconManager?.setSensitivity(progress, setDefault)
            binding.simulationViewGroup.updateSchemeSensitivity()
            refreshEditButtons()
        }
    }

    /**
     * Missing manager flags default to false; selecting an icon also opens the panel arrow.
     */
    override fun onDataSelected(data: SimulationIconBean) {
        binding.viewEditButton.bindSimulationIcon(data, iconManager?.shouldShowCustomSensitivity() ?: false, iconManager?.isKeyboardScheme() ?: false)
        setEditArrow(true)

    }

    /**
     * Both arguments are ignored; any status change enables the delete button.
     */
    override fun onStatusChanged(status: Boolean, type: String) {
        binding.viewEditButton.setButtonGray(false,"delete button")
    }

    /**
     * Exits at once when neither icons nor quick-button positions differ from saved. Otherwise a
     * dialog offers to discard (backup restored, saved positions reapplied) or save. With a null
     * manager the dialog always appears, and without a FragmentActivity editing simply continues.
     */
    override fun onCloseClicked() {
        if (iconManager != null && !iconManager!!.hasEditViewState() && !hasUnsavedChanges()) {
            iconManager?.setSelectStatus(false)
            exitEditMode()
            return
        }
        val activity = context as? FragmentActivity ?: return

        activity.supportFragmentManager?.let { fm ->
            MobileCommonDialogFragment.Builder()
                .setTitle(ResUtils.getString(R.string.edition_dialog_save_title))
                .setContent(ResUtils.getString(R.string.edition_dialog_save_subtitle))
                .setLeftText(ResUtils.getString(R.string.edition_dialog_save_quit))
                .setRightText(ResUtils.getString(R.string.edition_dialog_save_save))
                .setListener(object : MobileCommonDialogFragment.Listener {
                    override fun onLeftClick() {
                        iconManager?.restoreBackUp()
                        cancelEditing()
                        applySavedPositions()
                        exitEditMode()
                        AppEventTrack.getInstance().trackClickError(pageName,"Cancel_Keysaving",false)//编辑浮层点击不保存回退

                    }

                    override fun onRightClick() {
                        ToastHelper.showToastResId(R.string.edition_dialog_save_save_successfully)
                        iconManager?.saveScheme()
                        saveQuickViewParams()
                        exitEditMode()
                        AppEventTrack.getInstance().trackClickError(pageName,"Success_Keysaving",false)//编辑浮层点击保存按钮

                    }
                })
                .build()
                .showWithDefaultTag(fm)
            AppEventTrack.getInstance().trackViewError(pageName,"Keyedit_Saving",false)//编辑浮层出后中断】

        }
    }

    /**
     * Merges the working positions into the saved map and persists the whole map under the key
     * loadQuickViewPositions reads. Invalid temp data writes nothing; on an exception the
     * in-memory merge has already happened and only a log line records the failure.
     */
    fun saveQuickViewParams(){
        if (!isValidPositions(tempPositions)) return
        try {
            savedPositions.putAll(tempPositions)
            PMMKV.instance.mmkv?.encode(
                "quick_view_params",
                GsonUtils.toJson(savedPositions)
            )
        } catch (e: Exception) {
            Logger.log("saveQuickViewParams  error: ${e.message}")
        }

    }
    /**
     * If neither icons nor positions differ from defaults, only a toast appears. Confirming
     * reverts icons and positions but persists nothing, so the save button becomes active whenever
     * saved positions differ from defaults.
     */
    override fun onRestoreClicked() {
        if (iconManager != null && !iconManager!!.canRecoverDefault() && !hasDefaultChanges()) {
            ToastHelper.showToastResId(R.string.edition_dialog_back_successfully)
            return
        }

        val activity = context as? FragmentActivity ?: return

        activity.supportFragmentManager?.let { fm ->
            MobileCommonDialogFragment.Builder()
                .setTitle(ResUtils.getString(R.string.edition_dialog_back_title))
                .setContent(ResUtils.getString(R.string.edition_dialog_back_subtitle))
                .setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
                .setRightText(ResUtils.getString(R.string.edition_dialog_back_back))
                .setListener(object : MobileCommonDialogFragment.Listener {
                    override fun onLeftClick() {
                        AppEventTrack.getInstance().trackClickError(pageName,"Cancel_Keyrevert",false)//编辑浮层点击取消
                    }

                    override fun onRightClick() {
                        iconManager?.recoverScheme()
                        cancelEditing()
                        applyDefaultPositions()
                        AppEventTrack.getInstance().trackClickError(pageName,"Success_Keyrevert",false)//编辑浮层点击恢复按钮
                        refreshEditButtons()

                    }
                })
                .build()
                .showWithDefaultTag(fm)
            AppEventTrack.getInstance().trackViewError(pageName,"Keyedit_Reverting",false)//编辑浮层出后中断】

        }
    }

    /**
     * Closes and hides the panel before deleting, then greys delete again through
     * refreshEditButtons because nothing is selected any more.
     */
    override fun onDeleteClicked() {
        binding.viewEditButton.applyEditMode(false)
        setEditArrow(false)
        iconManager?.deleteSelected()
        refreshEditButtons()
        binding.ivUpRecycle.visibility = GONE
    }

    /**
     * Unlike the close dialog's save, this stays in edit mode; afterwards the save button greys
     * out if nothing else differs.
     */
    override fun onSaveClicked() {
        ToastHelper.showToastResId(R.string.edition_dialog_save_save_successfully)
        iconManager?.saveScheme()
        saveQuickViewParams()
        refreshEditButtons()
    }

    /**
     * Each edit-panel setter below forwards the value to the icon manager and then re-evaluates
     * the save, restore and delete buttons.
     */
    override fun onOpacityChanged(opacity: Int) {
        iconManager?.setOpacity(opacity)
        refreshEditButtons()
    }


    override fun onSizeChanged(size: Int) {
        iconManager?.setKeySize(size)
        refreshEditButtons()
    }

    override fun onActionChanged(action: String) {
        iconManager?.setKeyAction(action)
        refreshEditButtons()
    }


    override fun onSensitivityChanged(associatedSensitivity: Int) {
        iconManager?.setAssociatedSensitivity(associatedSensitivity)
        refreshEditButtons()
    }


    override fun onRelatedTypeChanged(relatedType: Int) {
        iconManager?.setJoystickRelated(relatedType)
        refreshEditButtons()
    }


    override fun onVibrationTypeSelected(vibrationType: Int) {
        iconManager?.setVibrationType(vibrationType)
        refreshEditButtons()
    }

    override fun onForwardStatusChanged(status: Boolean) {
        // The boolean is passed as 1 or 0.
        iconManager?.setKeepForward(if (status) 1 else 0)
        refreshEditButtons()
    }

    override fun onVibrationFrequencyChanged(vibrationCount: Int) {
        iconManager?.setVibrationFrequency(vibrationCount)
        refreshEditButtons()
    }

    override fun onNameChanged(string: String) {
        iconManager?.setKeyName(string)
        refreshEditButtons()
    }

    override fun onSwitchVisibleChanged(showType: Boolean) {
        // The boolean is passed as 1 or 0.
        iconManager?.setShowType(if (showType) 1 else 0)
        refreshEditButtons()
    }

    /**
     * The per-game flag is set once the tip is first shown, so later calls only set it INVISIBLE
     * and start no animation.
     */
    fun showAutoHideTip() {
        val autoHideTipKey = "cache_key_auto_hide_game_" + GameInfoManager.getInstance().getGameId()
        if (PMMKV.instance.mmkv?.getBoolean(autoHideTipKey, false)==true) {
            binding.ivAutoHideTip.visibility = View.INVISIBLE
            return
        }
        else{
            binding.ivAutoHideTip.visibility = VISIBLE
            startAutoHideAnimation()
            PMMKV.instance.mmkv?.encode(autoHideTipKey, true)
        }

    }
    /**
     * Fades in and out over 4000ms and restarts without end until stopAutoHideAnimation cancels
     * it.
     */
    fun startAutoHideAnimation() {
        autoHideAnimator = ObjectAnimator.ofFloat(binding.ivAutoHideTip, "alpha", 0f, 1f, 0f).apply {
            duration = 4000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    fun stopAutoHideAnimation() {
        autoHideAnimator?.cancel()
        autoHideAnimator?.setTarget(null)
        binding.ivAutoHideTip.clearAnimation()
    }

    override fun onAssistanceAction() {
        showEyeTip(ResUtils.getString(R.string.toast_tip_switch))

    }

    /**
     * Skips if a tip is already showing. Forces the eye visible, remembering whether it was, and
     * shows the popup unless the quick views are hidden. Unless isDeviceFirstTime, the tip is
     * removed after 5000ms and the eye is hidden again if it had been hidden.
     */
    fun showEyeTip(tipText: String, isDeviceFirstTime: Boolean = false) {
        if (tipPopup?.isShowing == true) return
        eyeWasVisible = binding.ivEye.visibility == RelativeLayout.VISIBLE
        if (!eyeWasVisible) {
            binding.ivEye.visibility = RelativeLayout.VISIBLE
            RxBus.get().post("eye_status_change", SwitchEyeStatus(true))
        }
        val popupWindow = OptimizationPopup(binding.ivEye.context)
        tipPopup = popupWindow
        // While the quick views are hidden, the popup is created but not shown.
        // onHideButton(false) shows it later.
        if (!quickViewHidden) {
            showTipPopup(popupWindow, tipText)
        }
        popupWindow.isTouchable = false
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = false
        if (!isDeviceFirstTime) {
            binding.ivEye.postDelayed({
                // A popup that was never shown, because the views were hidden, fails this check
                // and stays as tipPopup for onHideButton to show.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                    tipPopup = null
                    if (!eyeWasVisible) {
                        binding.ivEye.visibility = RelativeLayout.GONE
                        RxBus.get().post("eye_status_change", SwitchEyeStatus(false))
                    }
                }
            }, 5000)
        }
    }

    /**
     * Both branches place the popup's right edge 37dp right of the eye's left edge: 265−228 and
     * 237−200. Any text other than the switch tip uses the narrower layout.
     */
    fun showTipPopup(popupWindow: OptimizationPopup, tipText: String) {
        if (tipText ==  ResUtils.getString(R.string.toast_tip_switch)) {
            popupWindow.setContent(tipText, ResUtils.dpToPx(265f).toInt() , ResUtils.dpToPx(50f).toInt())
            popupWindow.showAsDropDown(binding.ivEye, -(ResUtils.dpToPx(228f).toInt()), ResUtils.dpToPx(8f).toInt())

        } else {
            popupWindow.setContent(tipText, ResUtils.dpToPx(237f).toInt(), ResUtils.dpToPx(50f).toInt())
            popupWindow.showAsDropDown(binding.ivEye, -(ResUtils.dpToPx(200f).toInt()), ResUtils.dpToPx(8f).toInt())

        }
    }
    /**
     * editing must be true before refreshEditButtons and before any drags.
     * setEditModeVisibility(true) forces all three buttons visible whatever their stored switches.
     */
    fun enterEditMode() {
        prepareEditing()
        binding.simulationViewGroup.enterEditMode()
        editing = true
        setEditModeVisibility(true)
        refreshEditButtons()

    }

    /**
     * Restarts the countdown, resets special joystick state and rebuilds the simulation views,
     * then closes the panel and re-evaluates the edit buttons.
     */
    fun resetToScheme(isFirst: Boolean =false, isFromKeyboardScheme: Boolean = false){
        restartCountdownIfNeeded()
        sendKeycode()
        binding.simulationViewGroup.initSimulationView(isFirst, isFromKeyboardScheme)
        binding.viewEditButton.refreshSchemeName()
        binding.viewEditButton.applyEditMode(false)
        setEditArrow(false)
        binding.ivUpRecycle.visibility = GONE
        refreshEditButtons()
    }

    fun hideEditButtons(){
        binding.viewEditButton.visibility = GONE
        binding.viewEditButton.applyEditMode(false)
        setEditArrow(false)
    }
    /**
     * editing is cleared before setEditModeVisibility(false), because refreshSchemeDisplay returns
     * early while editing is still true and would not apply the stored button switches.
     */
    fun exitEditMode() {

        hideEditButtons()
        binding.ivUpRecycle.visibility = GONE
        iconManager?.bringTopViewsToFront()
        iconManager?.resetEditState()
        binding.simulationViewGroup.exitEditMode()
        editing = false
        editTargetView = null
        RxBus.get().post("operation_setting_edit", OperationSettingEdit(false))
        setEditModeVisibility(false)
        SimulationInputManager.resetPendingKeyTags()

    }

    /**
     * Edit mode shows every quick button; leaving it defers to refreshSchemeDisplay.
     */
    fun setEditModeVisibility(isEdit: Boolean){
        if (isEdit){
            binding.layoutPlanButton.visibility = RelativeLayout.VISIBLE
            binding.ivKeyboard.visibility = RelativeLayout.VISIBLE
            binding.ivEye.visibility = RelativeLayout.VISIBLE

        }
        else{
            refreshSchemeDisplay()
        }
    }
    /**
     * Real mouse events pass through unchanged. While the quick views are hidden, any other touch
     * shows them, restarts the timer and is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (InputDeviceUtils.judgeRealMouseEvent(event)) return super.onTouchEvent(event)
        if(quickViewHidden){
            onHideButton(false, true)

            return true
        }
        else{
            return super.onTouchEvent(event)
        }
    }

    /**
     * Hiding also shows the one-time auto-hide tip and cancels the timer; tipPopup is dismissed
     * but kept. Showing re-displays any kept tip with the toast_tip_first text, then either
     * restarts or cancels the timer according to needResetCountDown.
     */
    override fun onHideButton(needHideButton: Boolean, needResetCountDown: Boolean) {
        if(needHideButton){
            binding.clQuickView.setVisibility(GONE)
            showAutoHideTip()
            quickViewHidden=true
            tipPopup?.dismiss()
            schemePopup?.dismiss()
            binding.simulationViewGroup.cancelNoActionTimer()
        }
        else{
            quickViewHidden=false
            binding.clQuickView.setVisibility(VISIBLE)
            binding.ivAutoHideTip.visibility = View.GONE
            tipPopup?.let {
                showTipPopup(it, ResUtils.getString(R.string.toast_tip_first))
            }
            if (needResetCountDown){
                binding.simulationViewGroup.resetNoActionTimer()
            }else{
                binding.simulationViewGroup.cancelNoActionTimer()
            }
        }
    }
    /**
     * The default -1 is the value every caller in this class uses.
     */
    fun sendKeycode(keycode: Int = -1){
        binding.simulationViewGroup.resetSpecialJoystickStatus(keycode)
    }
    /**
     * Shows the edit panel collapsed and logs the page view.
     */
    fun prepareEditing() {
        binding.viewEditButton.visibility = VISIBLE
        trackEditPageOpen()
        binding.viewEditButton.applyEditMode(false)
        setEditArrow(false)
    }
    /**
     * Save is enabled if icons have pending edits or positions differ from saved, and restore if
     * icons can recover or positions differ from defaults. Delete needs a selection, so with a
     * null manager delete stays grey.
     */
    fun refreshEditButtons(){
        if (iconManager?.hasEditViewState() == true||hasUnsavedChanges()) {
            binding.viewEditButton.setButtonGray(false, "save button")
        } else {
            binding.viewEditButton.setButtonGray(true, "save button")
        }
       if (iconManager?.canRecoverDefault() == true||hasDefaultChanges()) {
            binding.viewEditButton.setButtonGray(false, "restore button")
        } else {
            binding.viewEditButton.setButtonGray(true, "restore button")
        }
       if (iconManager?.getSelectedView() == null) {
            binding.viewEditButton.setButtonGray(true, "delete button")
        } else {
            binding.viewEditButton.setButtonGray(false, "delete button")
        }
    }
    /**
     * Clears the selection and collapses and hides the panel arrow; neither icons nor positions
     * are changed.
     */
    fun cancelEditing() {
        iconManager?.deselectView()
        binding.viewEditButton.applyEditMode(false)
        setEditArrow(false)
        binding.ivUpRecycle.visibility = GONE
        refreshEditButtons()
    }

    /**
     * Passes the new auto-hide delay straight to the view group's timer.
     */
    fun setDelayTime(time: Int) {
        binding.simulationViewGroup.switchAutoHideTime(time)
    }

}
