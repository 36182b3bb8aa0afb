/*
 * Binds a feed entry's icon and game name into a cell and sets the cell's margins from its index
 * within a module. Type, span count and layout id come straight from the constructor. convert
 * returns early when feedResBean is null, otherwise loads the icon with a default placeholder and
 * then adjusts the top and start margins.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

/**
 * Feed选项提供者
 *
 */

class FeedItemProvider2(
    val sc: Int,
    val viewId: Int,
    val viewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    val marginSmall = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10)
    val marginMedium = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
    val marginLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    val marginXLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)


    override val itemViewType: Int
        get() = viewType

    override val spanCount: Int
        get() = sc

    override val layoutId: Int
        get() = viewId

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val headView = helper.getView<ImageView>(R.id.imageView)
        val resBean = item.feedResBean ?: return
        ImageLoader.loadImage(
            item.feedResBean?.icon,
            R.drawable.default_icon,
            headView
        )
        helper.setText(R.id.tv_game, resBean.gameName)
        //设置顶部Margin
        val fl = helper.getView<FrameLayout>(R.id.fl_root)
        val frameLayoutParams = fl.layoutParams
        val rLayoutParmas = frameLayoutParams as RecyclerView.LayoutParams
        // The first three items of a module (index 0 to 2) get the large gap when the module has a
        // name or is the first module, else the extra-large gap; every later item gets the medium
        // gap.
        if (resBean.curModuleIndex < 3) {
            rLayoutParmas.topMargin = if (resBean.hasModuleName || resBean.firstModule) {
                marginLarge
            } else {
                marginXLarge
            }
        } else {
            rLayoutParmas.topMargin = marginMedium
        }
        fl.layoutParams = rLayoutParmas
        //设置开始Margin
        val ll = helper.getView<LinearLayout>(R.id.ll_root)
        val llParms = ll.layoutParams as FrameLayout.LayoutParams
        // Start margin cycles in groups of three: index 4 gives 4 % 3 = 1, so marginStart is 0;
        // index 5 gives 2, so a negative marginSmall shifts the cell toward the start.
        val gapIndex = resBean.curModuleIndex % 3
        llParms.marginStart = when (gapIndex) {
            0 -> {
                marginSmall
            }

            1 -> {
                0
            }

            2 -> {
                0 - marginSmall
            }

            else -> {
                0
            }
        }
        ll.layoutParams = llParms
    }
}
