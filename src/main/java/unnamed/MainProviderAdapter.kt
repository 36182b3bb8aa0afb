/*
 * Multi-type home feed adapter: each provider renders the item type it was registered for, and
 * getItemType chooses one by the item's moduleType. The grid span lookup asks a provider for its
 * spanCount when it implements SpanCountProvider and uses 12 otherwise.
 */
package unnamed

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.adapter.provider.HorizonTalListBigCardProvider
import com.cloud.mobilecloud.adapter.provider.HorizonTalListHProvider
import com.cloud.mobilecloud.adapter.provider.HorizonTalListVProvider
import com.cloud.mobilecloud.adapter.provider.RecentlyPlayProvider
import com.zennorio.xianjian.mi.bean.MainItemBean

class MainProviderAdapter:BaseProviderMultiAdapter<MainItemBean>(), LoadMoreModule {
    val items = mutableListOf<MainItemBean>()

    init {
        addItemProvider(RecentlyPlayProvider(12, R.layout.item_recently_play, 3))
        addItemProvider(TitleProvider(12, R.layout.item_title, 4))
        addItemProvider(FeedItemProvider2(4, R.layout.item_big_icon, 5))
        addItemProvider(VerticalListProvider(12, R.layout.item_vertical_list, 6))
        addItemProvider(EmptyDividerProvider(12, R.layout.item_empty_view, 2))
        addItemProvider(GameCardProvider(3, R.layout.item_small_icon, 7, ""))
        addItemProvider(HorizonTalListHProvider(12, R.layout.item_horizontal_list_h, 8))
        addItemProvider(HorizonTalListVProvider(12, R.layout.item_horizontal_list_v, 9))
        addItemProvider(BannerProvider(12, R.layout.item_big_banner, 10))
        addItemProvider(ZennoRioItemProvider(12, R.layout.item_big_card, 11))
        addItemProvider(HorizonTalListBigCardProvider(12, R.layout.pad_item_horizontal_bigcard, 12))

        setGridSpanSizeLookup { manager, viewType, position ->
            val provider = this.getItemProvider(viewType)
            // Example: a provider implementing SpanCountProvider that returns 4 takes 4 grid
            // columns per item, while one that does not takes 12.
            if (provider is SpanCountProvider){
                provider.spanCount
            }else{
                12
            }
        }
    }

    /**
     * An item whose moduleType matches no registered provider has no provider to render it.
     */
    public override fun getItemType(data: List<MainItemBean>, position: Int): Int {
        return data[position].moduleType
    }

    /**
     * Clears and refills the same items list object in place; no notify call is made here.
     */
    fun setItems(data: Collection<MainItemBean>) {
        items.apply {
            clear()
            addAll(data)
        }
    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        super.onBindViewHolder(helper, position)
    }

    companion object

}
