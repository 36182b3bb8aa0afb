/*
 * Shows and edits the virtual key layout settings for the current game inside a game menu: the
 * selected scheme, three quick-switch toggles, the hide mode and auto-hide time, game vibration,
 * view sensitivity and a guide entry. Settings are read from and written to an MMKV store under
 * fixed key names, some of them suffixed with the game id and scheme id. Changes are broadcast as
 * RxBus events with string tags, and clicks and page views are reported through AppEventTrack.
 * initData creates and attaches the slider listeners and resolves selectedScheme through
 * refreshScheme; the vibration row, sensitivity row and page reporting all depend on that field.
 * RxBus subscribers redraw parts of the panel when scheme, hide type, eye status or recovered
 * sensitivity events arrive, and several handlers rewrite the shared posId string before each
 * tracking call.
 */
package unnamed

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.FragmentMenuOperationSettingBinding
import com.cloud.mobilecloud.dialog.HideButtonDialog
import com.cloud.mobilecloud.dialog.OperationTipDialog
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemes
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemesList
import com.zennorio.xianjian.mi.bean.OperationGuideBean
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.zennorio.xianjian.mi.bean.event.MenuFragmentRefreshEvent
import com.zennorio.xianjian.mi.bean.event.MouseSchemeSensitivityChangeEvent
import com.zennorio.xianjian.mi.bean.event.OperationSettingEdit
import com.zennorio.xianjian.mi.bean.event.OperationSuspendKeepForwardEvent
import com.zennorio.xianjian.mi.bean.event.RecoverSensitivityChangeEvent
import com.zennorio.xianjian.mi.bean.event.ShowShortcutButton
import com.zennorio.xianjian.mi.bean.event.SwitchAutoHideTime
import com.zennorio.xianjian.mi.bean.event.SwitchEyeStatus
import com.zennorio.xianjian.mi.bean.event.SwitchVirtualScheme
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import java.util.HashMap

class OperationSettingFragment : BaseFragment<FragmentMenuOperationSettingBinding>() {

