/*
 * Shows a paged list of duration records in a dialog whose width depends on orientation and fold
 * state, with pull-to-refresh, load-more and a popup tip about free duration. onViewCreated lays
 * out the views, then bindListeners loads the first page and wires up refresh, load-more, click
 * and back-key handling. The page field is state shared by all of these: loadDurationRecords reads
 * it for each request and advances it after a matching success, and onRefresh resets it to 1.
 * While the tip popup is open a cover view is shown, and tapping the cover or pressing back
 * dismisses the popup, whose dismiss listener hides the cover again.
 */
package com.cloud.mobilecloud.dialog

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
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogDurationRecordBinding
import com.cloud.viewmodel.UserCenterViewModel
import unnamed.Logger
import unnamed.DividerItemDecoration
import unnamed.DurationRecordAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.FoldDeviceUtils
import unnamed.FreeDurationTipPopup
import unnamed.BaseFoldDialogFragment

class DurationRecordDialog : BaseFoldDialogFragment() {

    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var mDataBinding: DialogDurationRecordBinding

    /**
     * Holds the most recently shown tip popup; it is null until the tip is first opened and is not
     * cleared on dismissal, which is why the back-key handler checks isShowing.
     */
    private var tipPopWindow: FreeDurationTipPopup? = null
    private val adapter = DurationRecordAdapter()

    private val userCenterViewModel by activityViewModels<UserCenterViewModel>()

    private val pageTitle = "时长明细"

    /**
     * Next page to request, starting at 1. It only advances after a successful, current response
     * when more pages remain, and it is reset to 1 on refresh.
     */
    private var page = 1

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
        mDataBinding = DialogDurationRecordBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): DurationRecordDialog {
            return DurationRecordDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()

        // Runs once per view, so the first page loads and listeners are registered once.
        bindListeners()
    }

    private fun setupLayout() {


        activity?.let { activity ->
            val dm = DisplayMetrics()
            activity.window.windowManager.defaultDisplay.getRealMetrics(dm)

            val flLayoutParam = mDataBinding.flRecordDuration.layoutParams as FrameLayout.LayoutParams

            val tvFreeDurLayoutParam = mDataBinding.tvFreeDurationTip.layoutParams as LinearLayout.LayoutParams

            // Landscape on a layout for which isNormalLayout is false gets the wider dimension;
            // portrait, or any normal layout, gets the narrower one.
            if (!ScreenUtils.isPortrait() && !FoldDeviceUtils.isNormalLayout()) {
                flLayoutParam.width = activity.resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1158)
            } else {
                flLayoutParam.width = activity.resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_940)
            }

            mDataBinding.flRecordDuration.layoutParams = flLayoutParam
            mDataBinding.tvFreeDurationTip.layoutParams = tvFreeDurLayoutParam
        }

        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(activity)

        val itemDecoration = DividerItemDecoration.Builder()
            .setColor(ResUtils.getColor(R.color.transparent))
            .setSize(ResUtils.dpToPx(8F))
            .build()

        mDataBinding.recyclerView.addItemDecoration(itemDecoration)

        // The tip entry is shown only when the game config has a duration specification; otherwise
        // it is removed from the layout.
        mDataBinding.tvFreeDurationTip.visibility = if (GameConfigManager.instance.durationSpecification != null) View.VISIBLE else View.GONE
    }

    private fun onTipDismissed() {
        mDataBinding.viewCover.visibility = View.GONE
    }

    private fun bindListeners() {

        loadDurationRecords()

        mDataBinding.srlMainFeed.setOnRefreshListener {

            onRefresh(it)

        }

        adapter.loadMoreModule.setOnLoadMoreListener {

            onLoadMore()

        }

        // Taps on the root outside the content close the dialog, and dismissAllowingStateLoss lets
        // this work even after the fragment's state has been saved.
        mDataBinding.flRoot.singleClick {

            Logger.d("flRoot")

            dismissAllowingStateLoss()

        }

        // Swallow clicks on the content so they do not dismiss the dialog
        mDataBinding.flRecordDuration.singleClick {

        }

        mDataBinding.tvFreeDurationTip.singleClick {

            showFreeDurationTip()

        }

        mDataBinding.viewCover.singleClick {

            Logger.d("viewCover")

            tipPopWindow?.dismiss()
        }

        dialog?.let { dialog ->

            dialog?.setOnKeyListener { di, i, keyEvent ->

                if (i == KeyEvent.KEYCODE_BACK) {

                    Logger.d("KEYCODE_BACK")

                    tipPopWindow?.apply {

                        if (isShowing) {

                            Logger.d("freeDurationTipPopWindow")

                            tipPopWindow?.dismiss()

                            return@setOnKeyListener true
                        }
                    }
                }

                return@setOnKeyListener false
            }
        }

        AppEventTrack.getInstance().trackPv("712.0.0.0.17334", pageName = pageTitle)
    }

    private fun onLoadMore() {

        loadDurationRecords()
    }

    /**
     * The RefreshLayout argument is unused; the refresh indicator is finished in the load
     * callback, because requestPage will be 1.
     */
    private fun onRefresh(options: RefreshLayout) {

        page = 1

        loadDurationRecords()

    }

    /**
     * With totalPage 3: page 1 succeeds and 1 < 3, so page becomes 2; load-more then fetches 2 and
     * page becomes 3; page 3 succeeds, 3 < 3 is false, loadMoreEnd(true) is called and page stays
     * 3. A failed response leaves page unchanged, so the next load-more asks for the same page
     * again.
     */
    fun loadDurationRecords() {

        // Each call observes a new LiveData; the requested page is kept, and a response whose
        // page no longer matches the current page is ignored.
        val requestPage = page
        val consumeRecordLiveData = userCenterViewModel.getConsumeRecordV2(requestPage)

        consumeRecordLiveData.observe(this) {

            // Page 1 covers both the initial load and a refresh: it replaces the list and finishes
            // the refresh indicator, while any other page appends and finishes load-more.
            val isRefresh = requestPage == 1

            if (it.isSucceed() && requestPage == page) {

                it.data?.let { durationRecordBean ->

                    durationRecordBean.changes?.let { list ->

                        if (isRefresh) {

                            adapter.setList(list)

                        } else {

                            adapter.addData(list)
                        }
                    }

                    // Reading the live page field is equivalent to requestPage here because of the
                    // match check above.
                    if (page < durationRecordBean.totalPage) {

                        page++

                    } else {

                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }

            // This runs for failed and stale responses too, so the refresh or load-more indicator
            // is stopped whatever the outcome.
            if (isRefresh) {

                mDataBinding.srlMainFeed.finishRefresh()

            } else {

                adapter.loadMoreModule.loadMoreComplete()
            }
        }

    }

    fun showFreeDurationTip() {

        mDataBinding.tvFreeDurationTip.let { anchor ->

            val tw = FreeDurationTipPopup(anchor.context)

            // Shift the popup left so it lines up with the anchor text
            val w = -(ResUtils.dpToPx(89F) - ResUtils.dpToPx(78F) + ResUtils.dpToPx(7F))
            val h = ResUtils.dpToPx(4F)

            tw.showAsDropDown(anchor, w, h)

            // Hides the cover whichever way the popup is closed, whether by a cover tap, the back
            // key or otherwise.
            tw.setOnDismissListener {

                onTipDismissed()
            }

            // Taps outside the popup now land on the cover, whose click handler dismisses the
            // popup.
            mDataBinding.viewCover.visibility = View.VISIBLE

            tipPopWindow = tw
        }

        AppEventTrack.getInstance().trackClickItem("timeRule_0_0", pageTitle)
    }
}
