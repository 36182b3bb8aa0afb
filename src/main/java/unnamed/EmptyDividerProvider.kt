/*
 * Grid item provider for an empty spacer row, which sets its divider's height from the item's
 * emptyViewBean.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class EmptyDividerProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val dividerView = helper.getView<View>(R.id.divider)
        // The cast requires the divider's parent to be a FrameLayout; a missing bean or height
        // gives 0 px, and assigning the params back requests a new layout.
        val layoutParams = dividerView.layoutParams as FrameLayout.LayoutParams
        // 更改分割线
        layoutParams.height = item.emptyViewBean?.dividerHeight ?: 0
        // 重设布局
        dividerView.layoutParams = layoutParams
    }

}
