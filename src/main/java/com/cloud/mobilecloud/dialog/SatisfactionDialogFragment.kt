/*
 * A feedback dialog collects a rating from five expression views, optional complaint tags from a
 * flow layout and a suggestion of up to 66 characters, reports them through AppEventTrack, then
 * closes itself and its host activity. onViewCreated registers with RxBus, restores the tags,
 * rating and text passed in the arguments, wires the listeners and sizes the window; onDestroyView
 * undoes the bus and keyboard registrations. The selected rating in curExpression drives most
 * layout code: 3 and 4 count as satisfied and hide the complaint section, while 0 to 2 show it and
 * enable submit only once a tag is chosen. Size and gravity follow device class and orientation
 * and are recomputed on configuration and multi-window changes.
 */
package com.cloud.mobilecloud.dialog

import com.cloud.mobilecloud.util.navigateToLoginIfNeeded
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogFragmentSatisfactionSearchBinding
import com.cloud.mobilecloud.widget.ExpressionView
import com.cloud.mobilecloud.widget.SatisfactionFlowLayout
import com.cloud.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.bean.event.ProblemClickEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeSatisFactionEvent
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.BaseFoldDialogFragment
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.FoldDeviceUtils
import unnamed.Logger
import unnamed.ResUtils

class SatisfactionDialogFragment : unnamed.BaseFoldDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): SatisfactionDialogFragment {
            return SatisfactionDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var mDataBinding: DialogFragmentSatisfactionSearchBinding
    private val viewModel: GameGuideViewModel by activityViewModels()
    /**
     * Index of the selected child of llEvaluate, or -1 when nothing is chosen; 0 to 2 are
     * unsatisfied ratings and 3 to 4 satisfied ones.
     */
    private var curExpression = -1
    /**
     * Reassigned from curExpression just before it is read in selectExpression, so its starting
     * value never reaches a view lookup.
     */
    private var lastExpression = -2

