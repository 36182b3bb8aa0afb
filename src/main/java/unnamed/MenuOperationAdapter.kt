/*
 * Multi-type grid adapter for the side menu. Each MenuComponentBean's moduleType picks one of the
 * registered item providers, and the grid span lookup asks that provider for its span. The helper
 * methods scan only the currently attached child views of the RecyclerView and match them by item
 * view type: type 4 for definition items, type 2 for remaining-time items. They then act on the
 * provider registered for that type. Because the library keeps one provider per type, every
 * matching child leads to the same provider instance. Exceptions thrown while scanning are
 * swallowed. A method then returns its default: null, -1 or nothing.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.adapter.provider.CommonItemProvider
import com.cloud.mobilecloud.adapter.provider.SwitchItemProvider
import com.cloud.mobilecloud.fragment.MenuCommonOperationFragment
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.welbenia.common.mmkv.PMMKV

class MenuOperationAdapter(
        private val pageName: String,
        private val needReduceSpacing: Boolean,
        private val pageId: Int,
        private val fragment: MenuCommonOperationFragment
) : BaseProviderMultiAdapter<MenuComponentBean>() {

    /**
     * Child index among attached views where findDefinitionProvider last saw a type-4 holder. It
     * stays -1 until then.
     */
    private var index: Int = -1

    /**
     * Providers get the fragment as their callback target.
     */
    private var listener: MenuOperationAdapterListener = fragment

    init {
        // getItemType returns moduleType, so a bean's moduleType picks its provider. The lookups
        // below expect types 2 and 4 to give RemainTimeProvider and PopupMenuWindow.
        addItemProvider(SpanVipCardProvider(12, R.layout.item_menu_cloud_vip_card, 1, pageName,needReduceSpacing))
        addItemProvider(RemainTimeProvider(12, R.layout.item_menu_remain_time, 2, pageName,pageId))
        addItemProvider(GameMenuItemProvider(12, R.layout.item_game_status, 3, pageName, listener))
        addItemProvider(PopupMenuWindow(12, R.layout.item_definition, 4, pageName, listener))
        addItemProvider(SwitchItemProvider(12, R.layout.item_menu_switch, 5, pageName, listener))
        addItemProvider(CommonItemProvider(12, R.layout.item_menu_common, 6, pageName,needReduceSpacing, listener))
        addItemProvider(DividerItemProvider(12, R.layout.item_empty_view, 0))

        // A SpanCountProvider2 supplies its own span size. Any other provider gets 12.
        setGridSpanSizeLookup { _, viewType, _ ->
            val provider = getItemProvider(viewType)
            if (provider is SpanCountProvider2) {
                provider.spanCount
            } else 12
        }
    }

    /**
     * The view type is the bean's moduleType. A moduleType with no registered provider has nothing
     * to bind it.
     */
    override fun getItemType(data: List<MenuComponentBean>, position: Int): Int {
        return data[position].moduleType
    }

    /**
     * 查找画质定义Provider
     */
    fun findDefinitionProvider(): PopupMenuWindow? {
        // Returns null while the adapter is not attached to a RecyclerView.
        val view = recyclerViewOrNull ?: return null
        try {
            var positionVector: Int
            //遍历的item
            var item: View
            //遍历的ViewHolder
            var holder: RecyclerView.ViewHolder?
            //有效item数量
            val itemCount = view.childCount
            //遍历query
            for (i in 0 until itemCount) {
                item = view.getChildAt(i)
                holder = view.getChildViewHolder(item)
                if (holder != null) {
                    positionVector = holder.itemViewType
                    if (positionVector == 4) {
                        //获取布局类型，如果是definition则返回
                        val provider = getItemProvider(positionVector)
                        // This is the child index within the visible views, not the adapter
                        // position. It is recorded before the provider type check.
                        index = i
                        if (provider is PopupMenuWindow) {
                            return provider
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
        }

        // Reached when no attached child has type 4, or when scanning threw.
        return null
    }

    /**
     * 获取画质provider的下标
     */
    fun getDefinitionIndex() = index

    /**
     * Only children currently laid out are checked, so a remaining-time item scrolled off screen
     * is not reached.
     */
    fun dismissRemainTimeTips() {
        val view = recyclerViewOrNull ?: return
        try {
            var positionVector: Int
            //遍历的item
            var item: View
            //遍历的ViewHolder
            var holder: RecyclerView.ViewHolder?
            //有效item数量
            val itemCount = view.childCount
            //遍历query
            for (i in 0 until itemCount) {
                item = view.getChildAt(i)
                holder = view.getChildViewHolder(item)
                if (holder != null) {
                    positionVector = holder.itemViewType
                    if (positionVector == 2) {
                        val provider = getItemProvider(positionVector)
                        (provider as? RemainTimeProvider)?.dismissTipPopup()
                    }
                }
            }
        } catch (ignored: Throwable) {
        }

    }

    /**
     * 设置指定的画质定义缓存
     */
    fun saveDefinitionCache(key: Int) {
        // Writes the key to the default MMKV instance, if getMmkv returns one. Otherwise nothing
        // is stored.
        PMMKV.getInstance().getMmkv()?.encode("cache_definition_key", key)
    }

    /**
     * 设置指定的画质选中
     */
    fun indexOfDefinition(index: Int) = selectDefinition(4, index)

    /**
     * 侧边菜单的画面定义item
     */
    fun selectDefinition(itemModuleType: Int, index: Int): Int {
        //设置值
        var reIndex = -1
        // -1 is returned when the adapter has no RecyclerView, no child matches, or scanning
        // throws.
        val view = recyclerViewOrNull ?: return reIndex
        try {
            var positionVector: Int
            //遍历的item
            var item: View
            //遍历的ViewHolder
            var holder: RecyclerView.ViewHolder?
            //有效item数量
            val itemCount = view.childCount
            //遍历query
            for (i in 0 until itemCount) {
                item = view.getChildAt(i)
                holder = view.getChildViewHolder(item)
                if (holder != null) {
                    positionVector = holder.itemViewType
                    // Every attached child of the requested type triggers a call on the same
                    // provider. So with two matching children, selectDefinition runs twice.
                    if (positionVector == itemModuleType) {
                        val provider = getItemProvider(positionVector)
                        (provider as? PopupMenuWindow)?.let {
                            // The value from the last matching child wins.
                            reIndex = it.selectDefinition(index)
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
        return reIndex
    }

    /**
     * Implemented by MenuCommonOperationFragment and passed to the item providers so that taps
     * inside menu items reach the fragment.
     */
    interface MenuOperationAdapterListener {
        //网络统计是否展开隐藏
        fun onNetViewChanged(isCheck: Boolean)

        //滚动到所需要的距离，达到网络界面显示初始化问题
        fun scrollBy(minSpace: Int)

        //游戏超清画质点击
        fun onSuperResolutionClick()

        //游戏超清画质开关
        fun onSuperResolutionToggle(isCheck: Boolean)

        //qq扫码
        fun openQqScan()

        /**
         * 打开Steam商店
         */
        fun openSteamStore()

        //点击下载
        fun onDownloadClick()


        //重启steam
        fun onRestartSteamClick()

        //点击重启游戏
        fun onRestartGameClick()

        //点击立即退出
        fun onKillGameClick()

        //点击意见反馈
        fun onFeedbackClick()

        //所需要的设备点击
        fun onCommonDialogClick()

        //点击了云游戏菜单
        fun onYunMenuClick()
    }

    companion object
}
