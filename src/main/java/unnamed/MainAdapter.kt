package unnamed

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cloud.mobile.R
import com.cloud.padcloud.adapter.provider.HorizonTalListBigCardProvider
import com.cloud.padcloud.adapter.provider.HorizonTalListHProvider
import com.cloud.padcloud.adapter.provider.HorizonTalListVProvider
import com.cloud.padcloud.adapter.provider.RecentlyPlayProvider
import com.zennorio.xianjian.mi.bean.MainItemBean

/**
 * Home feed of the pad on a 24-span grid. The view type is the item's moduleType, and every type
 * the feed sends needs a provider here.
 */
class MainAdapter : BaseProviderMultiAdapter<MainItemBean>(), LoadMoreModule {

    /**
     * The feed as loaded, before the screen-level filter. The fragment filters it again after a
     * configuration or multi-window change without reloading.
     */
    private val sourceList = mutableListOf<MainItemBean>()

    init {
        addItemProvider(MainDividerProvider(24, R.layout.item_empty_view, 2))
        addItemProvider(RecentlyPlayProvider(24, R.layout.pad_item_recently_play, 3))
        addItemProvider(ModuleTitleProvider(24, R.layout.pad_item_title, 4))
        addItemProvider(GameCardProvider2(24, R.layout.pad_item_vertical_list, 6))
        addItemProvider(GameItemProvider(6, R.layout.pad_item_small_icon, 7, "homePage"))
        addItemProvider(HorizonTalListHProvider(24, R.layout.item_horizontal_list_h, 8))
        addItemProvider(HorizonTalListVProvider(24, R.layout.item_horizontal_list_v, 9))
        addItemProvider(BannerProvider(24, R.layout.item_big_banner, 10))
        addItemProvider(ZennoRioItemProvider(12, R.layout.pad_item_big_card, 11))
        addItemProvider(HorizonTalListBigCardProvider(24, R.layout.pad_item_horizontal_bigcard, 12))
        // Providers that give a span count take it; any other view type fills the row.
        setGridSpanSizeLookup { _, viewType, _ ->
            val provider = getItemProvider(viewType)
            if (provider is BannerItemSpec) provider.spanCount else 24
        }
    }

    override fun getItemType(data: List<MainItemBean>, position: Int): Int {
        return data[position].moduleType
    }

    fun setSourceList(list: Collection<MainItemBean>) {
        sourceList.clear()
        sourceList.addAll(list)
    }

    fun getSourceList(): List<MainItemBean> = sourceList
}
