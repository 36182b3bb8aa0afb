/*
 * Binds a banner list item by loading the item's image URL into its image view, with a default
 * banner drawable shown meanwhile or on failure.
 */
package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

class BannerProvider(
        override val spanCount: Int,
        override val layoutId: Int, override val itemViewType: Int) :
        BaseItemProvider<MainItemBean>(), BannerItemSpec, SpanCountProvider {

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imgView = helper.getView<ImageView>(R.id.imageView)
        // Items without a feed resource skip loading, so a recycled view keeps its previous image.
        item.feedResBean?.let {
            ImageLoader.loadImage(it.imageUrl, R.drawable.banner_default_icon, imgView)
        }
    }


}
