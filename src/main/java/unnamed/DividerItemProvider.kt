/*
 * Renders divider rows in a multi-type menu list. The provider reports the span count, layout and
 * view type it was built with, and convert sets the divider view's height to dpToPx(0.1f).
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.MenuComponentBean

class DividerItemProvider(override val spanCount: Int, override val layoutId: Int, private val type: Int) :
    BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    override val itemViewType: Int
        get() = type

    override fun convert(helper: BaseViewHolder, item: MenuComponentBean) {
        val view = helper.getView<View>(R.id.divider)
        // The cast needs the divider's layout params to be FrameLayout params; any other type
        // throws ClassCastException.
        val frameParams = view.layoutParams as FrameLayout.LayoutParams
        frameParams.height = ResUtils.dpToPx(0.1f)
        // Assigning the params back makes the view request a new layout with the new height.
        view.layoutParams = frameParams
    }

}
