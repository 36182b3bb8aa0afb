/*
 * Shows main-page items in a grid, choosing a provider per item by its moduleType. Providers that
 * implement SpanCountProvider set how many spans their row takes, and any other provider defaults
 * to 12 spans.
 */
package unnamed

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class MainMultiAdapter(val pageName: String) : BaseProviderMultiAdapter<MainItemBean>() {
    init {
        addItemProvider(TitleProvider(12, R.layout.item_title, 4))
        addItemProvider(GameRecordItemProvider(12, R.layout.item_vertical_list, 3))
        addItemProvider(EmptyDividerProvider(12, R.layout.item_empty_view, 2))
        addItemProvider(GameCardProvider(3, R.layout.item_small_icon, 7, pageName))
        setGridSpanSizeLookup { _, viewType, _ ->
            return@setGridSpanSizeLookup when (val provider = getItemProvider(viewType)) {
                is SpanCountProvider -> provider.spanCount
                else -> 12
            }
        }
    }

    /**
     * moduleType is used directly as the view type, so it must match a type that some registered
     * provider handles.
     */
    override fun getItemType(data: List<MainItemBean>, position: Int): Int {
        return data[position].moduleType
    }

    companion object
}
