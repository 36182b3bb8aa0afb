/*
 * Renders a spacer row in a multi-type list by sizing a divider view's height from the item's
 * data.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class MainDividerProvider(override val spanCount: Int, override val layoutId: Int, override val itemViewType: Int) :
    BaseItemProvider<MainItemBean>(),
    BannerItemSpec {

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val view = helper.getView<View>(R.id.divider)
        // The cast requires the divider's parent to give it FrameLayout.LayoutParams. Any other
        // layout would throw here.
        val params = view.layoutParams as FrameLayout.LayoutParams
        // A missing emptyViewBean or a missing dividerHeight gives a height of 0, which collapses
        // the divider.
        params.height = item.emptyViewBean?.dividerHeight ?: 0
        view.layoutParams = params
    }
}
