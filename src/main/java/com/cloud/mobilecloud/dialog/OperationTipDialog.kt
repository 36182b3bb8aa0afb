/*
 * Shows a paged guide of operation tips for the current game, read as JSON from MMKV, with dot
 * indicators, prev/next arrows, a close button and analytics events for page turns, page views and
 * closing. Loading starts from onCreate or showDialog: loadGuides sorts the items by id
 * descending, checks each picture for GIF on IO threads, then on the main thread fills the adapter
 * and sets preloaded. The pager is wired only when both preloaded and viewCreated are true, so
 * setupViewPager is called from both paths and whichever finishes second does the work. A manager
 * passed to showDialog before loading ends is held in pendingManager, and the show is posted to
 * the main handler once loading completes.
 */
package com.cloud.mobilecloud.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.adapter.OperationDialogAdapter
import com.cloud.mobilecloud.databinding.DialogOperationTipBinding
import com.zennorio.xianjian.mi.bean.KeyGuideDetailsBean
import com.zennorio.xianjian.mi.bean.OperationGuideBean
import com.welbenia.common.mmkv.PMMKV
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseFoldDialogFragment
import kotlinx.coroutines.Dispatchers
import unnamed.GifDetector
import unnamed.Logger
import unnamed.ResUtils

class OperationTipDialog : BaseFoldDialogFragment() {

    private lateinit var mDataBinding: DialogOperationTipBinding
    private val adapter = OperationDialogAdapter()
    private var preloaded = false // 标记引导数据是否预加载完毕
    /**
     * Set in onViewCreated. Together with preloaded it gates setupViewPager, which touches
     * mDataBinding and so must not run before the view exists.
     */
    private var viewCreated = false
    /**
     * Held from showDialog until showAfterPreload clears it. scheduleShow does nothing while it is
     * null, so finishing a load without a pending request does not show the dialog.
     */
    private var pendingManager: FragmentManager? = null
    private val title = "操作指引"

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Holds one dot per adapter page, at the same index as its page. setupIndicators rebuilds the
     * list and each page change restyles it.
     */
    private val indicators = mutableListOf<View>()  // 存储圆点
    /**
     * Main-looper handler for posted shows. Any posts still pending are dropped in onDismiss.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogOperationTipBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading as soon as the fragment is created, so the data may be ready before the
        // view is. If the data is already preloaded, this only schedules a pending show.
        loadGuides()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

        // Does nothing while the guides are still loading; loadGuides calls it again when they
        // arrive.
        setupViewPager()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
        handler.removeCallbacksAndMessages(null) // 清理
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    private fun bindClickListeners() {
        mDataBinding.ivLeft.setOnClickListener { onPrevClick(it) }
        mDataBinding.ivRight.setOnClickListener { onNextClick(it) }
        mDataBinding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onPrevClick(view: View) {
        val cur = mDataBinding.viewPager.currentItem
        val pre = HashMap<String, String>()
        // Index 0 is reported with an empty pre_posid rather than the first item's id; any other
        // index sends the current page's id.
        if (cur == 0) {
            pre["pre_posid"] = ""
        } else {
            pre["pre_posid"] = adapter.getItem(cur).id.toString()
        }
        // show_type 1 marks a backward turn; onNextClick sends 2 for a forward turn.
        pre["show_type"] = "1"
        AppEventTrack.getInstance().trackClickError(
            title,
            "KeyGuide_Pageturn",
            false,
            null,
            null,
            pre
        )
        // The event is tracked even on the first page, where the pager does not move.
        if (cur > 0) mDataBinding.viewPager.currentItem = cur - 1
    }

    private fun onNextClick(view: View) {
        val cur = mDataBinding.viewPager.currentItem
        val pre = HashMap<String, String>()
        if (cur == 0) {
            pre["pre_posid"] = ""
        } else {
            pre["pre_posid"] = adapter.getItem(cur).id.toString()
        }
        pre["show_type"] = "2"
        AppEventTrack.getInstance().trackClickError(
            title,
            "KeyGuide_Pageturn",
            false,
            null,
            null,
            pre
        )
        // Example: with 3 pages and cur at 2, the event is still sent but the pager stays at 2.
        if (cur < adapter.itemCount - 1) mDataBinding.viewPager.currentItem = cur + 1
    }

    private fun onCloseClick(view: View) {
        // The current item is read after dismiss is requested. The close event uses pos_id, which
        // is empty for the first page, as in the turn events.
        dismiss()
        val cur = mDataBinding.viewPager.currentItem
        val pre = HashMap<String, String>()
        if (cur == 0) {
            pre["pos_id"] = ""
        } else {
            pre["pos_id"] = adapter.getItem(cur).id.toString()
        }
        AppEventTrack.getInstance().trackClickError(
            title,
            "Close_KeyGuide",
            false,
            null,
            null,
            pre
        )
    }

    private fun setupViewPager() {
        // Example: if the load completes before onViewCreated, the call from loadGuides does
        // nothing and the later call from onViewCreated attaches the adapter, dots and clicks.
        if (preloaded && viewCreated) {
            mDataBinding.viewPager.adapter = adapter
            setupIndicators()
            bindClickListeners()
        }
    }

    /**
     * When already loaded, the show is posted to the main looper rather than run inline. Otherwise
     * the manager is kept for scheduleShow before loading starts, as loading may finish at once.
     */
    override fun showDialog(manager: FragmentManager) {
        if (preloaded) {
            handler.post {
                showDirectly(manager)
            }
        } else {
            pendingManager = manager
            loadGuides()
        }
    }

    private fun showDirectly(manager: FragmentManager) {
        super.showDialog(manager)
    }

