/*
 * Binds a MainItemBean's feed data to a grid cell: its icon, its game name, then margins that
 * depend on curModuleIndex. The top margin marks the first row of a module. The start margin
 * shifts cells according to the index modulo 3.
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

class FeedItemProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override  val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    /**
     * Read once per provider from dimens and used as a signed start-margin offset.
     */
    val itemSpacing: Int =
        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10)

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imageView = helper.getView<ImageView>(R.id.imageView)

        // Items without feedResBean are left unbound, so a recycled view keeps whatever it showed
        // last.
        val feed = item.feedResBean ?: return

        ImageLoader.loadImage(item.feedResBean?.icon,R.drawable.default_icon,imageView)

        helper.setText(R.id.tv_game,feed.gameName)

        val flRoot = helper.getView<FrameLayout>(R.id.fl_root)
        val flLayoutParams:RecyclerView.LayoutParams = flRoot.layoutParams as RecyclerView.LayoutParams
        // 每个模块的第一排需要设置 margin
        flLayoutParams.topMargin = if (feed.curModuleIndex < 3 ){
            // Indexes 0 to 2 get 0 when the module has a name, else 24dp. Later indexes get 12dp.
            if (feed.hasModuleName){
                0
            } else {
                ResUtils.dpToPx(24F)
            }
        } else {
            ResUtils.dpToPx(12F)
        }

        // Reassigning layoutParams requests a relayout so that the changed margin takes effect.
        flRoot.layoutParams = flLayoutParams

        val llRoot = helper.getView<LinearLayout>(R.id.ll_root)
        val linearLayoutParams:FrameLayout.LayoutParams = llRoot.layoutParams as FrameLayout.LayoutParams

        // The offset comes from curModuleIndex % 3. For example, index 3 gives +itemSpacing, 4
        // gives 0 and 5 gives -itemSpacing.
        val op = when(feed.curModuleIndex % 3){
            0 -> {
                itemSpacing
            }
            2 -> {
                -itemSpacing
            }
            else -> {
                0
            }
        }
        linearLayoutParams.setMarginStart(op)

        llRoot.layoutParams = linearLayoutParams
    }
}
