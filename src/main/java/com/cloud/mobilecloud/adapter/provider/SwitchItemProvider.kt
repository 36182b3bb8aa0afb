/*
 * Renders a menu block of on/off switches, one row per CombComponentBean in the bound
 * MenuComponentBean. Each SwitchViewHolder owns a SwitchAdapter from createAdapter on a vertical
 * RecyclerView, and convert replaces that adapter's list on every bind. moduleType selects the
 * row's behavior: 11 is the network-state switch read from the MMKV key open_net_view, and 12 is
 * the Chinese-input switch stored under open_chinese_input. Row clicks, switch clicks and the
 * adapter's item-click handler all pass the new state to applySwitchState, which reports it and
 * forwards it.
 */
package com.cloud.mobilecloud.adapter.provider

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.widget.CustomSwitch
import com.zennorio.xianjian.mi.bean.CombComponentBean
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.welbenia.common.mmkv.PMMKV
import unnamed.ZennoRioClient
import com.chad.library.adapter.base.util.getItemView
import unnamed.MenuOperationAdapter
import unnamed.SpanCountProvider2
import unnamed.MenuTrack
import unnamed.OptimizationPopup
import unnamed.ResUtils
import unnamed.VipMenuHelper

class SwitchItemProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val itemClickCallBack: MenuOperationAdapter.MenuOperationAdapterListener?,
) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SwitchViewHolder(parent.getItemView(layoutId))
    }

    /**
     * The handler acts only when the clicked view's id is switch_sw; it then passes that Switch's
     * checked state to applySwitchState.
     */
    fun createAdapter(): SwitchAdapter {
        val adapter = SwitchAdapter(pageName, itemClickCallBack)
        adapter.addChildClickViewIds(R.id.switch_sw)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val item = quickAdapter.getItem(position) as CombComponentBean
            when (view.id) {
                R.id.switch_sw -> {
                    val switch = view as Switch
                    adapter.applySwitchState(item, switch.isChecked)
                }

            }
        }
        return adapter
    }

    override fun convert(helper: BaseViewHolder, item: MenuComponentBean) {
        val switchVh = helper as SwitchViewHolder
        val adapter = switchVh.getAdapter()
        switchVh.markHidden()
        adapter.setList(item.combComponentBean?.combList)
    }

    inner class SwitchViewHolder(view: View) : BaseMenuViewHolder(view) {
        private val adapter = createAdapter()

        init {
            val recyclerView = view.requireViewById<RecyclerView>(R.id.rv_switch)
            // Any LayoutManager already on the RecyclerView is reused, and the cast throws unless
            // it is a LinearLayoutManager. Otherwise a vertical one is created and item animations
            // are switched off.
            val layoutManager = if (recyclerView.layoutManager == null) {
                LinearLayoutManager(recyclerView.context)
                    .also {
                        recyclerView.layoutManager = it
                        recyclerView.itemAnimator = null
                    }
            } else {
                recyclerView.layoutManager as LinearLayoutManager
            }
            setupRecyclerView(recyclerView, layoutManager, 3)
            recyclerView.adapter = adapter
            addScrollListener(recyclerView)
        }

        fun getAdapter(): SwitchAdapter {
            return adapter
        }

        override fun onPositionExposed(index: Int, firstVisiblePos: Int) {
            super.onPositionExposed(index, firstVisiblePos)
            val item = adapter.getItemOrNull(index)
            // Exposure is reported only for the type 11 row. open_net_view defaults to true when
            // the key or the MMKV instance is missing, and the state is sent as 1 for on and 2 for
            // off.
            if (item != null && item.moduleType == 11) {
                val mmkv = PMMKV.getInstance().getMmkv()
                val isShowNet = mmkv?.decodeBool("open_net_view", true) ?: true
                val toggleStatus = if (!isShowNet) {
                    //开启的状态是1  关闭的状态是2
                    2
                } else {
                    1
                }
                MenuTrack.reportSwitch(
                    "menuNetStatus_0_0",
                    toggleStatus
                )
            }
        }
    }

    /**
     * This class is nested, not inner, so it takes pageName and the callback itself.
     */
    class SwitchAdapter(
        private val pageName: String,
        private val clickCallback: MenuOperationAdapter.MenuOperationAdapterListener?,
    ) : BaseQuickAdapter<CombComponentBean, BaseViewHolder>(R.layout.item_switch) {

        override fun convert(holder: BaseViewHolder, item: CombComponentBean) {
            val switch = holder.getView<CustomSwitch>(R.id.switch_sw)
            val title = holder.getView<TextView>(R.id.tv_switch_name)
            val icon = holder.getView<ImageView>(R.id.iv_switch_tip)
            val viewClick = holder.getView<LinearLayout>(R.id.ll_switch_item)
            // Because views are recycled, the tip icon is hidden and its listener cleared on every
            // bind; only type 12 shows it again.
            icon.visibility = View.GONE
            icon.setOnClickListener(null)
            when (item.moduleType) {
                11 -> {
                    title.text = ResUtils.getString(R.string.show_net_state)
                    val mmkv = PMMKV.getInstance().getMmkv()
                    switch.setOn(mmkv?.decodeBool("open_net_view", true) ?: true)
                }

                12 -> {
                    title.text = "中文输入"
                    val mmkv = PMMKV.getInstance().getMmkv()
                    switch.setOn(mmkv?.decodeBool("open_chinese_input", false) ?: false)
                    icon.visibility = View.VISIBLE
                    icon.setOnClickListener {
                        showChineseInputTip(icon)
                    }
                }
            }

            viewClick.setOnClickListener {
                // The new state is the inverse of the current one and is set on the switch before
                // it is applied. For example, a switch showing on becomes off, and
                // applySwitchState receives false.
                val isClose = !switch.isOn()
                switch.setOn(isClose)
                applySwitchState(item, isClose)
                switch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            switch.setOnClickListener {
                // The switch's isOn value is passed unchanged, so this path uses whatever state
                // the switch holds when its click listener runs.
                applySwitchState(item, switch.isOn())
                switch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            }
        }

        /**
         * Both branches call VipMenuHelper.postGameAlive first; any other moduleType does nothing.
         */
        fun applySwitchState(item: CombComponentBean, checked: Boolean) {
            when (item.moduleType) {
                11 -> {
                    VipMenuHelper.postGameAlive()
                    val map = HashMap<String, String>()
                    // This branch writes nothing to MMKV. It reports is_on as 1 or 2 and hands the
                    // change to clickCallback, which may be null.
                    map["is_on"] = if (checked) "1" else "2"
                    clickCallback?.onNetViewChanged(checked)
                    AppEventTrack.getInstance().trackClick(
                        "712.0.0.0.17333",
                        "menuNetStatus_0_0",
                        pageName,
                        map
                    )
                }

                12 -> {
                    VipMenuHelper.postGameAlive()
                    // Saving the choice lets convert show it on the next bind. The branch then
                    // sends switch_to_cn or switch_to_en to ZennoRioClient.onGameStatus.
                    PMMKV.getInstance().getMmkv()?.encode("open_chinese_input", checked)
                    val msg =
                        if (checked) "switch_to_cn" else "switch_to_en"
                    ZennoRioClient.onGameStatus(msg)
                }
            }
        }

        fun showChineseInputTip(targetView: ImageView) {
            val context = targetView.context
            val popup = OptimizationPopup(context)
            val width = ResUtils.dpToPx(294f)
            val message = ResUtils.getString(R.string.tip_chinese_input)
            val height = ResUtils.dpToPx(50f)
            popup.setContent(message, width, height)
            // The popup's left edge starts at the icon's left edge, then moves left by half its
            // width minus 9 dp. With a width of 294 dp that is -147 + 9 = -138 dp, which puts the
            // popup's center 9 dp right of the icon's left edge and 6 dp below it.
            popup.showAsDropDown(
                targetView,
                -width / 2 + ResUtils.dpToPx(9f),
                ResUtils.dpToPx(6f)
            )
        }
    }
}
