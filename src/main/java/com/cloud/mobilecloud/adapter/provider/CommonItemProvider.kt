/*
 * Shows a menu section as a five-column grid of shortcut tiles and turns taps on them into
 * listener calls plus click tracking. onCreateViewHolder wraps the inflated row in
 * ComponentViewHolder, which sets up a nested RecyclerView around its own CommonItemAdapter from
 * createAdapter, and convert hands the bean's combList to that adapter. CommonItemAdapter picks
 * each tile's icon and label from moduleType. Its click listener sends the tapped bean to
 * dispatchItemClick, which calls the matching MenuOperationAdapterListener method and logs an
 * event tagged with pageName.
 */
package com.cloud.mobilecloud.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.CombComponentBean
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.chad.library.adapter.base.util.getItemView
import unnamed.MenuOperationAdapter
import unnamed.SpanCountProvider2
import unnamed.MenuTrack
import unnamed.ResUtils
import unnamed.DividerItemDecoration
import unnamed.VipMenuHelper

class CommonItemProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val needReduceSpacing: Boolean,
    private val itemClickCallBack: MenuOperationAdapter.MenuOperationAdapterListener?
) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    /**
     * 定义Item视图展示
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The inflated row must contain a RecyclerView with id rv_menu_common, because
        // ComponentViewHolder looks it up with requireViewById while it is being built.
        val itemView = parent.getItemView(layoutId)
        return ComponentViewHolder(itemView)
    }

    /**
     * The cast holds only because onCreateViewHolder returns a ComponentViewHolder; a null
     * combComponentBean passes a null list to setList.
     */
    override fun convert(holder: BaseViewHolder, item: MenuComponentBean) {
        (holder as ComponentViewHolder).adapter.setList(item.combComponentBean?.combList)
    }

    /**
     * Each ComponentViewHolder owns a separate instance, so the tile list set on one section never
     * reaches another.
     */
    class CommonItemAdapter(
        private val pageName: String,
        private val needReduceSpacing: Boolean,
        private val callback: MenuOperationAdapter.MenuOperationAdapterListener?
    ) : BaseQuickAdapter<CombComponentBean, BaseViewHolder>(
        R.layout.item_common_component
    ) {

        override fun convert(holder: BaseViewHolder, item: CombComponentBean) {
            val commonItemCL = holder.getView<LinearLayout>(R.id.ll_common_item)
            val layoutParams = commonItemCL.layoutParams as ViewGroup.MarginLayoutParams
            // The width is set again on every bind because holders are recycled: with
            // needReduceSpacing a tile is 41.2 dp wide, otherwise 59.2 dp, converted to pixels by
            // ResUtils.dpToPx.
            if (needReduceSpacing) {
                layoutParams.width = ResUtils.dpToPx(41.2f)
            } else {
                layoutParams.width = ResUtils.dpToPx(59.2f)
            }
            commonItemCL.layoutParams = layoutParams
            // Each moduleType from 20 to 28 except 25 has a fixed icon background and label; for
            // example 22 sets ic_qq_exchange and the qq_exchange string. Any other value sets
            // neither, so a recycled tile keeps the icon and text it showed before.
            when (item.moduleType) {
                20 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_restart_game)
                    holder.getView<TextView>(R.id.tv_common_name).text = ResUtils.getString(R.string.re_launch_game)
                }
                21 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_account_change)
                    holder.getView<TextView>(R.id.tv_common_name).text = ResUtils.getString(R.string.account_change)
                }
                22 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_qq_exchange)
                    holder.getView<TextView>(R.id.tv_common_name).text = ResUtils.getString(R.string.qq_exchange)
                }
                23 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_feed_back_new)
                    holder.getView<TextView>(R.id.tv_common_name).text = ResUtils.getString(R.string.feed_back)
                }
                24 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_short_cut)
                    holder.getView<TextView>(R.id.tv_common_name).text = ResUtils.getString(R.string.short_cut)
                }
                26 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background = ResUtils.getDrawable(R.drawable.ic_x86_exit_game)
                    holder.getView<TextView>(R.id.tv_common_name).text =
                        ResUtils.getString(R.string.exit_game)
                }

                27 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background =
                        ResUtils.getDrawable(R.drawable.ic_x86_phone_steam)
                    holder.getView<TextView>(R.id.tv_common_name).text =
                        ResUtils.getString(R.string.item_x86_phone_steam)
                }

                28 -> {
                    holder.getView<ImageView>(R.id.iv_common_icon).background =
                        ResUtils.getDrawable(R.drawable.ic_x86_restart_steam)
                    holder.getView<TextView>(R.id.tv_common_name).text =
                        ResUtils.getString(R.string.item_x86_restart_steam)
                }

            }
        }

        /**
         * Uses the same moduleType values as convert. When callback is null, no listener method
         * runs but trackEvent is still called, so the click is logged either way; an unlisted
         * moduleType does nothing.
         */
        fun dispatchItemClick(item: CombComponentBean, position: Int) {
            when (item.moduleType) {
                // Types 20 to 24 call VipMenuHelper.postGameAlive first, then the listener, then
                // the tracker.
                20 -> {
                    VipMenuHelper.postGameAlive()
                    callback?.onRestartGameClick()
                    trackEvent("restartZennoRio")
                }

                21 -> {
                    VipMenuHelper.postGameAlive()
                    callback?.onCommonDialogClick()
                    trackEvent("chooseNewid_0_0")
                }

                22 -> {
                    VipMenuHelper.postGameAlive()
                    callback?.openQqScan()
                    trackEvent("menuJumpQQ_0_0")
                }

                23 -> {
                    VipMenuHelper.postGameAlive()
                    callback?.onFeedbackClick()
                    trackEvent("menuFeedback_0_0")
                }

                24 -> {
                    VipMenuHelper.postGameAlive()
                    callback?.onYunMenuClick()
                    trackEvent("menuAddDesk_0_0")
                }

                // Types 26, 27 and 28 go straight to the listener without
                // VipMenuHelper.postGameAlive.
                26 -> {
                    callback?.onKillGameClick()
                    trackEvent("menuExitGame_0_0")
                }

                27 -> {
                    callback?.openSteamStore()
                    trackEvent("menuSteamApp_0_0")
                }

                28 -> {
                    callback?.onRestartSteamClick()
                    trackEvent("menuRestartSteam_0_0")
                }
            }
        }

        /**
         * Every click event shares the same fixed first argument and the provider's pageName, and
         * only eventName tells the tiles apart, for example menuFeedback_0_0 for type 23.
         */
        fun trackEvent(eventName: String) {
            AppEventTrack.getInstance().trackClick("712.0.0.0.17333", eventName, pageName)
        }
    }

    /**
     * Each call builds a new adapter with the provider's settings and registers the tap handling
     * here, so every tile grid made by ComponentViewHolder behaves the same.
     */
    fun createAdapter(): CommonItemAdapter {
        return CommonItemAdapter(pageName, needReduceSpacing, itemClickCallBack).apply {
            // getItemOrNull returns null for a position outside the current list, which ends the
            // listener without dispatching.
            setOnItemClickListener { _, _, position ->
                val item = getItemOrNull(position) ?: return@setOnItemClickListener
                dispatchItemClick(item, position)
            }
        }
    }

    /**
     * Declared inner so its property initializer can call the provider's createAdapter and reach
     * the provider's settings.
     */
    inner class ComponentViewHolder(view: View) : BaseMenuViewHolder(view) {
        val adapter: CommonItemAdapter = createAdapter()

        init {
            val mRecyclerView = view.requireViewById<RecyclerView>(R.id.rv_menu_common)
            // The null check keeps the five-column GridLayoutManager, the 8 dp spacing decoration
            // and the disabled item animator from being set up a second time on a RecyclerView
            // that already has a layout manager.
            if (mRecyclerView.layoutManager == null) {
                //设置RecyclerView 布局管理器
                mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 5)

                mRecyclerView.addItemDecoration(DividerItemDecoration.Builder().setSize(ResUtils.dpToPx(8f)).build())
                mRecyclerView.itemAnimator = null
            }

            //设置adapter
            mRecyclerView.adapter = adapter

            // The cast relies on the layout manager being the GridLayoutManager installed above.
            setupRecyclerView(mRecyclerView, mRecyclerView.layoutManager as GridLayoutManager, 3)
            addScrollListener(mRecyclerView)
        }

        /** 对 [index] 处的子项进行上报 */
        override fun onPositionExposed(index: Int, firstVisiblePos: Int) {
            // The base implementation runs first; then the item at index, if one exists, has its
            // moduleType passed to MenuTrack.reportMenuClick, and an index past the list end
            // reports nothing.
            super.onPositionExposed(index, firstVisiblePos)

            adapter.getItemOrNull(index)?.let { menuBean ->
                MenuTrack.reportMenuClick(menuBean.moduleType)
            }
        }
    }

}
