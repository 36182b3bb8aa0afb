/*
 * Shows a drop-down popup listing the rules for free play time. On construction it inflates its
 * view binding, sets up a vertical RecyclerView with a divider, and fills the list once from the
 * duration specification held by GameConfigManager. Showing the popup as a drop-down also records
 * a page view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cloud.business.net.manager.GameConfigManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewFreeDurationTipBinding

class FreeDurationTipPopup(val context: Context) :
    BasePopup(context) {

    /**
     * The binding is inflated with no parent, and its root becomes the popup's content view in
     * init.
     */
    var binding = ViewFreeDurationTipBinding.inflate(LayoutInflater.from(context))
    val adapter = TimeDetailAdapter()
    val detailTitle = "时长明细"

    init {
        contentView = binding.root
        setBackgroundDrawable((context.resources.getDrawable(R.drawable.shape_solid_translate)))
        // With outside touches off, a tap outside the popup does not pass through to the views
        // behind it.
        isOutsideTouchable = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration.Builder().setSize(
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10)
        ).build())
        // The list is filled here, in init, so it reflects the config present when the popup is
        // built; calling loadTips again rebuilds it from the current config.
        loadTips()
    }

    fun loadTips() {
        // When no duration specification is loaded, the block is skipped and the adapter keeps
        // whatever items it had, which is empty for a new popup.
        GameConfigManager.getInstance().durationSpecification?.apply {
            val tips = mutableListOf<String>()
            // Each configured value adds a formatted line only if it is non-empty. For example, a
            // blank startReward and startDailyRefreshTime drop those two lines, and the rest keep
            // their order.
            if (loginReward.isNullOrEmpty().not()) {
                tips.add(ResUtils.getFormattedString(R.string.tip_login, loginReward))
            }
            if (startReward.isNullOrEmpty().not()) {
                tips.add(ResUtils.getFormattedString(R.string.tip_start_game, startReward))

            }
            // The VIP rule, compensation and time lines are static strings, so they appear
            // whenever a specification exists.
            tips.add(ResUtils.getString(R.string.tip_vip_rule))
            if (loginDailyRefreshTime.isNullOrEmpty().not()) {
                tips.add(
                    ResUtils.getFormattedString(
                        R.string.tip_refresh_login_time,
                        loginDailyRefreshTime
                    )
                )
            }
            if (startDailyRefreshTime.isNullOrEmpty().not()) {
                tips.add(
                    ResUtils.getFormattedString(
                        R.string.tip_refresh_start_game,
                        startDailyRefreshTime
                    )
                )
            }
            if (durationMax.isNullOrEmpty().not()) {
                tips.add(ResUtils.getFormattedString(R.string.tip_reward_max, durationMax))
            }

            tips.add(ResUtils.getString(R.string.tip_compensate))
            tips.add(ResUtils.getString(R.string.tip_time))
            // The list is handed over whole, in the order the lines were added.
            adapter.setItems(tips)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        // The page view is recorded after super shows the popup, once for each drop-down show.
        AppEventTrack.getInstance().trackPv("712.0.0.0.17334","timeRule", detailTitle)
    }

}
