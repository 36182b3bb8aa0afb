/*
 * Builds a multi-type grid list in which each item's view type is its moduleType, served by one of
 * four registered providers. The page name from the constructor goes only to the game item
 * provider.
 */
package unnamed

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class MainListAdapter(val fromPage: String) :
    BaseProviderMultiAdapter<MainItemBean>() {

    init {
        addItemProvider(ModuleTitleProvider(24, R.layout.pad_item_title, 4))
        addItemProvider(VerticalListProvider(24, R.layout.pad_item_vertical_list, 3))
        addItemProvider(
            MainDividerProvider(
                24,
                R.layout.item_empty_view, 2
            )
        )
        addItemProvider(
            GameItemProvider(
                6,
                R.layout.pad_item_small_icon,
                7,
                fromPage = fromPage
            )
        )
        // A provider that implements BannerItemSpec decides its own span; every other view type
        // takes span 24.
        setGridSpanSizeLookup { _, viewType, _ ->
            val itemProvider = this.getItemProvider(viewType)
            return@setGridSpanSizeLookup if (itemProvider is BannerItemSpec) {
                itemProvider.spanCount
            } else {
                24
            }
        }
    }

    override fun getItemType(data: List<MainItemBean>, position: Int): Int {
        return data[position].moduleType
    }

    companion object
}