    /**
     * Used both as the input filter limit and as the denominator of the counter label.
     */
    private val maxLength = 66
    /**
     * Holds the first soft keyboard height reported above 200 px; once set it is never replaced.
     */
    private var maxKeyboardHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isEdgeToEdge(false)
        setCancelable(true)
        setUseDarkMode()
        allowWindowAnims(true, false)
        // A dim amount of zero leaves whatever is behind the dialog undimmed.
        setDimAmount(0F)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogFragmentSatisfactionSearchBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        // Removes the keyboard listener registered in onViewCreated before the window goes away.
        dialog?.window?.let { window ->
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
        // Any exception from unregistering is printed and swallowed so super.onDestroyView still
        // runs.
        try {
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isDarkMode = DisplayHelper.isDarkMode()
        // When DisplayHelper.isDarkMode no longer matches AppGlobal's isEnabled flag, the dialog
        // closes and posts the current rating, selected tags and typed text on
        // ui_mode_change_satisfaction instead of relaying out.
        if (isDarkMode != AppGlobal.getInstanceLazy().isEnabled) {
            dismissAllowingStateLoss()
            RxBus.get().post(
                "ui_mode_change_satisfaction",
                UiModeChangeSatisFactionEvent(
                    curExpression,
                    mDataBinding.sfLayout.getSelectData(),
                    mDataBinding.etRecommend.text.toString()
                )
            )
        } else {
            updateDialogLayout()
        }
    }

    /**
     * Width and gravity set here are written again by updateLayoutByOrientation through
     * updateWindowParams, so the final values come from that method; for example a portrait
     * foldable on multiple displays gets 280 dp here and 280 dp again as layout type 2.
     */
    fun updateDialogLayout() {
        // Any orientation other than portrait, including undefined, is treated as landscape below.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val resHelper = ResUtils
        if (DensityManager.isTabletLevel) {
            (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.also {
                it.gravity = Gravity.CENTER
                it.width = resHelper.dpToPx(368F)
            }
        } else {
            if (FoldDeviceUtils.isMultiDisplay()) {
                (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.also {
                    it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    // Only a foldable in portrait gets the narrow 280 dp width; other
                    // multi-display cases stay at 368 dp.
                    it.width = if (FoldDeviceUtils.isFoldDevice() && isPortrait) {
                        resHelper.dpToPx(280F)
                    } else {
                        resHelper.dpToPx(368F)
                    }
                }
            } else {
                (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.also {
                    it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    it.width = resHelper.dpToPx(368F)
                }
            }
        }
        updateLayoutByOrientation(!isPortrait)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateDialogLayout()
    }

    /**
     * Runs on the main thread whenever a tag click is posted on problem_click_feedback, but only
     * while registered between onViewCreated and onDestroyView.
     */
    @Subscribe(tags = [Tag("problem_click_feedback")], thread = EventThread.MAIN_THREAD)
    fun onSatisfactionClickEvent(event: ProblemClickEvent) {
        updateSubmitButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing tag list becomes an empty one, so the flow layout starts with no selection.
        val result = arguments?.getStringArrayList("key_select_tag_data")?: ArrayList<String>()
        mDataBinding.sfLayout.setSelectData(result)


        AppEventTrack.getInstance()
            .trackViewError("游戏页", "expFeedback_0_0", false)

        // Key code 4 is the back key: it closes the dialog and the activity, calls
        // navigateToLoginIfNeeded and consumes the event; other keys fall through to default
        // handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == 4) {
                dismissAndFinish()
                navigateToLoginIfNeeded()
                return@setOnKeyListener true
            }
            false
        }

        val resHelper = ResUtils
        //设置问题类型
        val stringBuilder = SpannableStringBuilder(
            resHelper.getString(R.string.dialog_satisfaction_question_category)
        )
        val span = ForegroundColorSpan(
            resHelper.getColor(R.color.dark_color_red)
        )
        // Only the first character of the category label is tinted; the exclusive flags keep text
        // inserted at either edge of that span uncolored.
        stringBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBinding.tvQuestionCategory.text = stringBuilder

        // The indexes passed below must match each view's child position in llEvaluate, because
        // selectExpression finds the view to highlight by position.
        mDataBinding.evVeryBad.setOnClickListener {
            selectExpression(0)
        }

        mDataBinding.evNoFriend.setOnClickListener {
            selectExpression(1)
        }

        mDataBinding.evOrdinary.setOnClickListener {
            selectExpression(2)
        }

        mDataBinding.evGood.setOnClickListener {
            selectExpression(3)
        }

        mDataBinding.evSurprised.setOnClickListener {
            selectExpression(4)
        }
        mDataBinding.tvRightButton.setOnClickListener {
            // With a rating of 3 or 4 both complaints and suggestions are reported as empty, even
            // if tags or text were entered before switching ratings.
            val roastData = if (isSatisfied()) "" else mDataBinding.sfLayout.getSelectData()
            val comment = if (isSatisfied()) "" else mDataBinding.etRecommend.text
            Logger.a("tvRightButton click curExpression $curExpression, roastData $roastData  comment $comment ")
            // The dialog and activity are closed before the click is tracked; the tracked values
            // were read above, so they are unaffected.
            dismissAndFinish()
            AppEventTrack.getInstance().trackClickError(
                "游戏页",
                "expFeedback_0_1", false,
                extra = HashMap<String, String>().apply {
                    put("complaints", roastData.toString())
                    put("suggestions", comment.toString())
                    put("score", curExpression.toString())
                }
            )
        }
        // Cancelling records a click under expFeedback_0_0 with no extra data, then closes the
        // same way as submit.
        mDataBinding.tvLeftButton.setOnClickListener {
            dismissAndFinish()
            AppEventTrack.getInstance()
                .trackClickError("游戏页", "expFeedback_0_0", false)

        }
        // The length filter caps typed and set text at 66 characters; the watcher below also trims
        // and resizes.
        mDataBinding.etRecommend.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        mDataBinding.etRecommend.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    if (editable.length > maxLength) {
                        // Trims the excess from before position 66; for length 70 this deletes the
                        // range 62 to 66, leaving 66 characters.
                        editable.delete(maxLength * 2 - editable.length, maxLength)
                    } else {
                        // The counter reads, for example, 12/66 for twelve characters.
                        mDataBinding.tvEtNum.text = "${editable.length}/$maxLength"

                        var line = mDataBinding.etRecommend.lineCount
                        // An empty field can report zero lines, so at least one line is assumed.
                        line = if (line < 1) 1 else line
                        // The field grows 17 dp per line on top of 28 dp; one line gives 45 dp and
                        // three lines give 79 dp.
                        mDataBinding.etRecommend.height = line * resHelper.dpToPx(17F) + resHelper.dpToPx(28F)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        dialog?.window?.let { window ->
            KeyboardUtils.fixAndroidBug5497(window)
            // Each height change is read after a 10 ms delay; once a value above 200 px is stored
            // the outer check fails, so reports of 150, 800 and 600 leave 800 stored.
            KeyboardUtils.registerSoftInputChangedListener(window) { keyboardHeight ->
                mDataBinding.root.postDelayed({
                    // keep the first keyboard height above 200px
                    if (keyboardHeight > 200 && maxKeyboardHeight < 200) {
                        if (keyboardHeight > maxKeyboardHeight) {
                            maxKeyboardHeight = keyboardHeight
                        }
                    }
                }, 10)
            }
        }

        // Layout is sized before the rating is restored, because selectExpression then only
        // adjusts height and section visibility on top of it.
        updateDialogLayout()

        // The default of -1 is ignored by selectExpression, leaving no rating selected and the 238
        // dp height chosen by updateWindowParams.
        val env = arguments?.getInt("key_select_env", -1)?:-1
        val recommendText = arguments?.getString("key_recommend_text", "")?:""
        selectExpression(env)
        // Setting the text runs the text watcher, so the counter and field height match the
        // restored text.
        mDataBinding.etRecommend.setText(recommendText)
    }

    /**
     * Ignores repeats of the current index, negative indexes and indexes past the child count, so
     * an out-of-range restored value changes nothing.
     */
    fun selectExpression(index: Int) {
        if (index == curExpression || index < 0) {
            return
        }
        if (index >= mDataBinding.llEvaluate.childCount) {
            return
        }

        lastExpression = curExpression
        curExpression = index
        (mDataBinding.llEvaluate.getChildAt(lastExpression) as? ExpressionView)?.apply {
            setSelectState(false)
        }

        (mDataBinding.llEvaluate.getChildAt(curExpression) as? ExpressionView)?.apply {
            setSelectState(true)
        }


        // 更新布局
        updateLayout()
    }

    /**
     * True only for ratings 3 and 4; with no selection (-1) it is false.
     */
    fun isSatisfied(): Boolean = curExpression >= 3

    /**
     * Changes only height and visibility; width and gravity remain as updateWindowParams left
     * them, and the heights here agree with that method.
     */
    private fun updateLayout() {
        if (isSatisfied()) {
            (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = ResUtils.dpToPx(238F)
            }
            mDataBinding.llEvContent.visibility = View.GONE
            mDataBinding.tvRightButton.alpha = 1.0F
            mDataBinding.tvRightButton.isEnabled = true
        } else {
            (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Foldables in landscape use the shorter 264 dp height so the dialog fits the
                // smaller vertical space; other devices get 352 dp.
                if (FoldDeviceUtils.isFoldDevice() && resources.configuration.orientation==Configuration.ORIENTATION_LANDSCAPE) {
                    height = ResUtils.dpToPx(264F)
                } else {
                    height = ResUtils.dpToPx(352F)
                }
            }
            mDataBinding.llEvContent.visibility = View.VISIBLE

            // For unsatisfied ratings submit stays disabled until at least one tag is selected.
            updateSubmitButton()
        }
    }

    fun updateSubmitButton() {
        // An empty tag selection disables submit and dims it to 30 percent opacity.
        if (mDataBinding.sfLayout.getSelectData().isEmpty()) {
            mDataBinding.tvRightButton.alpha = 0.3F
            mDataBinding.tvRightButton.isEnabled = false
        } else {
            mDataBinding.tvRightButton.alpha = 1.0F
            mDataBinding.tvRightButton.isEnabled = true

        }
    }

    // layout types: 1 = foldable landscape, 2 = foldable portrait, 3 = other devices
    fun updateLayoutByOrientation(isLand: Boolean) {
        // Non-foldable devices always get type 3 whatever the orientation, including non-foldable
        // multi-display devices.
        if (FoldDeviceUtils.isFoldDevice()) {
            if (isLand) {
                applyMainWrapStyle(1)
            } else {
                applyMainWrapStyle(2)
            }
        } else {
            applyMainWrapStyle(3)
        }
    }

    /**
     * Sizes the dialog from both the rating and the layout type; satisfied and unrated states
     * share the same values, and only ratings 0 to 2 get the taller 264 dp or 352 dp heights. A
     * phone with rating 1 ends up 368 by 352 dp at the bottom with a 28 dp margin.
     */
    fun updateWindowParams(layoutType: Int) {

        val resHelper = ResUtils
        when (curExpression) {
            in 3..4 -> {
                (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    when (layoutType) {
                        1 -> {
                            width = resHelper.dpToPx(368F)
                            height = resHelper.dpToPx(238F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        2 -> {
                            width = resHelper.dpToPx(280F)
                            height = resHelper.dpToPx(238F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        else -> {
                            // On tablets with layout type 3 the dialog is centered with no bottom
                            // margin; elsewhere it sits at the bottom, 28 dp above the edge.
                            if (DensityManager.isTabletLevel) {
                                gravity = Gravity.CENTER
                                bottomMargin = 0
                            } else {
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                bottomMargin = resHelper.dpToPx(28F)
                            }
                            height = resHelper.dpToPx(238F)
                            width = resHelper.dpToPx(368F)
                        }
                    }

                }
            }
            in 0..2 -> {
                (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    when (layoutType) {
                        1 -> {
                            width = resHelper.dpToPx(368F)
                            height = resHelper.dpToPx(264F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        2 -> {
                            width = resHelper.dpToPx(280F)
                            height = resHelper.dpToPx(352F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        else -> {
                            if (DensityManager.isTabletLevel) {
                                gravity = Gravity.CENTER
                                bottomMargin = 0
                            } else {
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                bottomMargin = resHelper.dpToPx(28F)
                            }
                            height = resHelper.dpToPx(352F)
                            width = resHelper.dpToPx(368F)
                        }
                    }

                }
            }
            else -> {
                (mDataBinding.clRoot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    when (layoutType) {
                        1 -> {
                            width = resHelper.dpToPx(368F)
                            height = resHelper.dpToPx(238F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        2 -> {
                            width = resHelper.dpToPx(280F)
                            height = resHelper.dpToPx(238F)
                            bottomMargin = resHelper.dpToPx(28F)
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        else -> {
                            if (DensityManager.isTabletLevel) {
                                gravity = Gravity.CENTER
                                bottomMargin = 0
                            } else {
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                bottomMargin = resHelper.dpToPx(28F)
                            }
                            width = resHelper.dpToPx(368F)
                            height = resHelper.dpToPx(238F)
                        }
                    }

                }
            }
        }
    }

    fun applyMainWrapStyle(layoutType: Int) {
        // Only foldable portrait (type 2) uses the small tag style with 8 dp spacing; types 1 and
        // 3 use normal tags with 12 dp spacing.
        val sfType = if (layoutType == 2) SatisfactionFlowLayout.SfType.SMALL else SatisfactionFlowLayout.SfType.NORMAL
        //修问题窗口高度
        updateWindowParams(layoutType)
        //修改选项标题大小
        val resHelper = ResUtils
        // All five expression views get the same sizes so the rating row stays even.
        updateExpressionSize(mDataBinding.evVeryBad, layoutType)
        updateExpressionSize(mDataBinding.evNoFriend, layoutType)
        updateExpressionSize(mDataBinding.evOrdinary, layoutType)
        updateExpressionSize(mDataBinding.evGood, layoutType)
        updateExpressionSize(mDataBinding.evSurprised, layoutType)

        //修改问题标签布局属性
        mDataBinding.sfLayout.apply {
            if (sfType == SatisfactionFlowLayout.SfType.SMALL) {
                setRowSpacing(resHelper.dpToPx(8F))
                setChildSpacing(resHelper.dpToPx(8F))
            } else {
                setRowSpacing(resHelper.dpToPx(12F))
                setChildSpacing(resHelper.dpToPx(12F))
            }
            setChildSize(sfType)
        }

    }

    /**
     * evSize sets the view width and imgSize its height; every branch reassigns both, so the
     * initial values only document the defaults.
     */
    fun updateExpressionSize(expressionView: ExpressionView, layoutType: Int) {
        val resHelper = ResUtils
        var evSize = resHelper.dpToPx(62.4F)
        var imgSize = resHelper.dpToPx(73F)
        var titleSize = 16F
        when (layoutType) {
            1 -> {
                evSize = resHelper.dpToPx(62.4F)
                imgSize = resHelper.dpToPx(73F)
            }
            2 -> {
                // Foldable portrait shrinks the width to 44.8 dp and the title size from 16 to 12
                // to fit the 280 dp dialog.
                evSize = resHelper.dpToPx(44.8F)
                imgSize = resHelper.dpToPx(73F)
                titleSize = 12F
            }
            else -> {
                evSize = resHelper.dpToPx(62.4F)
                // Type 3 uses a 75 dp height instead of 73 dp.
                imgSize = resHelper.dpToPx(75F)
            }
        }

        expressionView.setEvTitleSize(titleSize)
        (expressionView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.width = evSize
            it.height = imgSize
        }
    }

    /**
     * The view model gets the activity before the dialog is dismissed and the activity finishes,
     * so it is still alive for that call.
     */
    private fun dismissAndFinish() {
        activity?.let {
            viewModel.openGameCenterIfAvailable(it)
        }
        dismissAllowingStateLoss()
        activity?.finish()
    }
}
