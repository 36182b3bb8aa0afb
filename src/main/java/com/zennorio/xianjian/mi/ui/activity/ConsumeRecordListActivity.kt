/*
 * Shows a paged, pull-to-refresh list of the user's consumption records for one of two kinds,
 * picked from an intent extra. preInit turns that extra into a resource id and ConsumeType, and
 * initView reads both to build the state wrapper, list, title and tracking before it fetches page
 * 1. The shared state is viewModel.page: requestFirstPage sets it to 1, and the two result
 * handlers advance it. Pull-to-refresh restarts from page 1, while the adapter's load-more
 * listener fetches the next page and appends it.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.UserConsumeBean
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mvvm.BaseActivity
import shared.cloud.game.app.adapter.ConsumeRecordAdapter
import shared.cloud.game.app.databinding.ConsumeRecordBinding
import shared.cloud.game.app.util.PosterLoader
import com.welbenia.common.report.AppEventTrack
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.utils.singleClick
import com.zennorio.xianjian.mi.viewmodel.UserCenterViewModel
import unnamed.DividerItemDecoration
import t.a.a.b
import t.a.a.c

class ConsumeRecordListActivity : BaseActivity<ConsumeRecordBinding>() {

    companion object {
        /**
         * The extra carries the ConsumeType name as a string; preInit maps it back.
         */
        const val TYPE_EXTRA_KEY = "type_consume"
        /**
         * Resource id sent with record requests for the TIME kind.
         */
        const val TIME_RESOURCE_ID = "101"
        const val DIAMOND_RESOURCE_ID = "300"

        @JvmStatic
        fun start(
            activity: Activity,
            type: ConsumeType,
        ) {
            val intent = Intent(activity, ConsumeRecordListActivity::class.java)
            intent.putExtra(TYPE_EXTRA_KEY, type.name)
            activity.startActivity(intent)
            // Zero for both animation resources means the screen switch has no transition
            // animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    private val viewModel: UserCenterViewModel by viewModels()

    /**
     * Assigned in initView before requestFirstPage runs, because requestFirstPage calls it on the
     * offline path and the result handlers use it too.
     */
    private lateinit var loadingAndRetryManager: b

    private val adapter = ConsumeRecordAdapter()

    /**
     * Set only in preInit, so every later step that reads it runs after that method.
     */
    private lateinit var resourceId: String
    var titleText: String = ""
    var consumeType = ConsumeType.DIAMOND

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_consume_record
    }

    override fun preInit(savedInstanceState: Bundle?) {
        // A missing extra falls back to DIAMOND, and any name other than DIAMOND, including an
        // unknown one, selects TIME.
        val consumeTypeName = intent.getStringExtra(TYPE_EXTRA_KEY) ?: ConsumeType.DIAMOND.name
        if (ConsumeType.DIAMOND.name == consumeTypeName) {
            resourceId = DIAMOND_RESOURCE_ID
            consumeType = ConsumeType.DIAMOND
        } else {
            resourceId = TIME_RESOURCE_ID
            consumeType = ConsumeType.TIME
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadingAndRetryManager = b.g.a(mBinding.flContainer, object : c() {

            // 空数据页：设置提示文案，隐藏重试按钮
            override fun j(view: View?) {
                super.j(view)
                val tvErrorRetry: TextView? = view?.findViewById(R.id.tv_error_retry)
                val tvEmptyHint: TextView? = view?.findViewById(R.id.tv_empty_hint)
                tvEmptyHint?.setText(R.string.app_main_consume_empty)
                tvErrorRetry?.visibility = View.GONE
                tvErrorRetry?.singleClick {
                    mBinding.refreshLayout.autoRefresh()
                }
            }

            // 错误页：点击重试时重新刷新
            override fun l(view: View?) {
                val tvErrorRetry: TextView? = view?.findViewById(R.id.tv_error_retry)
                tvErrorRetry?.singleClick {
                    mBinding.refreshLayout.autoRefresh()
                }
            }
        })
        // INVISIBLE hides the loading view but keeps its layout space, unlike GONE.
        loadingAndRetryManager.i().getMLoadingView()?.visibility = View.INVISIBLE

        // The type is set before the adapter is attached, so the first bound rows already see it.
        adapter.consumeType = consumeType
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@ConsumeRecordListActivity)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration.Builder().setColor(resources.getColor(R.color.color_white_p20))
                .setSize(2)
                .build()
        )
        // The title and the tracked page name both follow resourceId; titleText is kept for
        // logPageDuration.
        if (DIAMOND_RESOURCE_ID == resourceId) {
            mBinding.titleView.text = "云钻记录"
            titleText = "云钻消费记录"
            AppEventTrack.instance.trackPV(
                tip = "712.0.0.0.17334",
                pageName = "云钻消费记录"
            )
        } else {
            mBinding.titleView.text = "尊享卡时长记录"
            titleText = "尊享卡时长记录"
            AppEventTrack.instance.trackPV(
                tip = "712.0.0.0.17334",
                pageName = "尊享卡时长记录"
            )
        }
        // The first fetch starts here, which is why initData is left empty.
        requestFirstPage()

        PosterLoader.load(this@ConsumeRecordListActivity, mBinding.ivPoster)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        // A refresh always restarts paging from page 1 and replaces the list.
        mBinding.refreshLayout.setOnRefreshListener {
            requestFirstPage()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            observeLoadMore()
        }
        mBinding.ivBack.singleClick {
            finish()
            overridePendingTransition(0, 0)
        }

    }

    private fun requestFirstPage() {
        // When offline, the refresh spinner is stopped and the code takes the same state call as a
        // failed response.
        if (!NetworkHelper.isNetworkAvailable()) {
            mBinding.refreshLayout.finishRefresh()
            loadingAndRetryManager.q()
            return
        }
        // Reset before the request, so a refresh made after several load-mores starts counting
        // again.
        viewModel.page = 1
        viewModel.getUserConsumeRecord(resourceId, 1).observe(this) {
            handleFirstPageResult(it)
        }
    }

    private fun handleFirstPageResult(result: ResponseResult<UserConsumeBean>) {
        // Runs for every outcome, so the refresh spinner never stays up.
        mBinding.refreshLayout.finishRefresh()
        if (result.isSucceed) {
            val data = result.data
            if (null != data) {
                // This runs even when the list is empty. After a successful page 1, page is 2, and
                // the next load-more asks for page 2.
                viewModel.page += 1 // 将页码加1以便下次拉取更多数据
                val changes = data.changes
                // A successful response with null data changes nothing beyond finishing the
                // refresh.
                if (changes.isNullOrEmpty()) {
                    loadingAndRetryManager.o()
                } else {
                    // setList replaces the rows, so a refresh does not duplicate old entries.
                    adapter.setList(changes)
                    loadingAndRetryManager.n()
                }
            }
        } else {
            loadingAndRetryManager.q()
        }
    }

    private fun observeLoadMore() {
        // The response goes to handleLoadMoreResult, which advances viewModel.page only when rows
        // arrive.
        viewModel.getUserConsumeRecordOfCurrentPage(resourceId)
            .observe(this) {
                handleLoadMoreResult(it)
            }
    }

    /**
     * Maps a load-more response to one of three adapter states: ended, complete with more to come,
     * or failed.
     */
    private fun handleLoadMoreResult(result: ResponseResult<UserConsumeBean>) {
        if (result.isSucceed) {
            val data = result.data
            if (data != null) {
                val changes = data.changes
                if (changes.isNullOrEmpty()) {
                    // 后端返回数据为空，提示加载完毕
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    // 数据添加到列表并更新适配器
                    viewModel.page += 1
                    // addData appends after the existing rows, unlike setList on the first page.
                    adapter.addData(changes)

                    // Ends once page passes totalPage. For example, with totalPage 3 the first page
                    // sets page to 2, and load-mores with rows make it 3, then 4, which ends paging.
                    if (data.totalPage < viewModel.page) {
                        // 数据全部加载完毕
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        // 本页加载完成，还有更多数据
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            } else {
                // Null data ends paging in the same way as an empty list.
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        } else {
            // 请求失败
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Passed between screens by its name string through TYPE_EXTRA_KEY.
     */
    enum class ConsumeType {
        TIME,
        DIAMOND
    }

    /**
     * Uses the title chosen in initView as the page name of the duration event.
     */
    override fun logPageDuration(useTotalTime: Long) {
        super.logPageDuration(useTotalTime)
        AppEventTrack.instance.trackDuration(
            tip = "712.0.0.0.17330",
            pageName = titleText,
            duration_time = useTotalTime,
        )
    }
}