    companion object {
        /**
         * The arguments may carry a "pageId" int, which reportPageShow reads each time it runs and
         * replaces with -1 when absent.
         */
        fun newInstance(args: Bundle): OperationSettingFragment {
            val fragment = OperationSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by refreshScheme and by the scheme-name click, and read by the vibration row, the
     * sensitivity row, viewTouchView and reportPageShow; null when no scheme is selected.
     */
    private var selectedScheme: GameVirtualKeySchemes? = null

    /**
     * Fetched once when the fragment is constructed; when it is null, handlers skip the scheme
     * lookup, so posId either keeps its previous value or is reported as empty or "null".
     */
    private val schemesList: GameVirtualKeySchemesList? = AppGlobal.instanceLazy.getKeySchemes()

    /**
     * Captured at construction and used as part of the per-game MMKV keys for vibration and
     * sensitivity.
     */
    private val gameId: String = GameInfoManager.getInstance().getGameId()

    /**
     * Both slider listeners stay null until createSliderListeners runs, and initData attaches them
     * only after that call.
     */
    private var sensitivityListener: ProgressListener2? = null

    private var autoHideListener: ProgressListener2? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Order matters here: the listeners must exist before they are attached at the end, and
     * refreshScheme must run to set selectedScheme before the sensitivity and vibration rows are
     * drawn.
     */
    override fun initData(savedInstanceState: Bundle?) {
        createSliderListeners()
        // The switch row is shown only for two or more scheme names. With one name or a null list,
        // the arrow is hidden too, which also stops the scheme-name click from opening the scheme
        // dialog.
        if ((schemesList?.schemesName?.size ?: 0) > 1) {
            viewBinding.flButtonSwitch.visibility = View.VISIBLE
        } else {
            viewBinding.flButtonSwitch.visibility = View.GONE
            viewBinding.ivArrow.visibility = View.GONE
            // The cast requires the keyboard label's layout params to be margin params.
            val params = viewBinding.tvKeyboard.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
        }
        refreshScheme()
        hideShortcutButton()
        refreshQuickSwitches()
        refreshGuide()
        // The setProgress calls made by the refresh methods above run before these listeners are
        // attached.
        sensitivityListener?.let {
            viewBinding.swViewSensitivity.setOnMenuProgressChangeListener(it)
        }
        autoHideListener?.let {
            viewBinding.cmpAutoHideTime.setOnMenuProgressChangeListener(it)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // 新手引导
        viewBinding.tvGuide.setOnClickListener {
            val args = Bundle()
            args.putBoolean("isFirst", false)
            val dialog = OperationTipDialog.newInstance(args)
            dialog.showDialog(parentFragmentManager)
            AppEventTrack.getInstance().trackClickItem(
                "KeyLayout_Guide", MENU_TITLE
            )
        }
        viewBinding.tvEdit.setOnClickListener {
            // posId becomes the id of the current scheme, or "-1" when none is selected; if
            // schemesList is null, the value from the previous handler is sent.
            RxBus.get().post("operation_setting_edit", OperationSettingEdit(true))
            schemesList?.let {
                posId = (it.getSelectSchemes(gameId)?.id ?: -1).toString()
            }
            val map = HashMap<String, String>()
            map["pos_id"] = posId
            AppEventTrack.getInstance().trackClickItem(
                "KeyLayout_Edit", 
                MENU_TITLE, 
                map
            )
        }
        viewBinding.llSchemeName.setOnClickListener {
            // The dialog opens only when initData left the arrow visible; the click is tracked
            // either way.
            if (viewBinding.ivArrow.visibility == View.VISIBLE) {
                VirtualKeySchemeDialog().showDialog(parentFragmentManager)
                RxBus.get().post("operation_edit_suspend_keep_forward", OperationSuspendKeepForwardEvent())
            }
            // This local shadows the posId field and does not change it; when no scheme is
            // selected, scheme?.id.toString() yields "null".
            val posId = if (schemesList != null) {
                val scheme = schemesList.getSelectSchemes(gameId)
                selectedScheme = scheme
                scheme?.id.toString()
            } else {
                ""
            }
            val map = HashMap<String, String>()
            map["pos_id"] = posId
            AppEventTrack.getInstance().trackClickItem(
                "KeyLayout_Scheme", 
                MENU_TITLE, 
                map
            )
        }
        viewBinding.llGameVibration.setOnClickListener {
            // The row handler inverts the switch state and toggles the switch itself. The switch's
            // own handler below takes isOn() directly as the new status.
            val targetStatus = !viewBinding.swEnableVibration.isOn()
            viewBinding.swEnableVibration.toggle()
            setVibration(targetStatus)
            viewBinding.swEnableVibration.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.swEnableVibration.setOnClickListener {
            val targetStatus = viewBinding.swEnableVibration.isOn()
            setVibration(targetStatus)
            viewBinding.swEnableVibration.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.llHideGlobalButton.setOnClickListener {
            HideButtonDialog().showDialog(parentFragmentManager)
            RxBus.get().post("operation_edit_suspend_keep_forward", OperationSuspendKeepForwardEvent())
        }
        viewBinding.flButtonSwitch.setOnClickListener {
            val targetStatus = !viewBinding.swButtonLayout.isOn()
            viewBinding.swButtonLayout.toggle()
            // The middle argument selects the MMKV key through getQuickStatusKey: 0 is the scheme
            // switch, 1 the keyboard and 2 the eye toggle.
            setQuickSwitch(targetStatus, 0, "KeyLayout_Switch")
            viewBinding.swButtonLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.swButtonLayout.setOnClickListener {
            val targetStatus = viewBinding.swButtonLayout.isOn()
            setQuickSwitch(targetStatus, 0, "KeyLayout_Switch")
            viewBinding.swButtonLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.flKeyboardSwitch.setOnClickListener {
            val targetStatus = !viewBinding.swKeyboard.isOn()
            viewBinding.swKeyboard.toggle()
            setQuickSwitch(targetStatus, 1, "KeyLayout_Keyborad")
            viewBinding.swKeyboard.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.swKeyboard.setOnClickListener {
            val targetStatus = viewBinding.swKeyboard.isOn()
            setQuickSwitch(targetStatus, 1, "KeyLayout_Keyborad")
            viewBinding.swKeyboard.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.flHideKeySwitch.setOnClickListener {
            // 睁眼
            val targetStatus = !viewBinding.swHideKey.isOn()
            viewBinding.swHideKey.toggle()
            setQuickSwitch(targetStatus, 2, "KeyLayout_Show")
            viewBinding.swHideKey.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.swHideKey.setOnClickListener {
            val targetStatus = viewBinding.swHideKey.isOn()
            setQuickSwitch(targetStatus, 2, "KeyLayout_Show")
            viewBinding.swHideKey.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        viewBinding.ivVibrationTip.setOnClickListener {
            // 游戏振动 tip
            showTipPopup(viewBinding.ivVibrationTip,
                ResUtils.getString(R.string.tip_game_vibration), ResUtils.dpToPx(322.0f), ResUtils.dpToPx(50.0f))
        }
        viewBinding.ivSensitivityTip.setOnClickListener {
            // 视角灵敏度 tip
            showTipPopup(viewBinding.ivSensitivityTip,
                ResUtils.getString(R.string.tip_view_sensitivity), ResUtils.dpToPx(294.0f), ResUtils.dpToPx(50.0f))
        }
        viewBinding.ivAutoHideTip.setOnClickListener {
            // 自动隐藏
            showTipPopup(viewBinding.ivAutoHideTip,
                ResUtils.getString(R.string.tip_button_auto_hide), ResUtils.dpToPx(368.0f), ResUtils.dpToPx(68.0f))
        }
    }

    /**
     * When a key is absent, hide type defaults to 2 (auto hide) and the toggles default to true.
     * If the MMKV instance is null, the toggles fall back to false while the type stays 2.
     */
    fun refreshQuickSwitches() {
        val pmmkv = PMMKV.instance().mmkv
        val type: Int =  pmmkv?.getInt("quick_global_status", 2)?: 2
        val quickSwitch = pmmkv?.getBoolean("quick_switch_scheme_status", true)?: false
        val quickKeyboard = pmmkv?.getBoolean("quick_keyboard_status", true)?: false
        val quickEye = pmmkv?.getBoolean("quick_eye_status", true)?: false
        updateHideType(type)
        viewBinding.swButtonLayout.setOn(quickSwitch)
        viewBinding.swKeyboard.setOn(quickKeyboard)
        viewBinding.swHideKey.setOn(quickEye)
    }

    /**
     * The status is saved first, and only then does hideShortcutButton post its event, so
     * receivers see the stored status. pos_id is added only for the scheme switch (shortStatus 0).
     */
    fun setQuickSwitch(targetStatus: Boolean, shortStatus: Int, itemPos: String) {
        PMMKV.instance().mmkv?.putBoolean(getQuickStatusKey(shortStatus), targetStatus)
        hideShortcutButton()
        val map = HashMap<String, String>()
        map["show_type"] = if (targetStatus) "1" else "0"
        if (shortStatus == 0) {
            schemesList?.let {
                posId = (it.getSelectSchemes(gameId)?.id ?: -1).toString()
                map["pos_id"] = posId
            }
        }
        AppEventTrack.getInstance().trackClickItem(itemPos, MENU_TITLE, map)
    }

    fun updateHideType(type: Int) {
        // Types 0 and 1 hide the time row and post a time of 0. Any other type shows the row and
        // restores the slider from the cached seconds divided by 10. For example, 45 becomes 4 by
        // integer division, while 70 becomes 7, which is outside 1..6, so the slider falls back to
        // 3.
        if (type == 0 || type == 1) {
            viewBinding.llAutoHideTime.visibility = View.GONE
            RxBus.get().post("operation_setting_edit_auto_hide_time_change", SwitchAutoHideTime(0))
        } else {
            viewBinding.llAutoHideTime.visibility = View.VISIBLE
            var hideTime = PMMKV.instance().mmkv?.getInt("cache_auto_hide_time", 30)?: 30
            hideTime /= 10
            if (hideTime in 1..6) {
                viewBinding.cmpAutoHideTime.setProgress(hideTime)
            } else {
                viewBinding.cmpAutoHideTime.setProgress(3)
            }
        }
        viewBinding.tvHideType.text = getHideTypeLabel(type)
    }

    /**
     * Last slider step applied by autoHideListener. It starts at -1, so the first callback always
     * runs, and getHideTimeView(-1) makes it grey the first label.
     */
    var autoHideTime = -1
    fun createSliderListeners() {
        sensitivityListener = object : ProgressListener2 {
            override fun onProgress(progress: Int) {
                // 更新灵敏度
                viewBinding.tvViewSensitivity.text = progress.toString()
                RxBus.get().post(
                    "operation_setting_edit_mouse_scheme_sensitivity_change",
                    MouseSchemeSensitivityChangeEvent(progress)
                )
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }
        }
        autoHideListener = object : ProgressListener2 {
            override fun onProgress(progress: Int) {
                // Repeated callbacks for the same step are ignored. For a new step such as 4, the
                // previous label is greyed, label 4 is brightened, 40 seconds are saved, and the
                // raw step 4 is posted.
                if (progress == autoHideTime) return
                // 上次选中的 text 灰色
                getHideTimeView(autoHideTime).setTextColor(ResUtils.getColor(R.color.color_white_p50))
                // 当前选中的 text 亮白
                getHideTimeView(progress).setTextColor(ResUtils.getColor(R.color.color_white_p95))
                PMMKV.instance().mmkv?.encode("cache_auto_hide_time", progress * 10)
                RxBus.get().post("operation_setting_edit_auto_hide_time_change", SwitchAutoHideTime(progress))
                autoHideTime = progress
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }
        }
    }

    fun refreshVibrationRow() {
        val scheme = selectedScheme
        // The row is shown only when a scheme is selected, that scheme enables game vibration, and
        // it is not a keyboard scheme. The per-game, per-scheme saved status defaults to true and
        // is pushed to the client on every refresh.
        if (scheme != null && scheme.enableGameVibration() && !scheme.isKeyboardScheme()){
            // 云游开关和用户开关都打开了，振动开启
            val mmkvStatus = PMMKV.instance().mmkv?.getBoolean("cache_key_game_vibration_status_" + gameId + "_" + scheme.id, true)?: true
            ZennoRioClient.openVibration(mmkvStatus)
            viewBinding.swEnableVibration.setOn(mmkvStatus)
            viewBinding.llGameVibration.visibility = View.VISIBLE
        } else {
            disableVibration()
        }
    }

    /**
     * Clears only the global vibrate flag; any per-scheme status is left in place.
     */
    fun disableVibration() {
        viewBinding.llGameVibration.visibility = View.GONE
        ZennoRioClient.openVibration(false)
        PMMKV.instance().mmkv?.putBoolean("cache_key_global_game_vibrate_status", false)
    }

    /**
     * Writes both the global flag and the per-scheme key. The scheme id comes from a fresh lookup
     * rather than selectedScheme: it is -1 when no scheme is selected, and null (so the key and
     * pos_id end in "null") when schemesList is null.
     */
    fun setVibration(targetStatus: Boolean) {
        ZennoRioClient.openVibration(targetStatus)
        PMMKV.instance().mmkv?.putBoolean("cache_key_global_game_vibrate_status", targetStatus)
        val posId: Int? = if (schemesList != null) {
            schemesList.getSelectSchemes(gameId)?.id ?: -1
        } else {
            null
        }
        PMMKV.instance().mmkv?.putBoolean("cache_key_game_vibration_status_" + gameId + "_" + posId, targetStatus)
        val map = HashMap<String, String>()
        map["is_on"] = if (targetStatus) "1" else "0"
        map["pos_id"] = posId.toString()
        AppEventTrack.getInstance().trackClickItem(
            "Game_Vibration", 
            MENU_TITLE, 
            map
        )
    }

    fun refreshSensitivityRow() {
        // With no selected scheme, nothing changes and both rows keep their previous visibility.
        val p = selectedScheme
        if (p != null) {
            if (!p.judgeShowCustomSensitivity()) {
                viewBinding.llViewSensitivity.visibility = View.GONE
                viewBinding.swViewSensitivity.visibility = View.GONE
            } else {
                // viewTouchView returns -1 for non-keyboard schemes, and that value is passed on
                // unchanged.
                val sensitivity = viewTouchView
                viewBinding.swViewSensitivity.setProgress(sensitivity)
                viewBinding.tvViewSensitivity.text = sensitivity.toString()
                viewBinding.llViewSensitivity.visibility = View.VISIBLE
                viewBinding.swViewSensitivity.visibility = View.VISIBLE
            }
        }
    }

    fun refreshGuide() {
        // The guide link is shown only when the scheme list allows a guide and the JSON stored
        // under "Operation_Guide" plus the game id parses into a bean with non-empty
        // keyGuideDetails.
        if (schemesList?.showGuide() == true) {
            // Reads the game id again instead of using the field captured at construction.
            val gameId = GameInfoManager.getInstance().getGameId()
            val operationGuideStr = PMMKV.instance().mmkv?.decodeString("Operation_Guide$gameId")
            val operationGuideBean = GsonUtils.fromJson(operationGuideStr, OperationGuideBean::class.java)
            // 没有数据不展示
            viewBinding.tvGuide.visibility = if (operationGuideBean?.keyGuideDetails?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            viewBinding.tvGuide.visibility = View.GONE
        }
    }

    fun refreshScheme() {
        val scheme = schemesList?.getSelectSchemes(gameId)
        selectedScheme = scheme
        // With no selected scheme this stores "null" and the name text becomes null.
        posId = scheme?.id.toString()
        viewBinding.currentSchemeName.text = scheme?.virtualSchemesName
        refreshSensitivityRow()
        refreshVibrationRow()
    }

    fun hideShortcutButton() {
        // The event class is ShowShortcutButton but the tag is "hide_shortcut_button". It is
        // posted during initData and after every quick-switch change.
        RxBus.get().post("hide_shortcut_button", ShowShortcutButton())
    }

    fun showTipPopup(view: ImageView, content: String, width:Int , height: Int) {
        // Does nothing while the fragment has no context.
        context?.let {
            val popup = OptimizationPopup(it)
            popup.setContent(content, width, height)
            // The x offset shifts the popup left by half its width, then right by 9dp. For a 322dp
            // tip this is -161dp + 9dp = -152dp relative to the icon.
            popup.showAsDropDown(view, -width / 2 + ResUtils.dpToPx(9.0f), ResUtils.dpToPx(6.0f))
        }
    }

    fun recoverSensitivity(progress: Int) {
        // 恢复灵敏度
        if (isValidSensitivity(progress)) {
            viewBinding.swViewSensitivity.setProgress(progress)
            viewBinding.tvViewSensitivity.text = progress.toString()
        }
    }

    fun isValidSensitivity(progress: Int) : Boolean {
        return progress in 0..100
    }

    /**
     * For a keyboard scheme, the value is the saved per-game, per-scheme sensitivity. A negative
     * value, including the default -1, falls back to the scheme's value times 10, truncated: 2.5
     * gives 25, while 12.0 gives 120, which fails the range check and becomes 20. The result is -1
     * for no scheme or a non-keyboard scheme.
     */
    val viewTouchView: Int
        get() {
            val p = selectedScheme
            if (p != null) {
                if (!p.isKeyboardScheme()) return -1
                var scheme = PMMKV.instance().mmkv?.getInt("game_mouse_scheme_view_sensitivity_" + gameId + "_" + p.id, -1)?: -1
                if (scheme < 0) {
                    scheme = (p.checkAndGetValidViewSensitivity() * 10).toInt()
                    if (!isValidSensitivity(scheme)) {
                        scheme = 20
                    }
                }
                return scheme
            } else {
                return -1
            }
        }

    // <editor-fold defaultstate="collapsed" desc="事件">
    @Subscribe(tags = [Tag("menu_fragment_refresh")], thread = EventThread.MAIN_THREAD)
    fun menuFragmentRefresh(inter: MenuFragmentRefreshEvent) {
        // A menu refresh event reports the page view again.
        reportPageShow()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires on both hide and show, and reportPageShow returns early while the fragment is
        // hidden.
        reportPageShow()
    }

    private var pageId = -1
    /**
     * Sends one page view and then an item view for each visible control. KeyLayout_Hideall
     * reports the raw stored hide type (0, 1 or 2), while the toggles report 0 or 1.
     */
    private fun reportPageShow() {
        if (isHidden) return
        pageId = arguments?.getInt("pageId", -1)?: -1
        val map = HashMap<String, String>()
        map["page_id"] = pageId.toString()
        AppEventTrack.getInstance().trackPv("712.0.0.0.17334", pageName = MENU_TITLE, extraInfo = map)
        schemesList?.let {
            posId = (it.getSelectSchemes(gameId)?.id ?: -1).toString()
        }
        val schemeParams = HashMap<String, String>()
        schemeParams["pos_id"] = posId
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Scheme", 
            MENU_TITLE, 
            schemeParams
        )
        val status: Int = PMMKV.instance().mmkv?.getInt("quick_global_status", 2)?: 2
        val hideAllParams = HashMap<String, String>()
        hideAllParams["show_type"] = status.toString()
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Hideall", 
            MENU_TITLE, 
            hideAllParams
        )
        val switchParams = HashMap<String, String>()
        switchParams["show_type"] = (if (viewBinding.swButtonLayout.isOn()) 1 else 0).toString()
        switchParams["pos_id"] = posId
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Switch", 
            MENU_TITLE, 
            switchParams
        )
        val keyboardParams = HashMap<String, String>()
        keyboardParams["show_type"] = (if (viewBinding.swKeyboard.isOn()) 1 else 0).toString()
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Keyborad", 
            MENU_TITLE, 
            keyboardParams
        )
        val showParams = HashMap<String, String>()
        showParams["show_type"] = (if (viewBinding.swHideKey.isOn()) 1 else 0).toString()
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Show", 
            MENU_TITLE, 
            showParams
        )
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Guide", 
            MENU_TITLE
        )
        AppEventTrack.getInstance().trackViewItem(
            "KeyLayout_Edit", 
            MENU_TITLE
        )
        // Vibration is reported only when its row is visible and a scheme is selected, and it uses
        // that scheme's id rather than posId.
        if (viewBinding.llGameVibration.visibility == View.VISIBLE) {
            selectedScheme?.let { 
                val vibrationParams = HashMap<String, String>()
                vibrationParams["is_on"] = (if (viewBinding.swEnableVibration.isOn()) 1 else 0).toString()
                vibrationParams["pos_id"] = it.id.toString()
                AppEventTrack.getInstance().trackViewItem(
                    "Game_Vibration", 
                    MENU_TITLE, 
                    vibrationParams
                )
            }
        }
    }
    /**
     * Page name passed to every tracking call in this class.
     */
    private val MENU_TITLE = "游戏菜单"

    /**
     * Shared between handlers. It starts empty, becomes the scheme id, "-1" from the lookups, or
     * "null" from refreshScheme, and is reused by the next tracking call that does not set it.
     */
    private var posId = ""

    @Subscribe(tags = [Tag("recover_mouse_scheme_sensitivity_change")], thread = EventThread.MAIN_THREAD)
    fun recoverSensitivityChange(inter: RecoverSensitivityChangeEvent) {
        // The range check happens in recoverSensitivity.
        recoverSensitivity(inter.sensitivity)
    }

    @Subscribe(tags = [Tag("switch_virtual_scheme")], thread = EventThread.MAIN_THREAD)
    fun onSwitchScheme(event: SwitchVirtualScheme) {
        // Re-reads only the scheme, sensitivity and vibration; the quick switches and the hide
        // type are not redrawn.
        refreshScheme()
    }

    @Subscribe(tags = [Tag("eye_status_change")], thread = EventThread.MAIN_THREAD)
    fun onHideGlobalButton(event: SwitchEyeStatus) {
        // Updates the switch only; nothing is saved or tracked.
        viewBinding.swHideKey.setOn(event.isOpen)
    }

    @Subscribe(tags = [Tag("hide_global_button")], thread = EventThread.MAIN_THREAD)
    fun onHideGlobalButton(event: HideGlobalButton) {
        // For types 0 and 1, this also posts an auto-hide time of 0 through updateHideType.
        updateHideType(event.hideType)
    }
    // </editor-fold>

    fun getQuickStatusKey(type: Int) : String {
        // These keys match the ones read in refreshQuickSwitches; unknown types fall back to the
        // scheme-switch key.
        return when (type) {
            0 -> "quick_switch_scheme_status"
            1 -> "quick_keyboard_status"
            2 -> "quick_eye_status"
            else -> "quick_switch_scheme_status"
        }
    }

    fun getHideTypeLabel(type: Int) : String {
        // Any type other than 0 or 1 is labelled as auto hide, matching the default of 2 in
        // refreshQuickSwitches.
        val resId = when (type) {
            0 -> R.string.item_dialog_show_button
            1 -> R.string.item_dialog_hide_button
            else -> R.string.item_dialog_auto_hide_button
        }
        return ResUtils.getString(resId)
    }

    fun getHideTimeView(progress: Int) : TextView {
        // Steps outside 1..6, such as the initial -1, map to the first label.
        return when (progress) {
            1 -> viewBinding.tvHideTime1
            2 -> viewBinding.tvHideTime2
            3 -> viewBinding.tvHideTime3
            4 -> viewBinding.tvHideTime4
            5 -> viewBinding.tvHideTime5
            6 -> viewBinding.tvHideTime6
            else -> viewBinding.tvHideTime1
        }
    }
}
