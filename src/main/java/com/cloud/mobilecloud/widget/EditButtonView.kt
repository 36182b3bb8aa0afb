/*
 * Provides the floating edit panel for one virtual on-screen key, and reports every user edit
 * outward through EditClickCallback. bindSimulationIcon loads a SimulationIconBean into the
 * switches, sliders and radio groups, then sizes the panel and shows or hides rows by the key's
 * mapping and mapping type. The listeners wired in init turn clicks, text edits, radio changes and
 * slider moves into callback calls, analytics events and tip popups. The fields keyMappingDisplay,
 * hasIcon and hasComboKeycode are shared by the name watcher and the visibility switch, so that a
 * key cannot lose both its label and every other visible mark. applyEditMode switches between a
 * 36dp collapsed bar and the expanded panel, keeping the expanded height in savedHeight.
 */
package com.cloud.mobilecloud.widget

import com.welbenia.common.utils.singleClick
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.LayoutEditButtonBinding
import com.cloud.mobilecloud.widget.simulation.SimulationUtil
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import com.zennorio.xianjian.mi.bean.event.EditSwitchDialogEvent
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus
import unnamed.KeyboardUtils
import unnamed.Logger
import unnamed.OptimizationPopup
import unnamed.ProgressCallback
import unnamed.ResUtils
import unnamed.SimulationInputManager
import unnamed.ToastHelper
import unnamed.VirtualKeySchemeDialog

/**
 * The view inflates its whole layout into itself. It returns true from onTouchEvent, so touches on
 * its empty areas are consumed here.
 */
