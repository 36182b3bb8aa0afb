/*
 * Shows a dialog with a paged list of time-consumption records, loaded through the activity-scoped
 * UserCenterViewModel into DurationRecordAdapter. Pull-to-refresh resets currentPage to 1, and
 * load-more requests whatever page currentPage holds. Each response updates the list, then moves
 * currentPage forward or marks the end. A tip label opens FreeDurationTipPopup together with a
 * cover view, and tapping the cover or pressing back closes the popup before anything else.
 * Tapping the title or the dimmed root area closes the whole dialog.
 */
package com.zennorio.xianjian.mi.ui.dialog

import unnamed.BaseDialogFragment
import unnamed.DurationRecordAdapter
import unnamed.FreeDurationTipPopup
import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.viewmodel.UserCenterViewModel
import com.welbenia.common.report.AppEventTrack

import databinding.DialogDurationRecordBinding

import decoration.SpaceItemDecoration

import unnamed.Logger

import util.DeviceCheck

import kotlin.jvm.JvmStatic

class DurationRecordDialog : BaseDialogFragment() {

    private lateinit var binding: DialogDurationRecordBinding

    private var freeDurationTipPopup: FreeDurationTipPopup? = null

    private val adapter = DurationRecordAdapter()

    /**
     * The store and factory come from the host activity, so any fragment of that activity asking
     * for UserCenterViewModel gets this same instance, which outlives the dialog.
     */
    private val userCenterViewModelLazy = createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })
    private val viewModel by userCenterViewModelLazy

    private val title: String = "时长明细"

    /**
     * Next page to request: reset to 1 on refresh and advanced only after an accepted response
     * while more pages remain.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDurationRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
    }

    private fun bindListeners() {
        // The first load runs with currentPage still at 1, so it takes the refresh path and
        // replaces the adapter list.
        loadDurationRecordList()

        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadDurationRecordList()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadDurationRecordList()
        }

        binding.titleView.singleClick {
            dismissAllowingStateLoss()
        }

        binding.flRoot.singleClick {
            Logger.i("flRoot")
            dismissAllowingStateLoss()
        }

        // Consumes clicks on the content area so they don't reach flRoot and dismiss the dialog
        binding.flRecordDuration.singleClick {
        }

        binding.tvFreeDurationTip.singleClick {
            onFreeDurationTipClick()
        }

        binding.viewCover.singleClick {
            Logger.i("viewCover")
            freeDurationTipPopup?.dismiss()
        }

        // Back is consumed only to close an open tip popup; returning false leaves the key to the
        // dialog's normal handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.i("KEYCODE_BACK")
                //免费时长悬浮窗显示时先隐藏
                if (freeDurationTipPopup?.isShowing == true) {
                    Logger.i("freeDurationTipPopWindow")
                    freeDurationTipPopup?.dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }

        AppEventTrack.getInstance().trackPV(
            tip = "712.0.0.0.17334",
            pageName = title,
        )
    }

    private fun loadDurationRecordList() {
        // The page is captured now so the observer can drop stale replies. If page 3 is in flight
        // and a refresh resets currentPage to 1, the later page-3 reply fails requestPage ==
        // currentPage and is ignored.
        val requestPage = currentPage
        viewModel.getConsumeRecordV2(requestPage)
            .observe(this) { result ->
                val isRefresh = requestPage == 1
                if (result.isSucceed && requestPage == currentPage) {
                    val data = result.data
                    if (data != null) {
                        data.changes?.let {
                            if (isRefresh) {
                                adapter.setList(it)
                            } else {
                                adapter.addData(it)
                            }
                        }

                        // With totalPage 3, page 1 moves currentPage to 2 and page 2 moves it to
                        // 3. After page 3, 3 < 3 is false, so load-more is ended instead.
                        if (currentPage < data.totalPage) {
                            currentPage++
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                }
                // Runs whatever the outcome, including failed or stale replies, so the refresh or
                // load-more indicator always stops.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
    }

    private fun setupViews() {
        activity?.apply {
            val dm = DisplayMetrics()
            window.windowManager.defaultDisplay.getRealMetrics(dm)
            val frameLayoutParams = binding.flRecordDuration.layoutParams as FrameLayout.LayoutParams
            val tvFreeDurationTipParams = binding.tvFreeDurationTip.layoutParams as LinearLayout.LayoutParams
            // Portrait or compact-layout devices get the narrower content width and smaller tip
            // margin. Landscape gets the wider pair.
            if (ScreenUtils.isPortrait() || DeviceCheck.needsCompactLayout()) {
                frameLayoutParams.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_940)
                tvFreeDurationTipParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
            } else {
                frameLayoutParams.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1158)
                tvFreeDurationTipParams.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140)
            }
            // The edited params are assigned back so the views apply the new width and margin.
            binding.flRecordDuration.layoutParams = frameLayoutParams
            binding.tvFreeDurationTip.layoutParams = tvFreeDurationTipParams
        }
        binding.rvDurationRecord.adapter = adapter
        binding.rvDurationRecord.layoutManager = LinearLayoutManager(activity)
        // The decoration spaces rows with a transparent gap of the dimen_58 size.
        binding.rvDurationRecord.addItemDecoration(
            SpaceItemDecoration.builder()
                .color(resources.getColor(R.color.transparent))
                .space(resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_58))
                .build()
        )

        // The tip label appears only when GameManager has free-duration info, so its popup can't
        // be opened otherwise.
        binding.tvFreeDurationTip.isVisible = GameManager.getFreeDurationInfo() != null
    }

    private fun onFreeDurationTipClick() {
        val context = binding.tvFreeDurationTip.context
        val freeDurationTipPopup = FreeDurationTipPopup(context)
        // A negative x moves the popup left of the anchor's left edge by dimen_350 minus dimen_24,
        // for example 350 - 24 = 326 pixels if those dimens were 350 and 24.
        val rawXOffset =
            -(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_350) - ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_24))
        val yOffset = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_4)
        freeDurationTipPopup.showAsDropDown(binding.tvFreeDurationTip, rawXOffset, yOffset)
        // The cover is shown while the popup is open so outside taps hit viewCover. Any dismissal,
        // by cover tap, back key or the popup itself, hides it again through this listener.
        freeDurationTipPopup.setOnDismissListener {
            binding.viewCover.isVisible = false
        }
        binding.viewCover.isVisible = true
        // Kept in the field so the back-key handler and cover click can reach the popup from this
        // click.
        this.freeDurationTipPopup = freeDurationTipPopup
        AppEventTrack.getInstance().trackClickItem(
            itemPos = "timeRule_0_0",
            pageName = title,
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) = DurationRecordDialog().apply {
            arguments = bundle
        }
    }
}
