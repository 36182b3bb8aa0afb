/*
 * Binds a game menu list item: a download status control, the game's icon and name, and a click on
 * the status control forwarded to the adapter listener. State comes from shared sources rather
 * than the bound item: a cached download Bundle in MMKV for the status, and restored game info for
 * the icon and title.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.widget.GradientProgressView
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.widget.CloudRoundedImageView

class GameMenuItemProvider(
    override val spanCount: Int,
    @LayoutRes override val layoutId: Int,
    override val itemViewType: Int,
    private val pageName: String,
    private val itemClickCallBack: MenuOperationAdapter.MenuOperationAdapterListener?
) : BaseItemProvider<MenuComponentBean>(), SpanCountProvider2 {

    init {
        // Registering the status view for child clicks is what makes onChildClick fire when it is
        // tapped.
        addChildClickViewIds(R.id.pv_game_status)
    }

    override fun convert(holder: BaseViewHolder, item: MenuComponentBean) {
        val iconView = holder.getView<CloudRoundedImageView>(R.id.iv_game_icon)
        val statusView = holder.getView<GradientProgressView>(R.id.pv_game_status)
        val tvTitle = holder.getView<TextView>(R.id.tv_game_name)
        // A missing cache entry or a null mmkv gives null, which leads to the default start-state
        // branch below.
        val bundle = PMMKV.instance.mmkv?.decodeParcelable("key_game_download_cache", Bundle::class.java)

        if (bundle != null) {
            // Absent keys default to status -1, progress 0 and empty text; VipMenuHelper maps the
            // status int to a progress state.
            val downloadStatus = bundle.getInt("downloadStatus", -1)
            val downloadProgress = bundle.getInt("downloadProgress", 0)
            val statusText = bundle.getString("statusText", "")
            statusView.updateState(
                VipMenuHelper.getProgressState(downloadStatus),
                downloadProgress, statusText
            )

        } else {
            ResUtils.run {
                statusView.startText = getString(R.string.btn_game_download)
                statusView.doneText = getString(R.string.btn_game_download_has)

                statusView.startColor = getColor(R.color.color_38AFF5)
                statusView.endColor = getColor(R.color.color_3C88F8)
                statusView.curState = GradientProgressView.State.start
            }

        }

        // When no game info is restored, the icon and title are left unchanged.
        GameInfoManager.instanceLazy.restoreGameInfo()?.let {
            ImageLoader.loadImage(
                it.staticIconUrl,
                R.drawable.default_icon,
                iconView
            )
            tvTitle.text = it.hansName
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MenuComponentBean,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)

        // The alive signal is posted before onDownloadClick, which is skipped when no callback was
        // given.
        VipMenuHelper.postGameAlive()
        itemClickCallBack?.onDownloadClick()
    }

}