class EditButtonView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            android.widget.FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the isEdit value from the last applyEditMode call. It can be read from outside but is
     * only written inside this class.
     */
    var currentFlagShowEditContent: Boolean = false
        private set
    /**
     * Receives every edit made in the panel. While it is null, edits still update the panel's own
     * labels and switches, but nothing is reported.
     */
    internal var editClickCallback: EditClickCallback? = null
    /**
     * Holds 1 when the key's label is shown and 0 when it is hidden. It is loaded from the bean in
     * bindSimulationIcon, then rewritten by the visibility switch and by the name watcher.
     */
    private var keyMappingDisplay = 0
    /**
     * Set on each bind. Together with hasComboKeycode, it tells whether the key still shows
     * something when its name is empty.
     */
    private var hasIcon = false
    private var hasComboKeycode = false
    /**
     * Holds the expanded panel height, captured on each collapse and restored on the next expand.
     * It starts at 0 until the first collapse.
     */
    private var savedHeight = 0
    private var sizeListener: ProgressCallback? = null
    private var alphaListener: ProgressCallback? = null
    private var vibrationFrequencyListener: ProgressCallback? = null
    private var sensitivityListener: ProgressCallback? = null
    private var needShowSensitivityEdit = false
    /**
     * Stays -1 until bindSimulationIcon runs. The related-row click posts an event only for values
     * 0 to 2.
     */
    private var relatedType = -1
    private val eventPrefix = "KeyEdit"
    private val mDataBinding: LayoutEditButtonBinding

    /**
     * Order matters here. Slider listeners must exist before bindListeners attaches them, and the
     * graying in initActionButtons must come after bindListeners.
     */
    init {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        mDataBinding = LayoutEditButtonBinding.inflate(LayoutInflater.from(context), this,true)
        // bindListeners attaches each slider listener through ?.let, so calling it before this
        // would silently leave all four sliders unwired.
        initSliderListeners()
        bindListeners()
        // View.setOnClickListener makes a view clickable again, so graying save and delete before
        // bindListeners would be undone.
        initActionButtons()
        // Starts collapsed. This first collapse also records the layout's inflated height into
        // savedHeight.
        applyEditMode(false)
        currentFlagShowEditContent = false
    }

    interface EditClickCallback {
        fun onNameChanged(string: String)
        fun onSizeChanged(size: Int)
        fun onOpacityChanged(opacity: Int)
        fun onVibrationFrequencyChanged(vibrationCount: Int)
        fun onSensitivityChanged(associatedSensitivity: Int)
        fun onVibrationTypeSelected(vibrationType: Int)
        fun onSwitchVisibleChanged(showType: Boolean)
        fun onForwardStatusChanged(status: Boolean)
        fun onActionChanged(action: String)
        fun onRelatedTypeChanged(relatedType: Int)
        fun onDeleteClicked()
        fun onSaveClicked()
        fun onRestoreClicked()
        fun onCloseClicked()
    }


    /**
     * Each call adds one more TextWatcher, because addTextChangedListener appends rather than
     * replaces, while the click and checked-change listeners are simply overwritten. Init calls
     * this once.
     */
    fun bindListeners() {
        mDataBinding.tvDeleteEdit.setOnClickListener {
            ToastHelper.showToastMessage(" 删除成功")
            editClickCallback?.onDeleteClicked()
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Delete", eventPrefix)
        }

        mDataBinding.tvLayoutEdit.setOnClickListener {
            // The scheme dialog opens only when the host context is a FragmentActivity, but the
            // tracking event below is sent either way.
            val editor: FragmentActivity? = context as? FragmentActivity
            editor?.supportFragmentManager?.let {
                VirtualKeySchemeDialog().showDialog(it)
            }
            val map = mutableMapOf<String, String>()
            val cacheKey =
                "cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId()
            // pos_id is the stored scheme index for the current game, or "-1" when none is stored.
            // If getMmkv() returns null, the safe call yields null and the value becomes "null".
            map["pos_id"] = PMMKV.getInstance().getMmkv()
                ?.decodeInt(cacheKey, -1).toString()
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Scheme", eventPrefix, map)
        }


        mDataBinding.tvRestoreEdit.setOnClickListener {
            editClickCallback?.onRestoreClicked()
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Revert", eventPrefix)
        }
        mDataBinding.tvSaveEdit.setOnClickListener {
            editClickCallback?.onSaveClicked()
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Save", eventPrefix)
        }
        mDataBinding.ivCloseEdit.setOnClickListener {
            editClickCallback?.onCloseClicked()
            AppEventTrack.getInstance().trackClickItem("KeyEdit_Close", eventPrefix)
        }
        mDataBinding.buttonStyle.tvEditButtonName.setOnClickListener {
            KeyboardUtils.showKeyboard(mDataBinding.buttonStyle.tvEditButtonName)
        }

        mDataBinding.buttonStyle.tvEditButtonName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty name is only allowed while the key still has something visible. With no
            // name, keyMappingDisplay 0, no icon and no joystick combo keycode, and
            // switchVisible.isOn() false, the switch is forced on, the callback is told, and a toast
            // is shown.
            override fun afterTextChanged(s: Editable?) {
                val newName = s.toString()
                if (mDataBinding.buttonStyle.switchVisible.isOn().not()) {
                    if (s.isNullOrEmpty() && keyMappingDisplay == 0 && !hasIcon && !hasComboKeycode) {
                        mDataBinding.buttonStyle.switchVisible.setOn(true)
                        editClickCallback?.onSwitchVisibleChanged(true)
                        keyMappingDisplay = 1
                        ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_keyboard_close))
                    }
                }
                // The name is reported on every change, empty names included. This happens after
                // any forced switch-on above.
                editClickCallback?.onNameChanged(newName)
            }
        })
        // These are the four ProgressCallbacks built in initSliderListeners. Each one forwards its
        // slider value to the callback.
        sizeListener?.let {
            mDataBinding.buttonStyle.sbEditButtonSize.setOnCustomProgressChangeListener(it)
        }
        alphaListener?.let {
            mDataBinding.buttonStyle.sbEditButtonAlpha.setOnCustomProgressChangeListener(it)
        }
        vibrationFrequencyListener?.let {
            mDataBinding.buttonVibration.sbEditVibrationFrequency.setOnCustomProgressChangeListener(
                it
            )
        }
        sensitivityListener?.let {
            mDataBinding.buttonAction.sbEditAssociatedSensitivity.setOnCustomProgressChangeListener(
                it
            )
        }
        mDataBinding.buttonVibration.rgSettingVibration.setOnCheckedChangeListener { _, checkedId ->
            // 0: none, 1: single, 2: keep, 3: double
            val vibrationType = when (checkedId) {
                R.id.rb_single_vibration -> 1
                R.id.rb_double_vibration -> 3
                R.id.rb_keep_vibration -> 2
                else -> 0
            }
            // The frequency slider only applies to the keep type (2), so its row is hidden for
            // none, single and double.
            if (vibrationType == 2) {
                mDataBinding.buttonVibration.llVibrationFrequency.visibility = VISIBLE
            } else {
                mDataBinding.buttonVibration.llVibrationFrequency.visibility = GONE
            }
            editClickCallback?.onVibrationTypeSelected(vibrationType)
        }

        // Each text label only checks its radio button. The group listener above then reports the
        // type, and it fires only when the checked button actually changes, so tapping the current
        // choice sends nothing.
        mDataBinding.buttonVibration.tvNoVibration.singleClick {
            mDataBinding.buttonVibration.rbNoVibration.isChecked = true
        }

        mDataBinding.buttonVibration.tvSingleVibration.singleClick {
            mDataBinding.buttonVibration.rbSingleVibration.isChecked = true
        }

        mDataBinding.buttonVibration.tvDoubleVibration.singleClick {
            mDataBinding.buttonVibration.rbDoubleVibration.isChecked = true
        }
        mDataBinding.buttonVibration.tvKeepVibration.singleClick {
            mDataBinding.buttonVibration.rbKeepVibration.isChecked = true
        }
        mDataBinding.buttonAction.flConsistentTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_consistent)
            // Tips use their own popup sizes; the consistent-click tip is widest, at 368 by 68 dp.
            // Calls that pass no height use showTipPopup's 50dp default.
            showTipPopup(mDataBinding.buttonAction.ivConsistentTip, tip, ResUtils.dpToPx(368f), ResUtils.dpToPx(68f))
        }

        mDataBinding.buttonAction.flViewTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_view)
            showTipPopup(mDataBinding.buttonAction.ivViewTip, tip, ResUtils.dpToPx(224f))
        }

        mDataBinding.buttonAction.rgSettingAction.setOnCheckedChangeListener { _, checkedId ->
            val action: String = when (checkedId) {
                R.id.rb_common_click -> {
                    // The joystick-related row is enabled only for standard click. The other two
                    // actions dim and disable it through setRelatedEnable.
                    setRelatedEnable(true)
                    "StandardClick"
                }

                R.id.rb_consistent_click -> {
                    setRelatedEnable(false)
                    "RapidFire"
                }

                R.id.rb_relevancy_view -> {
                    setRelatedEnable(false)
                    "AssociatedView"
                }

                else -> "StandardClick"
            }
            // The sensitivity row needs both the AssociatedView action and the flag passed to the
            // last bindSimulationIcon call.
            if (action == "AssociatedView" && needShowSensitivityEdit) {
                mDataBinding.buttonAction.llAssociatedSensitivity.visibility = VISIBLE
            } else {
                mDataBinding.buttonAction.llAssociatedSensitivity.visibility = GONE
            }
            editClickCallback?.onActionChanged(action)
        }

        // The labels call setRelatedEnable themselves as well. This keeps the row state right even
        // when the button was already checked and the group listener does not fire.
        mDataBinding.buttonAction.tvCommomAction.singleClick {
            mDataBinding.buttonAction.rbCommonClick.isChecked = true
            setRelatedEnable(true)
        }
        mDataBinding.buttonAction.tvRapidAction.singleClick {
            mDataBinding.buttonAction.rbConsistentClick.isChecked = true
            setRelatedEnable(false)
        }
        mDataBinding.buttonAction.tvRelevancyAction.singleClick {
            mDataBinding.buttonAction.rbRelevancyView.isChecked = true
            setRelatedEnable(false)
        }

        // If the switch reads off, and the key has no name, icon or joystick combo keycode, it is
        // turned back on and keyMappingDisplay is set to 1. The return then skips
        // onSwitchVisibleChanged, so the callback hears nothing. Unlike the name watcher, this
        // check ignores the earlier keyMappingDisplay value.
        mDataBinding.buttonStyle.switchVisible.setOnClickListener {
            if (!mDataBinding.buttonStyle.switchVisible.isOn()) {
                val nameText = mDataBinding.buttonStyle.tvEditButtonName.text
                if (nameText.isNullOrEmpty() && !hasIcon && !hasComboKeycode) {
                    mDataBinding.buttonStyle.switchVisible.setOn(true)
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_keyboard_close))
                    // 设置值
                    keyMappingDisplay = 1
                    return@setOnClickListener
                }
            }

            editClickCallback?.onSwitchVisibleChanged(mDataBinding.buttonStyle.switchVisible.isOn())
            // keyMappingDisplay follows the switch: 1 when switchVisible.isOn() is true, 0 otherwise.
            keyMappingDisplay =
                if (mDataBinding.buttonStyle.switchVisible.isOn()) 1 else 0
        }

        // The keyboard and gamepad forward switches both report through onForwardStatusChanged.
        // Neither switch updates the other.
        mDataBinding.buttonStyle.switchFrowardStatus.setOnClickListener {
            editClickCallback?.onForwardStatusChanged(mDataBinding.buttonStyle.switchFrowardStatus.isOn())
        }
        mDataBinding.switchGamepadFrowardStatus.setOnClickListener {
            editClickCallback?.onForwardStatusChanged(mDataBinding.switchGamepadFrowardStatus.isOn())
        }
        mDataBinding.buttonAction.llJoystickRelated.setOnClickListener {
            // Nothing is posted while relatedType is -1, before any key is bound, or while it
            // holds a value outside 0 to 2. Clicks are also ignored while setRelatedEnable has
            // disabled this row.
            if (relatedType in 0..2) RxBus.get().post(
                "edit_button_show_related_dialog", EditSwitchDialogEvent(
                    relatedType
                )
            )
        }
        mDataBinding.buttonStyle.flKeepForwardTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_keep_froward)
            showTipPopup(mDataBinding.buttonStyle.ivKeepForwardTip, tip)
        }
        mDataBinding.flKeepForwardTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_keep_froward)
            showTipPopup(mDataBinding.ivKeepForwardTip, tip)
        }
        mDataBinding.buttonVibration.flSingleVibrationTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_single_vibration)
            showTipPopup(mDataBinding.buttonVibration.ivSingleVibrationTip, tip, ResUtils.dpToPx(210f))
        }
        mDataBinding.buttonVibration.flDoubleVibrationTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_double_vibration)
            showTipPopup(mDataBinding.buttonVibration.ivDoubleVibrationTip, tip, ResUtils.dpToPx(252f))
        }
        mDataBinding.buttonVibration.flKeepVibrationTip.setOnClickListener {
            val tip = ResUtils.getString(R.string.tip_keep_vibration)
            showTipPopup(mDataBinding.buttonVibration.ivKeepVibrationTip, tip, ResUtils.dpToPx(210f))
        }
    }

    /**
     * 1 and 2 pick the two side-specific strings. Every other value, including 0 and -1, gives the
     * unassociated string.
     */
    fun relatedTypeLabel(relatedType: Int): String = when (relatedType) {
        1 -> ResUtils
            .getString(R.string.edition_layout_joystick_related_left)
        2 -> ResUtils
            .getString(R.string.edition_layout_joystick_related_right)
        else -> ResUtils
            .getString(R.string.edition_layout_joystick_related_unassociated)
    }

    /**
     * Used for non-joystick keys and for joysticks other than GAMEPAD_L and ArrowKeyJoystick.
     */
    fun hideForwardRunViews() {
        mDataBinding.flGamepadForwardRun.visibility = GONE
        mDataBinding.buttonStyle.flKeyboardForwardRun.visibility = GONE
    }

    /**
     * Each onProgress writes the value into its label, then forwards it to the matching callback
     * method. onStart and onFinish do nothing.
     */
    fun initSliderListeners() {
        sizeListener = object : ProgressCallback {
            override fun onStart() {}

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                mDataBinding.buttonStyle.tvEditButtonSizeValue.text = progress.toString()
                editClickCallback?.onSizeChanged(progress)
            }

            override fun onFinish() {}
        }
        alphaListener = object : ProgressCallback {
            override fun onStart() {}

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                // Opacity is shown as a percentage, so a progress of 60 displays "60%".
                mDataBinding.buttonStyle.tvEditButtonAlphaValue.text = "$progress%"
                editClickCallback?.onOpacityChanged(progress)
            }

            override fun onFinish() {}
        }
        vibrationFrequencyListener = object : ProgressCallback {
            override fun onStart() {}

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                mDataBinding.buttonVibration.tvEditVibrationFrequency.text = progress.toString()
                editClickCallback?.onVibrationFrequencyChanged(progress)
            }

            override fun onFinish() {}
        }
        sensitivityListener = object : ProgressCallback {
            override fun onStart() {}

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                mDataBinding.buttonAction.tvEditAssociatedSensitivity.text = progress.toString()
                editClickCallback?.onSensitivityChanged(progress)
            }

            override fun onFinish() {}
        }
    }

    /**
     * Save and delete start dimmed and unclickable until setButtonGray enables them.
     */
    fun initActionButtons() {
        setViewGrayed(mDataBinding.tvSaveEdit, true)
        setViewGrayed(mDataBinding.tvDeleteEdit, true)
        refreshSchemeName()
    }

    fun applyEditMode(isEdit: Boolean, data: SimulationIconBean? = null) {
        currentFlagShowEditContent = isEdit
        // The scheme button is usable only with two or more schemes. A null scheme list counts as
        // 0, so the button stays grayed.
        val keyCounts = AppGlobal.getInstance().getKeySchemes()?.schemesName?.size ?: 0
        if (keyCounts > 1) {
            setViewGrayed(mDataBinding.tvLayoutEdit, false)
        } else {
            setViewGrayed(mDataBinding.tvLayoutEdit, true)
        }
        val parentLayoutParams = mDataBinding.llParentEdit.layoutParams
        // Expanding restores the height saved at the last collapse. bindSimulationIcon then
        // overrides it with a height chosen by key type.
        if (isEdit) {
            mDataBinding.buttonStyle.clEditButton.visibility = VISIBLE
            mDataBinding.llParentEdit.setBackgroundResource(R.drawable.bg_edit_button)
            parentLayoutParams.height = savedHeight
        } else {
            Logger.log("restore height = " + parentLayoutParams.height)
            // The saved value is whatever the height is at collapse time. Two collapses in a row
            // therefore store the 36dp bar height.
            savedHeight = parentLayoutParams.height
            mDataBinding.buttonStyle.clEditButton.visibility = GONE
            mDataBinding.llParentEdit.setBackgroundResource(R.drawable.bg_edit_button_small)
            parentLayoutParams.height = ResUtils.dpToPx(36f)
        }
        // The params object is assigned back so that the height change triggers a new layout.
        mDataBinding.llParentEdit.layoutParams = parentLayoutParams
    }

    /**
     * Dims or restores buttons chosen by name. "restore and save button" changes both; unknown
     * names do nothing.
     */
    fun setButtonGray(isGray: Boolean, viewName: String) {
        // 根据传入的 viewName 执行相应的操作
        when (viewName) {
            "delete button" -> {
                setViewGrayed(mDataBinding.tvDeleteEdit, isGray)
            }

            "save button" -> {
                setViewGrayed(mDataBinding.tvSaveEdit, isGray)
            }

            "restore button" -> {
                setViewGrayed(mDataBinding.tvRestoreEdit, isGray)
            }

            "restore and save button" -> {
                setViewGrayed(mDataBinding.tvRestoreEdit, isGray)
                setViewGrayed(mDataBinding.tvSaveEdit, isGray)
            }

            else -> {
            }
        }
    }

    /**
     * The stored scheme index for the current game selects the name shown on the scheme button. A
     * null MMKV instance or a null name list leaves the text empty.
     */
    fun refreshSchemeName() {
        val schemeNames =
            AppGlobal.getInstance().getKeySchemes()?.schemesName
        val cacheKey =
            "cache_select_virtual_scheme_id" + GameInfoManager.getInstance().getGameId()
        val position =  PMMKV.getInstance().getMmkv()
            ?.decodeInt(cacheKey, -1)
        val schemeName = position?.let { schemeNames?.get(it) } ?: ""
        mDataBinding.tvLayoutEdit.text = schemeName
    }

    /**
     * Graying sets alpha to 0.4 and turns off clicking. Un-graying restores full alpha and
     * clickability.
     */
    fun setViewGrayed(view: TextView, isGray: Boolean) {
        view.alpha = if (isGray) 0.4f else 1f
        view.isClickable = !isGray
    }

    /**
     * The slider runs at ten times the sensitivity. For example, "1.5" gives 15. Unparseable text
     * falls back to 0.5 and gives 5. A value outside 0.1 to 10, such as "20", is rewritten in the
     * bean to "0.5" and also gives 5. Products are truncated, so 0.25 gives 2.
     */
    fun toSensitivityProgress(data: SimulationIconBean): Int {
        val sensitivity = data.associatedViewSensitivity.toFloatOrNull() ?: 0.5f
        return if (0.1f <= sensitivity && sensitivity <= 10f) {
            (sensitivity * 10).toInt()
        } else {
            data.associatedViewSensitivity = "0.5"
            5
        }
    }

    /**
     * Loads one key into the panel. It expands the panel, refreshes the guard fields, lays out
     * rows and sizes by key mapping, and then pushes the bean's values into the controls.
     */
    fun bindSimulationIcon(simulationIconBean: SimulationIconBean, needShowSensitivityEdit: Boolean, isKeyboardScheme: Boolean) {
        this.needShowSensitivityEdit = needShowSensitivityEdit
        KeyboardUtils.hideKeyboard(mDataBinding.buttonStyle.tvEditButtonName)
        applyEditMode(true)
        // These guard fields are set before the name text below, so the name watcher checks the
        // new key's values.
        keyMappingDisplay = simulationIconBean.keyMappingDisplay
        hasIcon = simulationIconBean.icon.isNotEmpty()
        // Only a comboKeycode1 found in SimulationUtil.joystickCodes counts as a visible combo
        // keycode.
        hasComboKeycode = SimulationUtil.joystickCodes.contains(simulationIconBean.comboKeycode1)
        val parentLayoutParams = mDataBinding.llParentEdit.layoutParams as ViewGroup.MarginLayoutParams
        val spaceLayoutParams = mDataBinding.spaceView.layoutParams as ViewGroup.MarginLayoutParams
        // 591dp is the default width. Joystick mappings narrow it to 498dp below.
        parentLayoutParams.width = ResUtils.dpToPx(591f)
        when (simulationIconBean.keyMapping) {
            "ArrowKeyJoystick", "GAMEPAD_L", "GAMEPAD_R", "AimJoystick" -> {
                spaceLayoutParams.width = ResUtils.dpToPx(137f)
                mDataBinding.buttonStyle.tvEditButtonName.visibility = GONE
                if (simulationIconBean.keyMapping == "ArrowKeyJoystick" || simulationIconBean.keyMapping == "AimJoystick") {
                    mDataBinding.buttonStyle.flKeyboardVisible.visibility = GONE
                } else {
                    mDataBinding.buttonStyle.flKeyboardVisible.visibility = VISIBLE
                }
                parentLayoutParams.height = ResUtils.dpToPx(70f)
                parentLayoutParams.width = ResUtils.dpToPx(498f)
                mDataBinding.buttonAction.llButtonAction.visibility = GONE
                mDataBinding.buttonVibration.llButtonVibration.visibility = GONE
                updateForwardRunVisibility(simulationIconBean.keyMapping)
                if (simulationIconBean.keyMapping == "GAMEPAD_L") parentLayoutParams.height = ResUtils.dpToPx(104f)
            }

            else -> {
                hideForwardRunViews()
                mDataBinding.buttonStyle.flKeyboardVisible.visibility = VISIBLE
                mDataBinding.buttonStyle.tvEditButtonName.visibility = VISIBLE
                spaceLayoutParams.width = ResUtils.dpToPx(222f)
                // Other keys show the name and action rows, and show the vibration row only if the
                // vibrator is initialized. The panel is 140dp tall with that row, 104dp without
                // it.
                parentLayoutParams.height = if (SimulationInputManager.isVibratorInitialized()) ResUtils.dpToPx(140f) else ResUtils.dpToPx(104f)
                mDataBinding.buttonAction.llButtonAction.visibility = VISIBLE
                if (SimulationInputManager.isVibratorInitialized()) {
                    mDataBinding.buttonVibration.llButtonVibration.visibility = VISIBLE
                } else {
                    mDataBinding.buttonVibration.llButtonVibration.visibility = GONE
                }
            }
        }
        // GamepadMenu overrides the branch above. It hides the action row and always shows
        // vibration, at 104dp with an initialized vibrator and 70dp without.
        if (simulationIconBean.keyMappingType == "GamepadMenu") {
            mDataBinding.buttonAction.llButtonAction.visibility = GONE
            parentLayoutParams.height = if (SimulationInputManager.isVibratorInitialized()) ResUtils.dpToPx(104f) else ResUtils.dpToPx(70f)
            mDataBinding.buttonVibration.llButtonVibration.visibility = VISIBLE
        }

        // Both params objects are assigned back so that the new sizes take effect.
        mDataBinding.spaceView.layoutParams = spaceLayoutParams
        mDataBinding.llParentEdit.layoutParams = parentLayoutParams
        // setText fires the name watcher, and so onNameChanged. switchVisible is only set from the
        // bean further down, so the watcher's check sees the switch state left by the previous
        // key.
        mDataBinding.buttonStyle.tvEditButtonName.setText(simulationIconBean.keyMappingName)
        mDataBinding.buttonStyle.sbEditButtonSize.setProgress(simulationIconBean.keyMappingSize)
        mDataBinding.buttonStyle.sbEditButtonAlpha.setProgress(simulationIconBean.opacity)

        mDataBinding.buttonStyle.switchVisible.setOn(simulationIconBean.showIconKeycode())
        mDataBinding.buttonVibration.sbEditVibrationFrequency.setProgress(simulationIconBean.virtualKeyTouchFrequency)
        mDataBinding.buttonAction.sbEditAssociatedSensitivity.setProgress(toSensitivityProgress(simulationIconBean))
        mDataBinding.buttonStyle.switchFrowardStatus.setOn(simulationIconBean.keepForward == 1)
        mDataBinding.switchGamepadFrowardStatus.setOn(simulationIconBean.keepForward == 1)
        // Keyboard schemes force relatedType to 0 and hide the joystick-related row.
        if (isKeyboardScheme) {
            relatedType = 0
            mDataBinding.buttonAction.llJoystickRelated.visibility = GONE
        } else {
            relatedType = simulationIconBean.joystickRelated
            mDataBinding.buttonAction.tvJoystickRelatedDesc.text = relatedTypeLabel(relatedType)
            mDataBinding.buttonAction.llJoystickRelated.visibility = VISIBLE
        }
        // Checking a button fires the group listener, which sets the related row and reports
        // onActionChanged, but only when the selection changes. An unknown action string leaves
        // the previous selection as it was.
        when (simulationIconBean.keyMappingAction) {
            "StandardClick" -> mDataBinding.buttonAction.rbCommonClick.isChecked = true
            "RapidFire" -> mDataBinding.buttonAction.rbConsistentClick.isChecked = true
            "AssociatedView" -> mDataBinding.buttonAction.rbRelevancyView.isChecked = true
        }
        // The same mapping as the vibration group listener. Unknown types fall back to no
        // vibration.
        when (simulationIconBean.virtualKeyTouchType) {
            0 -> mDataBinding.buttonVibration.rbNoVibration.isChecked = true
            1 -> mDataBinding.buttonVibration.rbSingleVibration.isChecked = true
            2 -> mDataBinding.buttonVibration.rbKeepVibration.isChecked = true
            3 -> mDataBinding.buttonVibration.rbDoubleVibration.isChecked = true
            else -> mDataBinding.buttonVibration.rbNoVibration.isChecked = true
        }

        // The rows are set directly here, because the group listener does not run when the checked
        // button is unchanged.
        if (simulationIconBean.virtualKeyTouchType == 2) {
            mDataBinding.buttonVibration.llVibrationFrequency.visibility = VISIBLE
        } else {
            mDataBinding.buttonVibration.llVibrationFrequency.visibility = GONE
        }
        if (simulationIconBean.isAssociatedAction() && needShowSensitivityEdit) {
            mDataBinding.buttonAction.llAssociatedSensitivity.visibility = VISIBLE
        } else {
            mDataBinding.buttonAction.llAssociatedSensitivity.visibility = GONE
        }
    }

    /**
     * Only GAMEPAD_L shows the gamepad forward row, and only ArrowKeyJoystick shows the keyboard
     * one. Every other mapping hides both.
     */
    fun updateForwardRunVisibility(keyMapping: String) {
        if (keyMapping == "GAMEPAD_L") {
            mDataBinding.flGamepadForwardRun.visibility = VISIBLE
            mDataBinding.buttonStyle.flKeyboardForwardRun.visibility = GONE
        } else if (keyMapping == "ArrowKeyJoystick") {
            mDataBinding.flGamepadForwardRun.visibility = GONE
            mDataBinding.buttonStyle.flKeyboardForwardRun.visibility = VISIBLE
        } else {
            hideForwardRunViews()
        }
    }

    /**
     * showAsDropDown anchors at the icon's bottom-left corner. Shifting left by half the width,
     * plus 6dp, centers the popup near the icon; with the 322dp default the offset is -155dp
     * horizontally and 6dp down.
     */
    fun showTipPopup(
        targetView: ImageView,
        text: String,
        width: Int = ResUtils.dpToPx(322f),
        height: Int = ResUtils.dpToPx(50f)
    ) {
        context?.let { ctx ->
            OptimizationPopup(ctx). apply {
                setContent(text, width, height)
                showAsDropDown(
                    targetView,
                    -width / 2 + ResUtils.dpToPx(6f),
                    ResUtils.dpToPx(6f)
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 设置触摸事件的处理结果为true，表示事件已消耗，其他父事件不再监听
        return true
    }

    /**
     * Updates the label and the stored type, then reports onRelatedTypeChanged. Later clicks on
     * the related row post this new type.
     */
    fun setActionRelated(relatedType: Int) {
        val label = relatedTypeLabel(relatedType)
        mDataBinding.buttonAction.tvJoystickRelatedDesc.text = label
        this.relatedType = relatedType
        editClickCallback?.onRelatedTypeChanged(relatedType)
    }

    fun setEditClickCallback(editClickCallback: EditClickCallback) {
        this.editClickCallback = editClickCallback
    }

    /**
     * A disabled row ignores clicks, so no related-dialog event can be posted while it is dimmed.
     */
    private fun setRelatedEnable(enable: Boolean) {
        val alpha = if (enable) 1.0f else 0.4f
        mDataBinding.buttonAction.llJoystickRelated.alpha = alpha
        mDataBinding.buttonAction.llJoystickRelated.isEnabled = enable
    }


}
