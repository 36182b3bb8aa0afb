/*
 * Binds a game-record row in a multi-type list adapter: the icon, game name and formatted play
 * duration are written into the row, then fixed top and side margins are set on the row's root
 * layout. Items without a record get the default icon and empty text, and skip the margin step.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean
import android.widget.ImageView

class GameRecordItemProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    /**
     * Resolved once when the provider is constructed, so every bind reuses the same pixel values.
     */
    private val topMarginPx: Int = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)

    private val horizontalMarginPx: Int = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_33)

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imageView: ImageView = helper.getView(R.id.imageView)
        // An item without a game record clears the icon, name and duration before returning.
        val gameRecordBean = item.gameRecordItemBean ?: run {
            ImageLoader.loadImage(null, R.drawable.default_icon, imageView)
            helper.setText(R.id.tv_game, "")
            helper.setText(R.id.tv_desc, "")
            // Returning here leaves convert, so the margin code below never runs for items without
            // a record.
            return
        }
        ImageLoader.loadImage(
            gameRecordBean.staticIconUrl, R.drawable.default_icon, imageView
        )
        helper.setText(R.id.tv_game, gameRecordBean.gameName)
        // The total duration is turned into an hours and minutes string, then placed into the
        // game_play_expire_hours format string.
        val timeDuration = DurationFormatter
            .formatHoursMinutes(gameRecordBean.totalGameDuration)
        helper.setText(
            R.id.tv_desc, ResUtils.getFormattedString(R.string.game_play_expire_hours, timeDuration)
        )
        //设置上边距以及左右边距
        val ctlLayout: ConstraintLayout = helper.getView(R.id.ctl_layout)
        // The cast requires the root view's params to be RecyclerView.LayoutParams; any other type
        // throws ClassCastException.
        val layoutParams: RecyclerView.LayoutParams =
            ctlLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = topMarginPx
        layoutParams.leftMargin = horizontalMarginPx
        layoutParams.rightMargin = horizontalMarginPx
        // Assigning the params back is what makes the view take up the changed margins.
        ctlLayout.layoutParams = layoutParams
    }
}
