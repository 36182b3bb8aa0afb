package unnamed

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class EmptyDividerProvider(
    private val spanCount: Int,
    private val layoutId: Int,
    private val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    override fun g(): Int {
        return itemViewType
    }

    override fun getSpanCount(): Int {
        return spanCount
    }

    override fun h(): Int {
        return layoutId
    }

    override fun b(helper: BaseViewHolder, item: MainItemBean) {
        val dividerView = helper.getView<View>(R.id.divider)
        val layoutParams = dividerView.layoutParams as FrameLayout.LayoutParams
        // 更改分割线
        layoutParams.height = item.emptyViewBean?.dividerHeight ?: 0
        // 重设布局
        dividerView.layoutParams = layoutParams
    }

}
