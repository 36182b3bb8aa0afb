package unnamed

import com.obrevo.utils.WLCGResUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.wlcgsdk.R

/**
 * The game-node request for tenants without the new speed API: the game's nodes are the tenant's
 * node lines from the last ping config.
 */
class LegacyGameNodeSpeedTester : NodeDotReporter() {
    override fun execute() {
        val lines = storage?.getString("wlcg_node_list", "").orEmpty()
        WLLog.d(logTag, "legacy node list for ${describeInstance()}: ${lines.length}")
        if (lines.isEmpty()) {
            controller.onFailure(6141, WLCGResUtils.getString(R.string.obrevo_game_speed_old_cdn_allnode_is_empty))
        } else {
            controller.onSuccess(lines)
        }
    }
}
