/*
 * Item provider for a multi-type list adapter. It binds a game icon and name from
 * MainItemBean.feedResBean. Its column count follows DensityManager's screen level. A tap on the
 * cloud-game view posts a game_pre_login RxBus event carrying the game id, the page the provider
 * was built for and an x86 flag, then reports feed tracking.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isX86Arch
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.hwangjr.rxbus.RxBus

class GameItemProvider(
    private val defaultSpanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int,
    private val fromPage: String,
) :
    BaseItemProvider<MainItemBean>(), BannerItemSpec {
    init {
        // Registering the view here is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.tv_cloud_game)

    }

    /**
     * Screen levels 3, 2 and 1 give 3, 4 and 6 columns. Any other level falls back to the
     * constructor's span count.
     */
    override val spanCount: Int get() {
        val densityManager = DensityManager
        // getScreenLevel is read again for each comparison below, so the logged level and the one
        // compared come from separate calls.
        Logger.log("windowType: ${densityManager.getScreenLevel()}")
        // Column count follows the screen level, otherwise the given span count
        if (densityManager.getScreenLevel() == 3) {
            return 3
        } else if (densityManager.getScreenLevel() == 2) {
            return 4
        } else if (densityManager.getScreenLevel() == 1) {
            return 6
        }
        return defaultSpanCount
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imageView = helper.getView<ImageView>(R.id.imageView)
        val gameData = item.feedResBean
        // Items without feedResBean bind nothing.
        gameData ?: return

        // default_icon is passed alongside the icon URL to ImageLoader.
        ImageLoader.loadImage(item.feedResBean?.icon, R.drawable.default_icon, imageView)
        helper.setText(R.id.tv_game, gameData.gameName)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MainItemBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_cloud_game -> {
                // Nothing is posted or tracked unless both feedResBean and gameId are non-null.
                data.feedResBean?.let { gameData ->
                    gameData.gameId?.let {
                        // A null architecture is treated as "ARM" before the x86 check.
                        RxBus.get().post(
                            "game_pre_login",
                            GamePreLoginEvent(it, fromPage, isX86Arch(gameData.architecture ?: "ARM"))
                        )
                        // Tracking runs after the event is posted.
                        FeedTrackReporter.trackFeedShow(gameData)
                    }
                }
            }

        }
    }
}
