/*
 * Shows a menu item where the user picks a picture-quality level from a five-column grid and
 * toggles a super-resolution switch. It can also show a tip popup anchored to that row. convert
 * stores the bound views in fields, so the other methods act on the views from the most recent
 * bind. The nested DefinitionAdapter keeps the selection, which starts from a stored key, and
 * posts each choice on RxBus, while switch changes reach itemClickCallBack through
 * notifySwitchChanged.
 */
package unnamed

import android.graphics.Point
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.GameDisplay
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.EnhanceTipPopWindow
import com.cloud.mobilecloud.widget.CustomSwitch
import com.zennorio.xianjian.mi.bean.ChooseHdBean
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.zennorio.xianjian.mi.bean.event.SwitchEnhancePopShowEvent
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.network.NetworkHelper
import com.hwangjr.rxbus.RxBus
import unnamed.MenuOperationAdapter.MenuOperationAdapterListener

class PopupMenuWindow(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val itemClickCallBack: MenuOperationAdapterListener?) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    private var superResolutionItem: LinearLayout ?= null
    private var switchView: CustomSwitch? = null
    private var definitionAdapter: DefinitionAdapter? = null
    private var tipWindow: EnhanceTipPopWindow? = null


    fun setSuperResolutionVisible(show: Boolean) {
        if (show) {
            superResolutionItem?.visibility = View.VISIBLE
        } else {
            superResolutionItem?.visibility = View.GONE
        }
    }

    /**
     * Packs two flags into a Point rather than a position: x is 1 when the super-resolution row is
     * visible, and y is 1 when the switch is on, so a visible row with the switch off gives (1,
     * 0).
     */
    fun getPopupPosition(): Point {
        val showSuperResolution = if (superResolutionItem?.visibility == View.VISIBLE) {
            1
        } else {
            0
        }
        val switchOpen = if (switchView?.isOn() == true) {
            1
        } else {
            0
        }
        return Point(showSuperResolution, switchOpen)
    }

    fun fillDefinitionList(adapter: DefinitionAdapter?) {
        val list = mutableListOf<ChooseHdBean>()
        // Builds the five entries in a fixed display order, and each entry stores its GameDisplay
        // ordinal, which onItemSelected later posts as the chosen level.
        list.add(ChooseHdBean(ResUtils.getString(R.string.auto_clear), GameDisplay.AUTO_HD.ordinal))
        list.add(ChooseHdBean(ResUtils.getString(R.string.quick_clear), GameDisplay.QUICK_HD.ordinal))
        list.add(ChooseHdBean(ResUtils.getString(R.string.low_clear), GameDisplay.NORMAL_HD.ordinal))
        list.add(ChooseHdBean(ResUtils.getString(R.string.high_clear), GameDisplay.HIGH_HD.ordinal))
        list.add(ChooseHdBean(ResUtils.getString(R.string.ultla_clear), GameDisplay.SUPER_HD.ordinal))
        adapter?.setList(list)
    }

    fun notifySwitchChanged(isChecked: Boolean) {
        itemClickCallBack?.onSuperResolutionToggle(isChecked)
    }

    /**
     * Returns the position the adapter ends up on, which stays unchanged when pos is out of range;
     * -1 means no item has been bound yet.
     */
    fun selectDefinition(pos: Int): Int {
        definitionAdapter?.setSelectedPosition(pos)
        return definitionAdapter?.getSelectedPosition() ?: -1
    }

    fun setSwitchChecked(isChecked: Boolean) {
        switchView?.setOn(isChecked)
    }

    /**
     * Reuses an existing layout manager and adapter, so rebinding the same RecyclerView keeps the
     * current selection; the cast assumes any adapter already set is a DefinitionAdapter.
     */
    fun ensureAdapter(rv: RecyclerView): DefinitionAdapter {
        if (rv.layoutManager == null) {
            rv.layoutManager = GridLayoutManager(rv.context, 5)
            rv.itemAnimator = null
        }
        val ad = if (rv.adapter == null) {
            DefinitionAdapter(pageName).also { adapter ->
                rv.adapter = adapter
                adapter.setOnItemClickListener { _, view, position ->
                    val tempItem = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
                    adapter.onItemSelected(view, tempItem, position)
                }
            }
        } else {
            rv.adapter as DefinitionAdapter
        }
        return ad
    }

    override fun convert(helper: BaseViewHolder, item: MenuComponentBean) {
        val rv = helper.getView<RecyclerView>(R.id.rv_definition)
        // These fields are overwritten on every bind, so they always point at the views of the
        // most recently bound item.
        superResolutionItem = helper.getView(R.id.ll_super_resolution_item)
        switchView = helper.getView(R.id.switch_sw)
        val descView = helper.getView<FrameLayout>(R.id.fl_enhancement_effect_desc)
        val adapter = ensureAdapter(rv)
        superResolutionItem?.let {
            // 仅当 x 在 1..3 之间时显示超分选项
            val level = AppGlobal.instanceLazy.superResolution.x
            // For example, a value of 2 shows the row, while 0 or 4 hides it.
            if (level in 1..3) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        definitionAdapter = adapter
        fillDefinitionList(adapter)
        switchView?.let { switchButton ->
            switchButton.setOn(AppGlobal.instanceLazy.downloadCount == 1)
            // Reports whatever isOn returns when the listener runs; unlike the row click below,
            // this listener does not call setOn itself.
            switchButton.setOnClickListener {
                notifySwitchChanged(switchButton.isOn())
                switchButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
        superResolutionItem?.setOnClickListener {
            switchView?.let { switchButton ->
                val checked = !switchButton.isOn()
                switchButton.setOn(checked)
                notifySwitchChanged(checked)
                switchButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
        descView.setOnClickListener {
            itemClickCallBack?.onSuperResolutionClick()
        }
    }

    /**
     * Returns without showing anything when showPop is false, or when the landscape tip would not
     * fit across the screen. It also shows nothing when the tip would run past the bottom of the
     * screen and forceShow is false; in that case the list is scrolled instead.
     */
    fun showPopWindow(showLandPopWindow : Boolean = true, showPop: Boolean = true, forceShow: Boolean = false) {
        if (!showPop) {
            return
        }
        superResolutionItem?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)

            val tipsHeight = if (showLandPopWindow) {
                // Estimated bottom of the tip in pixels: row top minus 35dp, plus 168dp, plus a
                // 20dp margin. At 3px per dp with the row top at 600, that is 600 − 105 + 504 + 60
                // = 1059.
                location[1] - ResUtils.dpToPx(35f) + ResUtils.dpToPx(168f) + ResUtils.dpToPx(20f)
            } else {
                if (FoldDeviceUtils.isFolded()) {
                    location[1] + ResUtils.dpToPx(245f) + ResUtils.dpToPx(20f)
                } else {
                    // Unfolded portrait gives 0, so the height check never blocks the tip there.
                    0
                }
            }
            if (showLandPopWindow) {
                val tipWidth = ResUtils.dpToPx(657f) + ResUtils.dpToPx(20f)
                val totalWidth = location[0] + tipWidth
                val screenWidth = AppGlobal.instanceLazy.screenWidth
                // At 3px per dp the tip needs 2031px, so a row starting at x = 200 on a screen
                // 2200px wide stops here.
                if (totalWidth > screenWidth) {
                    Logger.log(" switchEnhanceGuidePopWindow  totalWidth:$totalWidth > screenWidth:$screenWidth")
                    return
                }
            }
            val screenHeight = AppGlobal.instanceLazy.screenHeight
            if (tipsHeight > screenHeight && !forceShow) {
                // 手机竖屏时，超清描述高度超过屏幕高度，提示页面滚动
                itemClickCallBack?.scrollBy(tipsHeight - screenHeight)
                return
            }
        }

        superResolutionItem?.context?.let {
            tipWindow = EnhanceTipPopWindow(it, showLandPopWindow)
            val offsetY = if (showLandPopWindow) {
                ResUtils.dpToPx(81f)
            } else {
                if (FoldDeviceUtils.isFolded()) {
                    ResUtils.dpToPx(46f)
                } else {
                    ResUtils.dpToPx(255f)
                }
            }
            // The negative y offset moves the popup up from its default place just below the row.
            tipWindow?.showAsDropDown(superResolutionItem, 0, -offsetY)
            AppEventTrack.INSTANCE.trackViewItem("sup_Introduction", pageName)
            RxBus.get().post("switch_enhance_pop_show", SwitchEnhancePopShowEvent(true, showLandPopWindow))
        }
    }


    class DefinitionAdapter(
        pageName: String,
        val callback: MenuOperationAdapterListener? = null) : BaseQuickAdapter<ChooseHdBean, BaseViewHolder>(R.layout.item_definition_child) {

        /**
         * Position of the highlighted cell, read from storage, with 0 when nothing is stored or
         * storage is unavailable.
         */
        private var selected: Int

        init {
            //画质
            selected = PMMKV.getInstance().getMmkv()?.decodeInt("cache_definition_key", 0) ?: 0
        }

        fun getSelectedPosition(): Int {
            return selected
        }

        fun setSelectedPosition(position: Int) {
            // An out-of-range position, or picking the current cell again, changes nothing;
            // otherwise only the old and new cells are rebound.
            if (position in 0 until itemCount) {
                if (selected != position) {
                    val oldPosition = selected
                    selected = position
                    if (oldPosition >= 0) {
                        notifyItemChanged(oldPosition)
                    }
                    notifyItemChanged(selected)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: ChooseHdBean) {
            helper.getView<TextView>(R.id.tv_definition_status).apply {
                this.isEnabled = selected == helper.adapterPosition
                this.text = item.content
            }
        }

        fun onItemSelected(view: View, item: ChooseHdBean, position: Int) {
            setSelectedPosition(position)
            // The level posted is the entry's GameDisplay ordinal, not its position in the list.
            RxBus.get().post("Game_display_level", DisplaySettings(item.level))
            if (NetworkHelper.isConnected) {
                showLevelTip(item.level)
            } else {
                ToastHelper.showToastMessage("画质切换成功")
            }
        }

        fun showLevelTip(level: Int) {
            // Levels with no message, such as AUTO_HD, give an empty string and no toast.
            val desc = when {
                level == GameDisplay.QUICK_HD.ordinal -> "已切换至极速，每小时消耗流量约500M"
                level == GameDisplay.NORMAL_HD.ordinal -> "已切换至标清，每小时消耗流量约900M"
                level == GameDisplay.HIGH_HD.ordinal -> "已切换至高清，每小时消耗流量约1.8G"
                level == GameDisplay.SUPER_HD.ordinal -> "已切换至超清，每小时消耗流量约3.5G"
                else -> ""
            }
            if(!TextUtils.isEmpty(desc)){
                ToastHelper.showToastMessage(desc)
            }
        }
    }
}