    private fun scheduleShow() {
        pendingManager?.let {
            handler.post {
                showAfterPreload(it)
            }
        }
    }

    private fun showAfterPreload(manager: FragmentManager) {
        super.showDialog(manager)
        pendingManager = null
        // Bundle.getBoolean returns false for a missing key, so the delayed reveal runs when
        // isFirst is true or when no arguments were set.
        if (arguments?.getBoolean("isFirst") ?: true) {
            // 首次显示时先隐藏窗口，1 秒后再显示
            dialog?.window?.decorView?.visibility = View.INVISIBLE
            // After 1000 ms the window is made visible again, but only if the fragment is still
            // added and still has a dialog; the coroutine belongs to the fragment's
            // lifecycleScope.
            lifecycleScope.launch {
                delay(1_000L)
                if (isAdded && dialog != null) {
                    dialog?.window?.decorView?.visibility = View.VISIBLE
                }
            }
        }
        // 页面曝光事件上报
        AppEventTrack.getInstance()
            .trackViewError(title, "KeyGuide", false, null, null, null)
    }

    // 读取缓存的操作指引配置，并在后台检测每张引导图是否为 GIF
    private fun loadGuides() {
        // Later calls, such as showDialog after onCreate has already loaded the data, skip
        // reparsing and only post a pending show.
        if (preloaded) {
            scheduleShow()
            return
        }
        // The config is stored per game, under the key Operation_Guide followed by the game id.
        val currentGameId = GameInfoManager.getInstance().getGameId()
        val mmkv = PMMKV.getInstance().getMmkv()
        val infos = GsonUtils.fromJson(
            mmkv?.decodeString("Operation_Guide$currentGameId"),
            OperationGuideBean::class.java
        )
        if (infos != null) {
            // 按 Id 降序排序
            val sortedList = infos.keyGuideDetails.sortedWith(DescIdComparator())
            lifecycleScope.launch {
                // 并发检测 GIF
                val updatedList = sortedList.map { item ->
                    async(Dispatchers.IO) {
                        item.isGif = GifDetector.isGif(item.guidePic)
                        Logger.log("guidePic = ${item.guidePic}, isGif = ${item.isGif}")
                        item
                    }
                }.awaitAll()
                // 切到主线程，一次性赋值 + 刷新 ViewPager
                withContext(Dispatchers.Main) {
                    adapter.setList(updatedList)
                    // preloaded must be set before setupViewPager runs, because setupViewPager
                    // checks it.
                    preloaded = true
                    setupViewPager()
                    scheduleShow()
                }
            }
        } else {
            // When parsing yields null, the dialog is still marked loaded and can be shown with an
            // empty pager and no dots.
            preloaded = true
            setupViewPager()
            scheduleShow()
        }
    }

    private fun setupIndicators() {
        val container = mDataBinding.llIndicator
        indicators.clear()
        container.removeAllViews()

        val total = adapter.itemCount

        for (i in 0 until total) {
            val dot = View(context).apply {
                // 第一个圆点为选中状态
                setBackgroundResource(if (i == 0) R.drawable.ic_vp_selected else R.drawable.ic_vp_unselected)
                // The selected dot is 14dp wide and the others 6dp, all 7dp tall with a 6dp start
                // margin. The page callback below uses the same widths.
                val widthDp = if (i == 0) 14f else 6f
                val height = 7f
                layoutParams = LinearLayout.LayoutParams(
                    ResUtils.dpToPx(widthDp),
                    ResUtils.dpToPx(height)
                ).apply { marginStart = ResUtils.dpToPx(6f) }
            }
            indicators.add(dot)
            container.addView(dot)
        }

        // Arrow visibility, dot styles, the title and content text, and the KeyGuide_Shown event
        // are all refreshed here on each page selection.
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateArrows()
                for (i in indicators.indices) {
                    indicators[i].setBackgroundResource(
                        if (i == position)
                            R.drawable.ic_vp_selected
                        else
                            R.drawable.ic_vp_unselected
                    )
                    // Only the width changes here; the height and margin set when the dot was
                    // created stay as they were.
                    val lp = indicators[i].layoutParams as LinearLayout.LayoutParams
                    lp.width = ResUtils.dpToPx(if (i == position) 14f else 6f)
                    indicators[i].layoutParams = lp
                }
                // 更新标题和副标题
                mDataBinding.tvTitle.text = adapter.getItem(position).title
                mDataBinding.tvContent.text = adapter.getItem(position).content
                val pre = HashMap<String, String>()
                pre["pos_id"] = adapter.getItem(position).id.toString()
                AppEventTrack.getInstance()
                    .trackViewItem("KeyGuide_Shown", title, pre)
            }
        })
    }

    private fun updateArrows() {
        // Example: with 3 pages, index 0 shows only the right arrow and index 2 only the left;
        // with a single page both arrows are gone.
        mDataBinding.ivLeft.visibility = if (mDataBinding.viewPager.currentItem > 0) View.VISIBLE else View.GONE
        mDataBinding.ivRight.visibility =
            if (mDataBinding.viewPager.currentItem < adapter.itemCount - 1) View.VISIBLE else View.GONE
    }

    private class DescIdComparator : Comparator<KeyGuideDetailsBean> {
        override fun compare(first: KeyGuideDetailsBean, second: KeyGuideDetailsBean): Int {
            // The arguments are swapped to sort in descending order: ids 5, 2, 9 come out as 9, 5,
            // 2.
            return compareValues(second.id, first.id)
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which showAfterPreload reads for isFirst.
         */
        fun newInstance(bundle: Bundle): OperationTipDialog =
            OperationTipDialog().apply { arguments = bundle }
    }
}
