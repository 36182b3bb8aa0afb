/*
 * Binds a game card in a grid feed: icon, name, and margins chosen from the card's row and column.
 * It also turns a tap on the cloud game button into a pre-login event. The column count is read
 * again at each bind from the fold device state.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isX86Arch
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.hwangjr.rxbus.RxBus

class GameCardProvider(spanCount: Int, layoutId: Int, itemViewType: Int, private val pageName: String) :
        BaseItemProvider<MainItemBean>(), SpanCountProvider {

    private val dimenp4=ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_4)
    private val dimenp12=ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_12)
    private val dimenp30=ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
    private val dimenp50=ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val dimenp70=ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)


    /**
     * Registers the button so that its taps reach onChildClick.
     */
    init {
        addChildClickViewIds(R.id.tv_cloud_game)
    }


    override val itemViewType: Int = itemViewType

    /**
     * 4 on fold devices, 3 on the normal layout or when not half open, otherwise 2.
     */
    override val spanCount: Int
        get() = when {
            FoldDeviceUtils.isFoldDevice() -> {
                4
            }
            FoldDeviceUtils.isNormalLayout() || !FoldDeviceUtils.isHalfOpenWrapper() -> {
                3
            }
            else -> {
                2
            }
        }

    override val layoutId: Int = layoutId

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imgView = helper.getView<ImageView>(R.id.imageView)
        // A card without a feed resource returns here, before any text or margin is bound.
        val feedResBean = item.feedResBean ?: return

        //-----------游戏图标-----------
        ImageLoader.loadImage(item.feedResBean?.icon,
                R.drawable.default_icon, imgView)
        helper.setText(R.id.tv_game,feedResBean.gameName)

        // spanCount 4, 3 and 2 give 3, 4 and 6. The index math below uses this value as the number
        // of cards per row.
        val staggered = 12/spanCount

        val lp = helper.getView<LinearLayout>(R.id.ll_root).layoutParams as RecyclerView.LayoutParams
        // Cards with curModuleIndex below staggered form the first row. They get dimenp50 when the
        // module has a name or is the first module, and dimenp70 otherwise. Every later row gets
        // dimenp30.
        lp.topMargin = if(feedResBean.curModuleIndex < staggered){
            if(feedResBean.hasModuleName || feedResBean.firstModule){
                dimenp50
            }else{
                dimenp70
            }
        }else{
            dimenp30
        }
        helper.getView<LinearLayout>(R.id.ll_root).layoutParams=lp


        val lp2 = helper.getView<LinearLayout>(R.id.ll_root).layoutParams as RecyclerView.LayoutParams
        // The column is curModuleIndex % staggered: 0 gives dimenp12, 1 gives dimenp4, 2 gives
        // -dimenp4, and anything higher gives -dimenp12. For example, with staggered 4, index 7 is
        // column 3 and gets -dimenp12. With staggered 3, -dimenp12 is never reached.
        lp2.marginStart=when{
            feedResBean.curModuleIndex % staggered == 0 ->{
                dimenp12
            }
            feedResBean.curModuleIndex % staggered == 1 ->{
                dimenp4
            }
            feedResBean.curModuleIndex % staggered == 2 ->{
                -dimenp4
            }
            else ->{
                -dimenp12
            }
        }
        helper.getView<LinearLayout>(R.id.ll_root).layoutParams=lp2

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MainItemBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_cloud_game -> {
                //预登录
                data.feedResBean?.apply {
                    this.gameId?.let {
                        // Sent only when gameId is non-null. A null architecture is checked as
                        // "ARM". The post is followed by a feed show report.
                        RxBus.get().post("game_pre_login", GamePreLoginEvent(it, this@GameCardProvider.pageName, isX86Arch(data.feedResBean?.architecture ?: "ARM")));
                        FeedTrackReporter.trackMineFeedShow(this)
                    }
                }
            }
        }

    }


}
