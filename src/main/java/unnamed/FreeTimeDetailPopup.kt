/*
 * Popup that lists the free-duration rule tips in a vertical RecyclerView. The init block wires up
 * the binding root, the adapter, a linear layout manager and a 4 dp divider, then fills the list
 * at once from GameConfigManager's duration specification. Only the Bundle constructor reads the
 * resource name and sizes the tip box; the plain constructor leaves the box at the width set by
 * its layout.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewMenuIntroductionFreeTimeBinding

public class FreeTimeDetailPopup(private val context: Context)
    : BasePopup(context) {

    private val binding = ViewMenuIntroductionFreeTimeBinding.inflate(LayoutInflater.from(context))
    private val adapter = TimeDetailAdapter()
    private val title: String = "时长明细"

    private var resourceName: String? = null

    init {
        contentView = binding.root
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_translate))
        setOutsideTouchable(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration.Builder().setSize(ResUtils.dpToPx(4f)).build())
        // Runs during construction, so the list reflects the specification as it is at that
        // moment.
        populateRewards()
        setFocusable(true)
    }

    public constructor(context: Context, bundle: Bundle) : this(context) {
        // Read after the primary init has run, so updateTipWidth sees it; a missing key leaves it
        // null, which selects the default width.
        resourceName = bundle.getString("resource")
        updateTipWidth()
    }

    private fun populateRewards() {
        // A null specification returns early, and the adapter is never given a list.
        val spec = GameConfigManager.instance.getDurationSpecification() ?: return
        val rewards = mutableListOf<String>()
        val rh = ResUtils

        // Each optional line appears only when its field is non-empty. The VIP, compensate and
        // time tips are always added, so an all-empty spec still gives three lines, in that order.
        if (!TextUtils.isEmpty(spec.loginReward)) {
            rewards.add(rh.getFormattedString(R.string.tip_login, spec.loginReward))
        }

        if (!TextUtils.isEmpty(spec.startReward)) {
            rewards.add(rh.getFormattedString(R.string.tip_start_game, spec.startReward))
        }

        rewards.add(rh.getString(R.string.tip_vip_reward_time))

        if (!TextUtils.isEmpty(spec.loginDailyRefreshTime)) {
            rewards.add(rh.getFormattedString(R.string.tip_refresh_login_time, spec.loginDailyRefreshTime))
        }

        if (!TextUtils.isEmpty(spec.startDailyRefreshTime)) {
            rewards.add(rh.getFormattedString(R.string.tip_refresh_start_game, spec.startDailyRefreshTime))
        }

        if (!TextUtils.isEmpty(spec.durationMax)) {
            rewards.add(rh.getFormattedString(R.string.tip_reward_max, spec.durationMax))
        }

        rewards.add(rh.getString(R.string.tip_compensate))
        rewards.add(rh.getString(R.string.tip_time))

        adapter.setList(rewards)
    }

    private fun updateTipWidth() {
        // The wide variant applies only on a device where FoldDeviceUtils.isFoldDevice() is true
        // and resourceName is exactly "duration": 254 dp with the mix background. Otherwise the
        // box is 260 dp.
        val isDouble = FoldDeviceUtils.isFoldDevice()
                && TextUtils.equals(resourceName, "duration")
        if (isDouble) {
            binding.llTipRoot.background = ResUtils.getDrawable(R.drawable.bg_free_duration_tip_mix1)
            val params = binding.llTipRoot.layoutParams
            params.width = ResUtils.dpToPx(254f)
            binding.llTipRoot.layoutParams = params
        } else {
            binding.llTipRoot.background = ResUtils.getDrawable(R.drawable.bg_free_duration_tip)
            val params = binding.llTipRoot.layoutParams
            params.width = ResUtils.dpToPx(260f)
            binding.llTipRoot.layoutParams = params
        }
    }
}
