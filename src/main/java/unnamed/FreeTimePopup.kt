/*
 * Popup that shows a scrollable list of duration tip lines built from the game configuration's
 * duration specification. The constructor inflates the layout, wires up the list adapter and item
 * spacing, and then fills the adapter. The private filler is called only from init, so the list
 * reflects the configuration at construction time.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadViewIntroductionFreeTimeBinding

class FreeTimePopup(val context: Context) : BasePopup(context) {

    val binding: PadViewIntroductionFreeTimeBinding

    val adapter: TimeDetailAdapter

    val title: String = "时长明细"

    init {
        binding = PadViewIntroductionFreeTimeBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        adapter = TimeDetailAdapter()
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_translate))
        isOutsideTouchable = true
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setSize(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_10)).build()
        )
        // Runs last, after the adapter and layout manager are attached, so setData feeds a list
        // that is ready to display.
        fillDurationTips()
    }

    private fun fillDurationTips() {
        val durationSpecification = GameConfigManager.getInstanceLazy().durationSpecification
        // With no specification, the adapter is never given data and the list stays empty.
        durationSpecification?.run {
            // Lines appear in a fixed order: login reward, start reward, reward cap, the fixed
            // tip_time line, then the refresh times. Each field line is added only when its value
            // is non-empty.
            val tipList = ArrayList<String>()
            if (!TextUtils.isEmpty(loginReward)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_login, loginReward)
                )
            }
            if (!TextUtils.isEmpty(startReward)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_start_game, startReward)
                )
            }
            if (!TextUtils.isEmpty(durationMax)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_reward_max, durationMax)
                )
            }
            // This line is added whenever a specification exists, even if every field is empty.
            // For example, loginReward "30" with all other fields empty gives two lines: the login
            // tip and this one.
            tipList.add(ResUtils.getString(R.string.tip_time))
            // Both this line and the next are gated on, and filled from, loginDailyRefreshTime.
            if (!TextUtils.isEmpty(loginDailyRefreshTime)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_refresh_sign_in_time, loginDailyRefreshTime)
                )
            }
            if (!TextUtils.isEmpty(loginDailyRefreshTime)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_refresh_login_time, loginDailyRefreshTime)
                )
            }
            if (!TextUtils.isEmpty(startDailyRefreshTime)) {
                tipList.add(
                    ResUtils.getFormattedString(R.string.tip_refresh_start_game, startDailyRefreshTime)
                )
            }
            adapter.setData(tipList)
        }
    }

}
